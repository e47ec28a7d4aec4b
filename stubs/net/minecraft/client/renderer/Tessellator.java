// Stand-in for Minecraft 1.7.10's Tessellator (host stub, see README): draws nothing, counts what it is given.
package net.minecraft.client.renderer;

public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();
	public int vertices, draws;

	public void func_78382_b() {}
	public int func_78381_a() { return draws++; }
	public void func_78374_a(double x, double y, double z, double u, double v) { vertices++; }
	public void func_78375_b(float x, float y, float z) {}
	public void func_78380_c(int brightness) {}
	public void func_78386_a(float r, float g, float b) {}
}
