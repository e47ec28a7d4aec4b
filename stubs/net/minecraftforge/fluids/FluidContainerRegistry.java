// Stand-in for Forge's FluidContainerRegistry (host stub, see README): filled containers and their fluid.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class FluidContainerRegistry {
	public static final int BUCKET_VOLUME = 1000;
	private static final List<Object[]> containers = new ArrayList<Object[]>();

	/**
	 * Always returns true, even for an already registered filled item; Forge returns false then.
	 */
	public static boolean registerFluidContainer(Fluid fluid, ItemStack filled, ItemStack empty) {
		containers.add(new Object[] {new FluidStack(fluid, BUCKET_VOLUME), filled, empty});
		return true;
	}

	public static FluidStack getFluidForFilledItem(ItemStack filled) {
		for (Object[] c : containers)
			if (((ItemStack) c[1]).func_77969_a(filled))
				return ((FluidStack) c[0]).copy();
		return null;
	}
}
