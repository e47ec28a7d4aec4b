// Stand-in for Minecraft 1.7.10's MathHelper (host stub, see README).
package net.minecraft.util;

public class MathHelper {
	/**
	 * Minecraft uses a sine table; this is exact.
	 */
	public static float func_76134_b(float a) { return (float) Math.cos(a); }
	public static float func_76135_e(float a) { return Math.abs(a); }
	public static int func_76128_c(double a) { return (int) Math.floor(a); }
}
