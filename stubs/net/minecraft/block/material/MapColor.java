// Stand-in for Minecraft 1.7.10's MapColor (host stub, see README).
package net.minecraft.block.material;

public class MapColor {
	public static final MapColor field_151660_b = new MapColor(0);
	public static final MapColor field_151665_m = new MapColor(0x707070);

	public final int field_76291_p;

	public MapColor(int colour) {
		field_76291_p = colour;
	}
}
