// Stand-in for Minecraft 1.7.10's FontRenderer (host stub, see README): draws nothing, keeps the strings
// drawn since the screen's last draw began so a run can read what the screen shows.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	public final List<String> drawn = new ArrayList<String>();

	public int func_78276_b(String text, int x, int y, int colour) {
		drawn.add(text);
		return x + func_78256_a(text);
	}

	/**
	 * Six per character here, while real widths vary per character.
	 */
	public int func_78256_a(String text) { return text.length() * 6; }
}
