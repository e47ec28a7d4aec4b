// Stand-in for Minecraft 1.7.10's S35PacketUpdateTileEntity (host stub, see README).
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet {
	private final NBTTagCompound data;

	public S35PacketUpdateTileEntity(int x, int y, int z, int type, NBTTagCompound data) {
		// Drops coordinates and type; Minecraft keeps them.
		this.data = data;
	}

	public NBTTagCompound func_148857_g() { return data; }
}
