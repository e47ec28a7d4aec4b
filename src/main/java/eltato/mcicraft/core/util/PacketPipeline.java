/*
 * Netty codec on the FML channel "mcicraft". Packet classes are registered first, initialise
 * creates the channels, and postInitialise stops registration; sendToServer needs initialise to
 * have run. Encoding writes the class's list index as one byte, then the packet's own bytes.
 * Decoding reads that byte, builds the class with its no-arg constructor, fills it, and runs its
 * client or server handler. Both sides must register the same classes in the same order, as the
 * index alone names the class.
 */
package eltato.mcicraft.core.util;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageCodec;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import cpw.mods.fml.common.network.FMLEmbeddedChannel;
import cpw.mods.fml.common.network.FMLOutboundHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;

/**
 * The mod's network channel. Each registered packet class gets a discriminator, its index in the
 * list, which leads its bytes on the wire; registration ends at postInitialise.
 */
@ChannelHandler.Sharable
public class PacketPipeline extends MessageToMessageCodec<FMLProxyPacket, AbstractPacket> {
	private EnumMap<Side, FMLEmbeddedChannel> channels;
	private final List<Class<? extends AbstractPacket>> packets = new ArrayList<Class<? extends AbstractPacket>>();
	private boolean closed = false;

	public boolean registerPacket(Class<? extends AbstractPacket> packet) {
		// Adding is allowed while size is at most 255, so up to 256 classes, indexes 0 to 255,
		// each fitting one unsigned byte. A duplicate or late registration returns false.
		if (closed || packets.contains(packet) || packets.size() > 255) {
			return false;
		}
		return packets.add(packet);
	}

	@Override
	protected void encode(ChannelHandlerContext ctx, AbstractPacket msg, List<Object> out) throws Exception {
		ByteBuf buffer = Unpooled.buffer();
		buffer.writeByte(packets.indexOf(msg.getClass()));
		msg.encodeInto(ctx, buffer);
		out.add(new FMLProxyPacket(buffer, ctx.channel().attr(NetworkRegistry.FML_CHANNEL).get()));
	}

	@Override
	protected void decode(ChannelHandlerContext ctx, FMLProxyPacket msg, List<Object> out) throws Exception {
		ByteBuf payload = msg.payload();
		// Unsigned read gives 0 to 255, the range registerPacket allows.
		AbstractPacket packet = packets.get(payload.readUnsignedByte()).newInstance();
		packet.decodeInto(ctx, payload);
		// On the client the packet gets the local player; otherwise it gets the server player of
		// the connection's net handler.
		if (ctx.channel().attr(NetworkRegistry.CHANNEL_SOURCE).get() == Side.CLIENT) {
			packet.handleClientSide(Minecraft.func_71410_x().field_71439_g);
		} else {
			packet.handleServerSide(((NetHandlerPlayServer) ctx.channel().attr(NetworkRegistry.NET_HANDLER).get()).field_147369_b);
		}
	}

	public void initialise() {
		channels = NetworkRegistry.INSTANCE.newChannel("mcicraft", this);
	}

	public void postInitialise() {
		closed = true;
	}

	public void sendToServer(AbstractPacket message) {
		// The target must be set before each write so the outbound handler routes the message to
		// the server.
		channels.get(Side.CLIENT).attr(FMLOutboundHandler.FML_MESSAGETARGET).set(FMLOutboundHandler.OutboundTarget.TOSERVER);
		channels.get(Side.CLIENT).writeAndFlush(message);
	}
}
