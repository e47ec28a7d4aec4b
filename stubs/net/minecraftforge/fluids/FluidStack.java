// Stand-in for Forge's FluidStack (host stub, see README).
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {
	public int fluidID;
	public int amount;

	public FluidStack(Fluid fluid, int amount) {
		this(fluid.getID(), amount);
	}

	public FluidStack(int fluidID, int amount) {
		this.fluidID = fluidID;
		this.amount = amount;
	}

	public Fluid getFluid() { return FluidRegistry.getFluid(fluidID); }
	/**
	 * Compares fluid ids only; Forge also requires matching NBT tags, which this stub lacks.
	 */
	public boolean isFluidEqual(FluidStack other) { return other != null && other.fluidID == fluidID; }
	public FluidStack copy() { return new FluidStack(fluidID, amount); }

	public NBTTagCompound writeToNBT(NBTTagCompound data) {
		data.func_74778_a("FluidName", getFluid().getName());
		data.func_74768_a("Amount", amount);
		return data;
	}

	/** Null when the data names no registered fluid. */
	public static FluidStack loadFluidStackFromNBT(NBTTagCompound data) {
		Fluid fluid = data == null ? null : FluidRegistry.getFluid(data.func_74779_i("FluidName"));
		return fluid == null ? null : new FluidStack(fluid, data.func_74762_e("Amount"));
	}
}
