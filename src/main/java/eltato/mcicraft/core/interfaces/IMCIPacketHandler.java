package eltato.mcicraft.core.interfaces;

import net.minecraft.world.World;

// To handle custom packets:
public interface IMCIPacketHandler {
	/**
	 * Receives a custom packet for the block at x, y, z, identified by a short id.
	 */
	void HandlePacket(World world, int x, int y, int z, short id);
}
