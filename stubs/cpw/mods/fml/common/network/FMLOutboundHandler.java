// Stand-in for FML's FMLOutboundHandler (host stub, see README): where an outbound message goes.
package cpw.mods.fml.common.network;

import io.netty.util.AttributeKey;

public class FMLOutboundHandler {
	public static final AttributeKey<OutboundTarget> FML_MESSAGETARGET = new AttributeKey<OutboundTarget>("fml:outboundTarget");

	public enum OutboundTarget {
		TOSERVER
	}
}
