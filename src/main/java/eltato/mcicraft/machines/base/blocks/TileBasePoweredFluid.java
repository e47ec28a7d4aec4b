package eltato.mcicraft.machines.base.blocks;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

/**
 * A powered tile holding fluids. Each server tick it may pass fluid to each neighbouring fluid
 * handler through doSendFluid.
 */
public abstract class TileBasePoweredFluid extends TileBasePowered implements IFluidHandler {

	public abstract void doSendFluid(ForgeDirection dir, TileEntity tile);

	/**
	 * Fills the neighbour on dir from stack and takes off what it took.
	 */
	public void doSendAFluid(ForgeDirection dir, TileEntity tile, FluidStack stack) {
		// An empty stack is not offered to the neighbour, so nothing is filled and nothing is
		// taken off.
		if (stack.amount < 1) return;
		// The neighbour is filled on its own facing side, which is the opposite of dir. It gets a
		// copy, so it cannot change this stack, and only the amount it returns is taken off.
		stack.amount -= ((IFluidHandler) tile).fill(dir.getOpposite(), stack.copy(), true);
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		// Only the server world moves fluid; client worlds stop here after the base update.
		if (field_145850_b == null || field_145850_b.field_72995_K) return;
		for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			TileEntity tile = getNeighbour(dir);
			// Only fluid handlers reach doSendFluid, which is what lets doSendAFluid cast tile to
			// IFluidHandler.
			if (tile instanceof IFluidHandler) doSendFluid(dir, tile);
		}
	}
}
