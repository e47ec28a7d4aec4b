// Stand-in for FML's Loader (host stub, see README). Its main is the host's start: it loads the
// mods as FML would, registers their icons, then runs a small world with one player for 100 ticks.
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameData;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidRegistry;

public class Loader {
	public static final String[] MODS = {"eltato.mcicraft.core.MCICraft", "eltato.mcicraft.machines.MCICraft_Machines",
			"eltato.mcicraft.redstone.MCICraft_Redstone"};
	public static String activeModId = "minecraft";
	public static final List<Object> mods = new ArrayList<Object>();
	public static final TextureMap blockTextures = new TextureMap(0, "textures/blocks");
	public static final TextureMap itemTextures = new TextureMap(1, "textures/items");

	public static void main(String[] args) throws Exception {
		loadMods(new File(args.length > 0 ? args[0] : "run/config"), MODS);
		for (String name : GameData.blockRegistry.getKeys())
			if (!name.startsWith("minecraft:"))
				System.out.println("Block: " + name);
		for (String name : GameData.itemRegistry.getKeys())
			if (!name.startsWith("minecraft:") && GameData.blockRegistry.get(name) == null)
				System.out.println("Item: " + name);
		for (String name : TileEntity.field_145855_i.keySet())
			System.out.println("Tile entity: " + name);
		System.out.println("Recipes: " + GameRegistry.recipes.size());

		World world = new World();
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = 0; y < 64; y++)
					world.func_147465_d(x, y, z, y == 0 ? Blocks.field_150357_h : Blocks.field_150348_b, 0, 2);
		GameRegistry.generateWorld(0, 0, world, null, null);
		EntityPlayer player = new EntityPlayer(world);
		player.func_70107_b(8, 64, 8);
		world.func_72838_d(player);
		Minecraft.func_71410_x().field_71439_g = player;
		Minecraft.func_71410_x().field_71441_e = world;
		for (int i = 0; i < 100; i++)
			world.func_72835_b();
		System.out.println("Ran " + world.func_82737_E() + " ticks");
	}

	/** Creates the mods, sets their instance and proxy fields, and sends them the three loading events in dependency order. */
	public static void loadMods(File configDir, String... classNames) throws Exception {
		List<Object> loaded = new ArrayList<Object>();
		for (String className : classNames) {
			Class<?> type = Class.forName(className);
			Object mod = type.newInstance();
			for (Field f : type.getFields()) {
				if (!Modifier.isStatic(f.getModifiers()))
					continue;
				// The annotation's value is ignored, so each field gets its own class's mod,
				// unlike FML, where the value names the mod whose instance is injected.
				if (f.isAnnotationPresent(Mod.Instance.class))
					f.set(null, mod);
				if (f.isAnnotationPresent(SidedProxy.class))
					f.set(null, Class.forName(f.getAnnotation(SidedProxy.class).clientSide()).newInstance());
			}
			loaded.add(mod);
		}
		while (!loaded.isEmpty())
			for (Object mod : new ArrayList<Object>(loaded))
				if (dependenciesLoaded(mod, loaded)) {
					loaded.remove(mod);
					mods.add(mod);
				}
		send(new FMLPreInitializationEvent(configDir));
		send(new FMLInitializationEvent());
		for (String name : GameData.blockRegistry.getKeys())
			GameData.blockRegistry.get(name).func_149651_a(blockTextures);
		for (String name : GameData.itemRegistry.getKeys())
			GameData.itemRegistry.get(name).func_94581_a(itemTextures);
		FluidRegistry.WATER.setIcons(Blocks.field_150355_j.func_149733_h(1), Blocks.field_150358_i.func_149733_h(2));
		FluidRegistry.LAVA.setIcons(Blocks.field_150353_l.func_149733_h(1), Blocks.field_150356_k.func_149733_h(2));
		MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Post(blockTextures));
		send(new FMLPostInitializationEvent());
	}

	private static boolean dependenciesLoaded(Object mod, List<Object> waiting) {
		List<String> deps = Arrays.asList(mod.getClass().getAnnotation(Mod.class).dependencies().split(";"));
		for (Object other : waiting) {
			String id = other.getClass().getAnnotation(Mod.class).modid();
			// Only after: and required-after: entries hold a mod back; before: entries are
			// ignored, unlike FML, which honours them too.
			if (other != mod && (deps.contains("after:" + id) || deps.contains("required-after:" + id)))
				return false;
		}
		return true;
	}

	private static void send(Object event) throws Exception {
		for (Object mod : mods) {
			activeModId = mod.getClass().getAnnotation(Mod.class).modid();
			for (Method m : mod.getClass().getMethods())
				if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(mod, event);
		}
		activeModId = "minecraft";
	}
}
