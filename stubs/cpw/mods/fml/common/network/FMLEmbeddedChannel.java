// Stand-in for FML's FMLEmbeddedChannel (host stub, see README): one side of a mod channel. A packet
// written on the client side for the server is handed to the server side of the same channel, from
// the host's one player.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;
import io.netty.channel.embedded.EmbeddedChannel;
import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;

public class FMLEmbeddedChannel extends EmbeddedChannel {
	public FMLEmbeddedChannel(final String name, Side side, ChannelHandler... handlers) {
		super(handlers);
		attr(NetworkRegistry.FML_CHANNEL).set(name);
		attr(NetworkRegistry.CHANNEL_SOURCE).set(side);
		pipeline().addFirst(new ChannelOutboundHandlerAdapter() {
			public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
				if (!(msg instanceof FMLProxyPacket) || attr(FMLOutboundHandler.FML_MESSAGETARGET).get() != FMLOutboundHandler.OutboundTarget.TOSERVER) {
					ctx.write(msg, promise);
					return;
				}
				FMLEmbeddedChannel server = NetworkRegistry.INSTANCE.getChannel(name, Side.SERVER);
				server.attr(NetworkRegistry.NET_HANDLER).set(new NetHandlerPlayServer(Minecraft.func_71410_x().field_71439_g));
				server.writeInbound(msg);
				promise.setSuccess();
			}
		});
	}
}
