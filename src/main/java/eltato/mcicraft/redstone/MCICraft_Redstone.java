/*
 * During preInit the mod builds five circuit blocks, registers them and their three tile classes,
 * and registers its GUI handler. Init then lets the side's proxy register renderers. The
 * dependency on the core mod makes it load first, so MCICraft's tab and registration helpers exist
 * here.
 */
package eltato.mcicraft.redstone;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;
import eltato.mcicraft.redstone.blocks.TileRedstoneClockAdv;
import eltato.mcicraft.redstone.blocks.TileRedstoneSignalExtenderAdv;
import eltato.mcicraft.redstone.blocks.TileRedstoneWireless;
import eltato.mcicraft.redstone.client.container.ContainerAdvExtender;
import eltato.mcicraft.redstone.client.container.ContainerWireless;
import eltato.mcicraft.redstone.client.gui.GUIContainerAdvExtender;
import eltato.mcicraft.redstone.client.gui.GUIContainerWireless;

/**
 * The redstone mod. It is also its own GUI handler, which picks the screen from the tile's type.
 */
@Mod(modid = "mcicraft_redstone", name = "MCICraft Redstone", version = MCICraft.VERSION, dependencies = "required-after:mcicraft")
public class MCICraft_Redstone implements IGuiHandler
{
	/**
	 * Set once in preInit. BlockBaseRedstone compares itself with the latch field to choose latch
	 * or crossover logic.
	 */
	public static Block blockRedstoneToggleLatch2Output;
	public static Block blockRedstoneCrossover;
	public static Block blockRedstoneWireless;
	public static Block blockRedstoneSignalExtenderAdv;
	public static Block blockRedstoneClockAdv;

	/**
	 * Filled by FML with the loaded mod object, which GUI registration and openGui both use.
	 */
	@Mod.Instance("mcicraft_redstone")
	public static MCICraft_Redstone instance;

	/**
	 * FML sets this by side, so registerRenderers runs the client proxy's code only on clients.
	 */
	@SidedProxy(clientSide = "eltato.mcicraft.redstone.client.ClientProxy", serverSide = "eltato.mcicraft.redstone.CommonProxy")
	public static CommonProxy proxy;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Both simple blocks share subRenderID 1. They differ only by which field holds them,
		// which their logic checks.
		blockRedstoneToggleLatch2Output = new BlockBaseRedstone(1).func_149658_d("mcicraft:redstone_togglelatch").func_149647_a(MCICraft.tabMCICraft);
		blockRedstoneCrossover = new BlockBaseRedstone(1).func_149658_d("mcicraft:redstone_crossover").func_149647_a(MCICraft.tabMCICraft);
		// Advanced blocks carry their tile class and create tiles from it reflectively, so each
		// class needs a public no-argument constructor.
		blockRedstoneWireless = new BlockBaseAdvRedstone(2, TileRedstoneWireless.class).func_149658_d("mcicraft:redstone_wireless").func_149647_a(MCICraft.tabMCICraft);
		blockRedstoneSignalExtenderAdv = new BlockBaseAdvRedstone(3, TileRedstoneSignalExtenderAdv.class).func_149658_d("mcicraft:redstone_extender_adv").func_149647_a(MCICraft.tabMCICraft);
		// The clock's tile subclasses the extender's, so it shares the extender's tick setting and
		// screen.
		blockRedstoneClockAdv = new BlockBaseAdvRedstone(0, TileRedstoneClockAdv.class).func_149658_d("mcicraft:redstone_clock_adv").func_149647_a(MCICraft.tabMCICraft);

		// Display names and registry names for the five blocks; changing a registry name detaches
		// already placed blocks.
		MCICraft.RegisterBlock(blockRedstoneToggleLatch2Output, "Toggle Latch (2 Outputs)", "toggle_latch_2output");
		MCICraft.RegisterBlock(blockRedstoneCrossover, "Redstone Crossover", "redstone_crossover");
		MCICraft.RegisterBlock(blockRedstoneWireless, "Wireless Redstone", "redstone_wireless");
		MCICraft.RegisterBlock(blockRedstoneSignalExtenderAdv, "Advanced Signal Extender", "adv_signal_extender");
		MCICraft.RegisterBlock(blockRedstoneClockAdv, "Advanced Clock", "adv_clock");

		// These ids are written into saved tiles, so renaming one stops existing tiles from
		// loading.
		GameRegistry.registerTileEntity(TileRedstoneWireless.class, "eltato_TileRedstoneWireless");
		GameRegistry.registerTileEntity(TileRedstoneSignalExtenderAdv.class, "eltato_TileRedstoneSignalExtenderAdv");
		GameRegistry.registerTileEntity(TileRedstoneClockAdv.class, "eltato_TileRedstoneClockAdv");

		// Registered in preInit, after instance has been injected.
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, this);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		// Runs after preInit, once blocks exist.
		proxy.registerRenderers();
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		// The GUI id is ignored, since the advanced blocks open id 0. Wireless is tested first.
		if (tile instanceof TileRedstoneWireless)
			return new ContainerWireless(player.field_71071_by, tile);
		// The clock tile passes this instanceof too and gets the extender container. Other tiles
		// get null.
		return tile instanceof TileRedstoneSignalExtenderAdv ? new ContainerAdvExtender(player.field_71071_by, tile) : null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		if (tile instanceof TileRedstoneWireless)
			return new GUIContainerWireless(player.field_71071_by, tile);
		return tile instanceof TileRedstoneSignalExtenderAdv ? new GUIContainerAdvExtender(player.field_71071_by, tile) : null;
	}
}
