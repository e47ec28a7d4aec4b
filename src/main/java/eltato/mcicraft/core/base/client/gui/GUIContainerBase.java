package eltato.mcicraft.core.base.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * Base of the mod's screens: draws its texture as background, passes mouse clicks to its elements
 * and text fields and keys to its text fields, and draws the elements' tooltip at the mouse.
 * Positions given to the helpers are relative to the screen's corner.
 */
public class GUIContainerBase extends GuiContainer {
	public Container Container;
	public TileEntity Tile;
	public ResourceLocation texture;
	public ResourceLocation blockstexture = TextureMap.field_110575_b;
	public List<GUIElement> elementList = new ArrayList<GUIElement>();
	public List<GuiTextField> mcguiList = new ArrayList<GuiTextField>();
	protected int mouseX, mouseY;

	public GUIContainerBase(Container container, String texture) {
		super(container);
		this.Container = container;
		// The container must be a ContainerBase, or this cast throws.
		this.Tile = ((ContainerBase) container).Tile;
		this.texture = new ResourceLocation("mcicraft", texture);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// The mouse is kept in window coordinates for MouseInArea and the tooltip.
		this.mouseX = mouseX;
		this.mouseY = mouseY;
		super.func_73863_a(mouseX, mouseY, partialTicks);
		for (GuiTextField field : mcguiList) {
			// Text fields are drawn after super, so they sit on top of the screen.
			field.func_146194_f();
		}
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		ResetColour();
		field_146297_k.field_71446_o.func_110577_a(texture);
		// Draws the texture's top-left xSize by ySize area at the screen's corner.
		func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
	}

	@Override
	public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		this.mouseX = mouseX;
		this.mouseY = mouseY;
		super.func_73864_a(mouseX, mouseY, mouseButton);
		for (GUIElement element : elementList) {
			element.onMouseClick(mouseX, mouseY, mouseButton);
		}
		for (GuiTextField field : mcguiList) {
			// Text fields are given positions relative to the corner, while elements get the raw
			// mouse position.
			field.func_146192_a(mouseX - field_147003_i, mouseY - field_147009_r, mouseButton);
		}
	}

	@Override
	public void func_73869_a(char c, int key) {
		for (GuiTextField field : mcguiList) {
			// A field that uses the key stops it here, so the key does not also reach the screen,
			// where the inventory key would close it.
			if (field.func_146201_a(c, key)) {
				return;
			}
		}
		super.func_73869_a(c, key);
	}

	public void ResetColour() {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	public void BeginBlend() {
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	}

	public void EndBlend() {
		GL11.glDisable(GL11.GL_BLEND);
	}

	/**
	 * Ends the foreground layer by drawing the tooltip, if any, at the mouse.
	 */
	public void GUIRenderEnd() {
		String tip = GetToolTip();
		if (!tip.isEmpty()) {
			// Drawn relative to the corner because the foreground layer is already shifted to it.
			field_146289_q.func_78276_b(tip, mouseX - field_147003_i, mouseY - field_147009_r, 0xFFFFFF);
		}
	}

	/**
	 * A bar of the screen texture at u, v, filled from the bottom by fill (1 is full height).
	 */
	public void DrawLiquidBars(int x, int y, int width, int height, float fill, int u, int v) {
		// Height 50 and fill 0.3 give 15 rows, drawn from y + 35 using texture rows v + 35 to v +
		// 49.
		int filled = (int) (height * fill);
		func_73729_b(x, y + height - filled, u, v + height - filled, width, filled);
	}

	/**
	 * A 16 wide bar of a fluid's icon from the block atlas, filled from the bottom.
	 */
	public void DrawLiquidBars(int x, int y, int height, float fill, IIcon icon) {
		field_146297_k.field_71446_o.func_110577_a(blockstexture);
		int filled = (int) (height * fill);
		// The icon is tiled from the bottom in 16-pixel pieces: 40 filled rows draw 16, then 16,
		// then 8.
		for (int done = 0; done < filled; done += 16) {
			int part = Math.min(16, filled - done);
			func_94065_a(x, y + height - done - part, icon, 16, part);
		}
	}

	public boolean MouseInArea(int x, int y, int width, int height) {
		int mx = mouseX - field_147003_i;
		int my = mouseY - field_147009_r;
		// The right and bottom edges are excluded: an area 10 wide at x 5 covers 5 to 14.
		return mx >= x && mx < x + width && my >= y && my < y + height;
	}

	/**
	 * The first tooltip an element gives, or "" for none.
	 */
	public String GetToolTip() {
		// List order decides which element's tooltip is shown.
		for (GUIElement element : elementList) {
			String tip = element.getToolTip();
			if (!tip.isEmpty()) {
				return tip;
			}
		}
		return "";
	}

	public void drawElements() {
		for (GUIElement element : elementList) {
			element.draw();
		}
	}
}
