package eltato.mcicraft.core.util;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Subclasses must read fields in decodeInto in the same order encodeInto writes them, because the
 * buffer holds no field names.
 */
public abstract class AbstractPacket {
	//encode data into ByteBuf
	public abstract void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer);

	//decode ByteBuf into data
	public abstract void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer);

	//Handle a packet on the client side.
	public abstract void handleClientSide(EntityPlayer player);

	//Handle a packet on the server side.
	public abstract void handleServerSide(EntityPlayer player);
}
