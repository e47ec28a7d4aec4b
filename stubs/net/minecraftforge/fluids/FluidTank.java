// Stand-in for Forge's FluidTank (host stub, see README).
package net.minecraftforge.fluids;

/**
 * Lacks Forge's fill and drain.
 */
public class FluidTank {
	protected FluidStack fluid;
	protected int capacity;

	public FluidTank(int capacity) {
		this.capacity = capacity;
	}

	/** As in the host, a null fluid fails here. */
	public FluidTank(Fluid fluid, int amount, int capacity) {
		this(capacity);
		this.fluid = new FluidStack(fluid, amount);
	}

	public FluidStack getFluid() { return fluid; }
	public FluidTankInfo getInfo() { return new FluidTankInfo(fluid, capacity); }
}
