// Stand-in for Minecraft 1.7.10's Gui (host stub, see README): textured rectangles go to the Tessellator.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;

public class Gui {
	protected float field_73735_i;

	public void func_73729_b(int x, int y, int u, int v, int w, int h) {
		quad(x, y, w, h, u / 256.0, (u + w) / 256.0, v / 256.0, (v + h) / 256.0);
	}

	public void func_94065_a(int x, int y, IIcon icon, int w, int h) {
		quad(x, y, w, h, icon.func_94209_e(), icon.func_94212_f(), icon.func_94206_g(), icon.func_94210_h());
	}

	private void quad(int x, int y, int w, int h, double u0, double u1, double v0, double v1) {
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		t.func_78374_a(x, y + h, field_73735_i, u0, v1);
		t.func_78374_a(x + w, y + h, field_73735_i, u1, v1);
		t.func_78374_a(x + w, y, field_73735_i, u1, v0);
		t.func_78374_a(x, y, field_73735_i, u0, v0);
		t.func_78381_a();
	}
}
