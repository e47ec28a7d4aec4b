// Stand-in for Minecraft 1.7.10's IChunkProvider (host stub, see README).
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
