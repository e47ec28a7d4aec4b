/*
 * Sends two block positions to the server: the first three ints locate the block that handles the
 * packet, and the last three are handed to it. send fills coords and the pipeline encodes them as
 * six ints, 24 bytes.
 */
package eltato.mcicraft.core;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;

import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;
import eltato.mcicraft.core.util.AbstractPacket;

/**
 * Hands a second set of coordinates to the block at x, y, z, which handles it as an
 * IMCIPacketHandler_XYZ.
 */
public class PacketMCI_XYZ extends AbstractPacket {
	/**
	 * decodeInto fills this array in place, so the instance built by the pipeline's newInstance
	 * depends on this initializer having made exactly six slots.
	 */
	protected int[] coords = new int[6];

	public PacketMCI_XYZ() {
	}

	public static void send(int x, int y, int z, int xCoord, int yCoord, int zCoord) {
		PacketMCI_XYZ packet = new PacketMCI_XYZ();
		packet.coords = new int[] {x, y, z, xCoord, yCoord, zCoord};
		MCICraft.packetPipeline.sendToServer(packet);
	}

	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer) {
		for (int c : coords) {
			buffer.writeInt(c);
		}
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer) {
		// Reads coords.length ints, six, matching the count send wrote.
		for (int i = 0; i < coords.length; i++) {
			coords[i] = buffer.readInt();
		}
	}

	@Override
	public void handleClientSide(EntityPlayer player) {
	}

	@Override
	public void handleServerSide(EntityPlayer player) {
		Block block = player.field_70170_p.func_147439_a(coords[0], coords[1], coords[2]);
		if (block instanceof IMCIPacketHandler_XYZ) {
			((IMCIPacketHandler_XYZ) block).HandlePacket_XYZ(player.field_70170_p, coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
		}
	}
}
