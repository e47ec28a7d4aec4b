package eltato.mcicraft.core.client.gui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

/**
 * A text field that takes digits and the minus sign only; other printable keys are ignored.
 */
public class GuiNumberField extends GuiTextField {

	public GuiNumberField(FontRenderer fontRenderer, int x, int y, int width, int height) {
		super(fontRenderer, x, y, width, height);
	}

	@Override
	public boolean func_146201_a(char c, int key) {
		// Characters below space, such as backspace, still reach the field. Digits and '-' are
		// allowed anywhere, and the value is not checked.
		if (c >= ' ' && !Character.isDigit(c) && c != '-') {
			return false;
		}
		return super.func_146201_a(c, key);
	}
}
