// Stand-in for Forge's OreDictionary (host stub, see README): ore names with their stacks.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class OreDictionary {
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;
	private static final List<String> names = new ArrayList<String>();
	private static final List<ArrayList<ItemStack>> ores = new ArrayList<ArrayList<ItemStack>>();

	/** The id of an ore name; an unknown name gets a new id. */
	public static int getOreID(String name) {
		if (!names.contains(name)) {
			names.add(name);
			ores.add(new ArrayList<ItemStack>());
		}
		return names.indexOf(name);
	}

	/** The id of the first ore name that holds this stack, or -1. */
	public static int getOreID(ItemStack stack) {
		if (stack == null)
			return -1;
		for (int id = 0; id < ores.size(); id++)
			for (ItemStack ore : ores.get(id))
				if (ore.func_77973_b() == stack.func_77973_b() && (ore.func_77960_j() == WILDCARD_VALUE || ore.func_77960_j() == stack.func_77960_j()))
					return id;
		return -1;
	}

	public static void registerOre(String name, ItemStack stack) {
		// Forge also posts an OreRegisterEvent here; this stub posts none.
		ores.get(getOreID(name)).add(stack);
	}

	public static ArrayList<ItemStack> getOres(int id) {
		return id >= 0 && id < ores.size() ? ores.get(id) : new ArrayList<ItemStack>();
	}

	public static ArrayList<ItemStack> getOres(String name) { return getOres(getOreID(name)); }
}
