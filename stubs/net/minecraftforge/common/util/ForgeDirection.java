// Stand-in for Forge's ForgeDirection (host stub, see README): ordinal = side number.
package net.minecraftforge.common.util;

public enum ForgeDirection {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0), UNKNOWN(0, 0, 0);

	public static final ForgeDirection[] VALID_DIRECTIONS = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
	private static final int[] OPPOSITES = {1, 0, 3, 2, 5, 4, 6};

	public final int offsetX, offsetY, offsetZ;

	ForgeDirection(int x, int y, int z) {
		offsetX = x;
		offsetY = y;
		offsetZ = z;
	}

	public static ForgeDirection getOrientation(int id) {
		return id >= 0 && id < 6 ? VALID_DIRECTIONS[id] : UNKNOWN;
	}

	public ForgeDirection getOpposite() { return values()[OPPOSITES[ordinal()]]; }
}
