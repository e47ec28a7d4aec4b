// Stand-in for Minecraft 1.7.10's GuiScreen (host stub, see README).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public int field_146294_l, field_146295_m;
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	protected FontRenderer field_146289_q;

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {}

	/** Draws the screen; the font's list of drawn strings starts anew. */
	public void func_73863_a(int mouseX, int mouseY, float partial) {
		field_146289_q.drawn.clear();
		for (GuiButton button : field_146292_n)
			button.func_146112_a(field_146297_k, mouseX, mouseY);
	}

	/**
	 * Unlike the real screen, a click here plays no sound and marks no selected button before the
	 * button's action runs.
	 */
	public void func_73864_a(int mouseX, int mouseY, int button) {
		if (button != 0)
			return;
		for (GuiButton b : new ArrayList<GuiButton>(field_146292_n))
			if (b.func_146116_c(field_146297_k, mouseX, mouseY))
				func_146284_a(b);
	}

	public void func_73869_a(char c, int key) {
		if (key == 1)
			field_146297_k.func_147108_a(null);
	}

	protected void func_146284_a(GuiButton button) {}

	public void func_146281_b() {}
}
