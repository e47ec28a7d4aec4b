/*
 * A world callback taking one block position plus a second coordinate triple.
 */
package eltato.mcicraft.core.interfaces;

import net.minecraft.world.World;

// To handle custom packets:
public interface IMCIPacketHandler_XYZ {
	void HandlePacket_XYZ(World world, int x, int y, int z, int xCoord, int yCoord, int zCoord);
}
