/*
 * Builds the power storage screen, which mainly lets the player set the in/out mode of each of six
 * sides. The constructor adds six GUIElementSide buttons that share the tile. They form a row of
 * four with one button above and one below the third. The element list draws these buttons, and
 * their tooltips take precedence. Each foreground pass shows a mode line chosen by the container's
 * redstone flag, plus an energy bar scaled from stored energy.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerPowerStorage;

public class GUIContainerPowerStorage extends
		GUIContainerBase {
	/**
	 * Top-left of the side row. Buttons step 17 pixels, giving x 13, 30, 47 and 64 for sides 0 to
	 * 3.
	 */
	public static final int sidesX = 13;
	public static final int sidesY = 44;

	public GUIContainerPowerStorage(InventoryPlayer invPlayer,
			TileEntity entity) {
		super(new ContainerPowerStorage(invPlayer, entity),
				"textures/gui/powerstorage.png");
		field_146999_f = 176;
		field_147000_g = 109;
		for (int xx = 0; xx < 4; xx++) {
			elementList.add(new GUIElementSide(this,
					sidesX + (xx * 17),
					sidesY,
					16,
					16,
					xx,
					Tile));
		}
		// Sides 4 and 5 sit 17 pixels above and below the third button at x 47, completing a
		// cross.
		elementList.add(new GUIElementSide(this, 47, 27, 16, 16, 4, Tile));
		elementList.add(new GUIElementSide(this, 47, 61, 16, 16, 5, Tile));

	}

	/**
	 * Draws the same cross of side icons from any given origin, with x + 34 as the third column.
	 * Each icon is picked from the tile's block by that side's mode in the container's inout
	 * array.
	 */
	protected void drawSides(int x,
			int y,
			ContainerPowerStorage Cont) {
		field_146297_k.field_71446_o
				.func_110577_a(blockstexture);
		for (int xx = 0; xx < 4; xx++) {
			func_94065_a(x + (xx * 17),
					y,
					Tile.func_145838_q().func_149691_a(7, Cont.inout[xx]),
					16,
					16);
		}
		func_94065_a(x + 34,
				y - 17,
				Tile.func_145838_q().func_149691_a(7, Cont.inout[4]),
				16,
				16);
		func_94065_a(x + 34,
				y + 17,
				Tile.func_145838_q().func_149691_a(7, Cont.inout[5]),
				16,
				16);
	}

	@Override
	protected void func_146979_b(int mouseX,
			int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		String modeText = "";
		ContainerPowerStorage Cont = ((ContainerPowerStorage) Container);

		if (Cont.isRedstonePowered) {
			modeText = "Mode: Storing Power";
		} else {
			modeText = "Mode: Releasing Power";
		}

		field_146289_q.func_78276_b(modeText, 6, 6, 0x404040);
		ResetColour();
		BeginBlend();
		field_146297_k.field_71446_o
				.func_110577_a(texture);

		// Stored energy is divided by 10 before the maximum, matching the tooltip's scaling, and
		// the bar's top edge is at 23.
		DrawLiquidBars(153,
				8 + 15,
				8,
				58,
				((Cont.storedenergy / 10.0f) / MCICraft.MaxPowerStorageStoredEnergy),
				194,
				1);

		field_146297_k.field_71446_o
				.func_110577_a(blockstexture);
		// The block texture is bound just before the side elements draw, since their icons come
		// from it.
		drawElements();

		EndBlend();
		GUIRenderEnd();
	}

	@Override
	public String GetToolTip() {
		// Side element tooltips are checked first, so a hovered side button wins over the energy
		// bar.
		String tip = super.GetToolTip();
		if (tip != "") {
			return tip;
		}

		ContainerPowerStorage Cont = ((ContainerPowerStorage) Container);
		if (MouseInArea(153, 23, 8, 58)) {
			return MCICraft_Machines.MJToPowerFormat(Cont.storedenergy / 10.0f);
		}
		return "";
	}
}
