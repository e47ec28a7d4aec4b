package eltato.mcicraft;

import java.io.File;
import java.nio.file.Files;

import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Loads the mods into the stand-in host once per test run, and builds worlds and players. */
public class TestHost {
	public static File configDir;

	public static synchronized void load() throws Exception {
		// configDir doubles as the loaded flag, so mods load once per run. Being synchronized
		// stops two callers from loading them twice.
		if (configDir == null) {
			configDir = Files.createTempDirectory("mcicraft").toFile();
			Loader.loadMods(configDir, Loader.MODS);
		}
	}

	/** A new world with a player at x, y, z who is the client's player too. */
	public static EntityPlayer player(double x, double y, double z) throws Exception {
		load();
		World world = new World();
		EntityPlayer player = new EntityPlayer(world);
		player.func_70107_b(x, y, z);
		// Each call replaces the client's player and world, so only the newest world is the
		// client's.
		Minecraft.func_71410_x().field_71439_g = player;
		Minecraft.func_71410_x().field_71441_e = world;
		return player;
	}

	public static void fill(World world, Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
		// Both corners are inclusive: 0 to 15 fills 16 blocks on that axis.
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++)
					world.func_147465_d(x, y, z, block, 0, 2);
	}

	/** The player places the block on top of the one below x, y, z. */
	public static void place(EntityPlayer player, Block block, int x, int y, int z) {
		// The item is used on side 1 of the block below, so the block ends up at x, y, z. A fresh
		// stack is used, so no shared stack is consumed.
		new ItemStack(block).func_77973_b().func_77648_a(new ItemStack(block), player, player.field_70170_p, x, y - 1, z, 1, 0, 0, 0);
	}

	public static void tick(World world, int ticks) {
		for (int i = 0; i < ticks; i++)
			world.func_72835_b();
	}
}
