// Stand-in for Minecraft 1.7.10's WorldProvider (host stub, see README): the overworld.
package net.minecraft.world;

public class WorldProvider {
	public int field_76574_g = 0;
	public boolean field_76576_e = false;
}
