// Stand-in for Forge's Fluid (host stub, see README).
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class Fluid {
	protected final String fluidName;
	protected Block block;
	protected IIcon stillIcon, flowingIcon;

	public Fluid(String name) {
		fluidName = name;
	}

	public String getName() { return fluidName; }
	public int getID() { return FluidRegistry.getFluidID(fluidName); }
	public Block getBlock() { return block; }

	/**
	 * Always replaces the block; Forge keeps a different earlier block and warns, or throws if
	 * configured.
	 */
	public Fluid setBlock(Block block) {
		this.block = block;
		return this;
	}

	public Fluid setIcons(IIcon still, IIcon flowing) {
		stillIcon = still;
		flowingIcon = flowing;
		return this;
	}

	public IIcon getStillIcon() { return stillIcon; }
	public IIcon getFlowingIcon() { return flowingIcon; }
}
