// Stand-in for Minecraft 1.7.10's vanilla items (host stub, see README).
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameData;
import net.minecraft.item.Item;

/**
 * Plain items only; the real redstone places wire and the real pickaxe mines.
 */
public class Items {
	public static final Item field_151042_j = reg("iron_ingot", new Item());
	public static final Item field_151043_k = reg("gold_ingot", new Item());
	public static final Item field_151044_h = reg("coal", new Item());
	public static final Item field_151046_w = reg("diamond_pickaxe", new Item().func_77625_d(1));
	public static final Item field_151123_aH = reg("slime_ball", new Item());
	public static final Item field_151133_ar = reg("bucket", new Item().func_77625_d(16));
	public static final Item field_151137_ax = reg("redstone", new Item());

	private static Item reg(String name, Item item) {
		GameData.itemRegistry.add("minecraft:" + name, item);
		return item.func_77655_b(name).func_111206_d(name);
	}
}
