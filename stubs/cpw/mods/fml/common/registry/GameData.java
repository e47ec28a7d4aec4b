// Stand-in for FML's GameData (host stub, see README): the block and item registries.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class GameData {
	public static final FMLControlledNamespacedRegistry<Block> blockRegistry = new FMLControlledNamespacedRegistry<Block>();
	public static final FMLControlledNamespacedRegistry<Item> itemRegistry = new FMLControlledNamespacedRegistry<Item>();

	/** Registers a block and, under the same name, its ItemBlock. */
	public static void registerBlock(Block block, String name) {
		blockRegistry.add(name, block);
		ItemBlock item = new ItemBlock(block);
		itemRegistry.add(name, item);
		Item.blockItems.put(block, item);
	}
}
