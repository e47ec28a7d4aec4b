/*
 * Maps a GUI id and the tile at the clicked position to a server container and a client screen.
 * Both methods use the same id-to-type table. When the id and the tile's type do not match, both
 * return null and no GUI opens.
 */
package eltato.mcicraft.machines.client.gui;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.blocks.TileElectronicFurnace;
import eltato.mcicraft.machines.blocks.TilePowerStorage;
import eltato.mcicraft.machines.blocks.TileReactor;
import eltato.mcicraft.machines.client.container.ContainerElectronicFurnace;
import eltato.mcicraft.machines.client.container.ContainerPowerStorage;
import eltato.mcicraft.machines.client.container.ContainerReactor;

/**
 * GUI ids: 0 power storage, 1 reactor, 2 electronic furnace. Id 3, the transmogrifier's, has no
 * screen.
 */
public class GUIHandler implements IGuiHandler {

	public GUIHandler() {
		// Constructing the handler registers it with FML for the machines mod, so creating the
		// object is its whole setup.
		NetworkRegistry.INSTANCE.registerGuiHandler(MCICraft_Machines.instance, this);
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		// Looked up fresh on each request; an empty position fails every instanceof test.
		TileEntity tile = world.func_147438_o(x, y, z);
		// Each id here needs a matching screen at the same id in getClientGuiElement, or the two
		// sides disagree.
		if (id == 0 && tile instanceof TilePowerStorage) return new ContainerPowerStorage(player.field_71071_by, tile);
		if (id == 1 && tile instanceof TileReactor) return new ContainerReactor(player.field_71071_by, tile);
		if (id == 2 && tile instanceof TileElectronicFurnace) return new ContainerElectronicFurnace(player.field_71071_by, tile);
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		// Screens get the same player inventory and tile as their server containers.
		if (id == 0 && tile instanceof TilePowerStorage) return new GUIContainerPowerStorage(player.field_71071_by, tile);
		if (id == 1 && tile instanceof TileReactor) return new GUIContainerReactor(player.field_71071_by, tile);
		if (id == 2 && tile instanceof TileElectronicFurnace) return new GUIContainerElectronicFurnace(player.field_71071_by, tile);
		return null;
	}
}
