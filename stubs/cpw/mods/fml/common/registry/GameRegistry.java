// Stand-in for FML's GameRegistry (host stub, see README): blocks, items, tiles, recipes and world generators.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class GameRegistry {
	public static final List<IRecipe> recipes = new ArrayList<IRecipe>();
	public static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();

	public static Block registerBlock(Block block, String name) {
		GameData.registerBlock(block, Loader.activeModId + ":" + name);
		return block;
	}

	public static Item registerItem(Item item, String name) {
		GameData.itemRegistry.add(Loader.activeModId + ":" + name, item);
		return item;
	}

	public static void registerTileEntity(Class<? extends TileEntity> type, String id) {
		TileEntity.func_145826_a(type, id);
	}

	/**
	 * Weight is ignored; FML sorts generators by it.
	 */
	public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
		worldGenerators.add(generator);
	}

	public static void addRecipe(IRecipe recipe) {
		recipes.add(recipe);
	}

	public static IRecipe addRecipe(ItemStack output, Object... params) {
		// FML builds a vanilla shaped recipe here, not an ore one.
		IRecipe recipe = new ShapedOreRecipe(output, params);
		recipes.add(recipe);
		return recipe;
	}

	/** Runs every registered generator on one chunk, seeded from the chunk's position. */
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkProvider generator, IChunkProvider provider) {
		// Seeded by chunk position only; FML adds the world seed.
		for (IWorldGenerator g : worldGenerators)
			g.generate(new Random(chunkX * 341873128712L + chunkZ * 132897987541L), chunkX, chunkZ, world, generator, provider);
	}
}
