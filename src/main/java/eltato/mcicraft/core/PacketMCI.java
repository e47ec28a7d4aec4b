/*
 * Carries a screen's request from client to server as a type byte, three int coordinates and a
 * short value. The static senders build the packet and pass it to MCICraft.packetPipeline, which
 * calls encodeInto; the server side runs decodeInto on a fresh instance and then handleServerSide.
 * The two codec methods must keep the same field order, 15 bytes after the pipeline's own
 * discriminator byte. Nothing is done on the client side.
 */
package eltato.mcicraft.core;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.util.AbstractPacket;

/**
 * A screen's request for the block at x, y, z: the mole's on/off switch, or a general value that
 * the block handles as an IMCIPacketHandler.
 */
public class PacketMCI extends AbstractPacket {
	public static final byte MOLE = 0;
	public static final byte GENERAL = 1;

	protected byte type;
	protected int x, y, z;
	protected short value;

	public PacketMCI() {
	}

	public PacketMCI(byte type, int x, int y, int z, short value) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.z = z;
		this.value = value;
	}

	public static void sendMole(int x, int y, int z, boolean on) {
		// The boolean travels as a short from MCICraft.BoolToInt, and the server turns it back
		// with MCICraft.IntToBool.
		MCICraft.packetPipeline.sendToServer(new PacketMCI(MOLE, x, y, z, (short) MCICraft.BoolToInt(on)));
	}

	public static void sendGeneral(int x, int y, int z, short value) {
		MCICraft.packetPipeline.sendToServer(new PacketMCI(GENERAL, x, y, z, value));
	}

	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer) {
		// Order and widths here must match decodeInto exactly, since the bytes carry no field
		// names.
		buffer.writeByte(type);
		buffer.writeInt(x);
		buffer.writeInt(y);
		buffer.writeInt(z);
		buffer.writeShort(value);
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer) {
		type = buffer.readByte();
		x = buffer.readInt();
		y = buffer.readInt();
		z = buffer.readInt();
		value = buffer.readShort();
	}

	@Override
	public void handleClientSide(EntityPlayer player) {
	}

	@Override
	public void handleServerSide(EntityPlayer player) {
		World world = player.field_70170_p;
		// Only MOLE is tested, so any other type byte, not just GENERAL, takes the block path
		// below.
		if (type == MOLE) {
			TileEntity tile = world.func_147438_o(x, y, z);
			// A missing tile or one of another class is ignored without any reply to the client.
			if (tile instanceof TileMole) {
				((TileMole) tile).turnOn(MCICraft.IntToBool(value));
			}
			return;
		}
		Block block = world.func_147439_a(x, y, z);
		if (block instanceof IMCIPacketHandler) {
			((IMCIPacketHandler) block).HandlePacket(world, x, y, z, value);
		}
	}
}
