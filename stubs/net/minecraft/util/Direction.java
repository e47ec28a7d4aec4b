// Stand-in for Minecraft 1.7.10's Direction tables (host stub, see README). 0 south, 1 west, 2 north, 3 east.
package net.minecraft.util;

public class Direction {
	public static final int[] field_71583_a = {0, -1, 0, 1};
	public static final int[] field_71581_b = {1, 0, -1, 0};
	public static final int[] field_71580_e = {2, 3, 0, 1};
	public static final int[] field_71577_f = {1, 2, 3, 0};
	public static final int[] field_71578_g = {3, 0, 1, 2};
}
