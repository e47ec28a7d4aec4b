// Stand-in for Minecraft 1.7.10's INetHandler (host stub, see README).
package net.minecraft.network;

public interface INetHandler {
}
