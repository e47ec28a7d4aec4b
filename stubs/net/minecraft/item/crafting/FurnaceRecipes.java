// Stand-in for Minecraft 1.7.10's FurnaceRecipes (host stub, see README), with vanilla's cobblestone and sand smelting.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
	private static final FurnaceRecipes instance = new FurnaceRecipes();
	private final Map<Item, ItemStack> results = new LinkedHashMap<Item, ItemStack>();

	private FurnaceRecipes() {
		func_151396_a(Item.func_150898_a(Blocks.field_150347_e), new ItemStack(Blocks.field_150348_b), 0.1F);
		func_151396_a(Item.func_150898_a(Blocks.field_150354_m), new ItemStack(Blocks.field_150359_w), 0.1F);
	}

	public static FurnaceRecipes func_77602_a() { return instance; }

	public void func_151396_a(Item input, ItemStack output, float xp) {
		// Ignores xp, which Minecraft keeps for the furnace's experience.
		results.put(input, output);
	}

	/** The recipe's own result stack, not a copy, as the host gives it. */
	public ItemStack func_151395_a(ItemStack input) {
		return input == null ? null : results.get(input.func_77973_b());
	}
}
