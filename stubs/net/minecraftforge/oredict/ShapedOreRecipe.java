// Stand-in for Forge's ShapedOreRecipe (host stub, see README): a registered recipe with its output and pattern.
package net.minecraftforge.oredict;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapedOreRecipe implements IRecipe {
	private final ItemStack output;
	public final Object[] pattern;

	public ShapedOreRecipe(ItemStack output, Object... pattern) {
		this.output = output;
		// Unparsed here; Forge parses and checks it.
		this.pattern = pattern;
	}

	public ShapedOreRecipe(Block output, Object... pattern) {
		this(new ItemStack(output), pattern);
	}

	public ItemStack func_77571_b() { return output; }
}
