// Stand-in for Minecraft 1.7.10's NetworkManager (host stub, see README): the host has no network.
package net.minecraft.network;

public class NetworkManager {
}
