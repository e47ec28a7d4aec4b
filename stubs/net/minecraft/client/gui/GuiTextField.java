// Stand-in for Minecraft 1.7.10's GuiTextField (host stub, see README): typed text while focused.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
	private final FontRenderer font;
	public int field_146209_f, field_146210_g, field_146218_h, field_146219_i;
	private String text = "";
	private boolean focused;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
		this.font = font;
		field_146209_f = x;
		field_146210_g = y;
		field_146218_h = width;
		field_146219_i = height;
	}

	public String func_146179_b() { return text; }

	/**
	 * There is no cap here, while the real field cuts text to 32 characters by default.
	 */
	public void func_146180_a(String value) {
		text = value;
	}

	public void func_146195_b(boolean focus) { focused = focus; }

	/** Adds a typed character, or removes the last one on backspace (key 14), while focused. */
	public boolean func_146201_a(char c, int key) {
		if (!focused)
			return false;
		if (key == 14)
			text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
		else if (c >= ' ')
			func_146180_a(text + c);
		else
			return false;
		return true;
	}

	public void func_146192_a(int mouseX, int mouseY, int button) {
		func_146195_b(mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i);
	}

	public void func_146194_f() {
		font.func_78276_b(text, field_146209_f + 4, field_146210_g + 4, 0xE0E0E0);
	}
}
