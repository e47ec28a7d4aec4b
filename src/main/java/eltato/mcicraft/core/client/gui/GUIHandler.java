/*
 * Registers itself for MCICraft.instance when constructed and opens the mole's container on the
 * server or its screen on the client. Both sides look up the tile at x, y, z and build something
 * only when id is MOLE and the tile is a TileMole; otherwise they return null.
 */
package eltato.mcicraft.core.client.gui;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.client.container.ContainerMole;

/**
 * The core mod's screens: the mole's container on the server and its screen on the client.
 */
public class GUIHandler implements IGuiHandler {
	/**
	 * BlockMole passes this id as its guiId.
	 */
	public static final int MOLE = 0;

	public GUIHandler() {
		NetworkRegistry.INSTANCE.registerGuiHandler(MCICraft.instance, this);
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		return id == MOLE && tile instanceof TileMole ? new ContainerMole(player.field_71071_by, tile) : null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		return id == MOLE && tile instanceof TileMole ? new GUIContainerMole(player.field_71071_by, tile) : null;
	}
}
