// Stand-in for Forge's BlockFluidClassic (host stub, see README): the block of a fluid; it does not flow.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockFluidClassic extends Block {
	protected final Fluid stack;

	public BlockFluidClassic(Fluid fluid, Material material) {
		super(material);
		stack = fluid;
	}

	public Fluid getFluid() { return stack; }
	public boolean func_149662_c() { return false; }
	public boolean func_149686_d() { return false; }
}
