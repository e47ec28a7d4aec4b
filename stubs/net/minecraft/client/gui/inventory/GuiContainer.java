// Stand-in for Minecraft 1.7.10's GuiContainer (host stub, see README).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
	public Container field_147002_h;
	protected int field_146999_f = 176, field_147000_g = 166;
	protected int field_147003_i, field_147009_r;

	public GuiContainer(Container container) {
		field_147002_h = container;
	}

	public void func_73866_w_() {
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	/**
	 * Buttons go before the background layer here; the real screen draws background, then buttons,
	 * slots and foreground.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partial) {
		super.func_73863_a(mouseX, mouseY, partial);
		func_146976_a(partial, mouseX, mouseY);
		func_146979_b(mouseX, mouseY);
	}

	protected abstract void func_146976_a(float partial, int mouseX, int mouseY);

	protected void func_146979_b(int mouseX, int mouseY) {}

	public void func_146281_b() {
		if (field_146297_k.field_71439_g != null)
			field_147002_h.func_75134_a(field_146297_k.field_71439_g);
	}
}
