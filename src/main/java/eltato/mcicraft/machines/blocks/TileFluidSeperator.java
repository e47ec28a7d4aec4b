/*
 * Holds amounts of oil, water and lava, each capped at MCICraft.MaxFluid. Fill and the
 * resource-based drain route by fluid type from any side. Drain by amount, tank info, canDrain and
 * output route by side axis: north/south is oil, east/west is water, and up/down is lava. Only the
 * three amounts are saved to NBT, since the fluid types are fixed at construction.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.base.blocks.TileBasePoweredFluid;

public class TileFluidSeperator extends TileBasePoweredFluid {

	public FluidStack OilStack;
	
	public FluidStack WaterStack = new FluidStack(FluidRegistry.WATER,0);
	public FluidStack LavaStack = new FluidStack(FluidRegistry.LAVA,0);
	
	public TileFluidSeperator(){
		Fluid oil = MCICraft.GetOil();
		if(oil != null){
			OilStack = new FluidStack(oil,0);
		}else{
			// Without oil, OilStack is the same object as WaterStack, so both share one amount.
			// Both NBT keys then hold that value, and loading ends with the water value.
			OilStack = WaterStack;
		}
	}
	
	 @Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data);
		
		OilStack.amount = data.func_74762_e("OilStack.amount");
		WaterStack.amount = data.func_74762_e("WaterStack.amount");
		LavaStack.amount = data.func_74762_e("LavaStack.amount");
	}
	
	@Override
	public void func_145841_b(NBTTagCompound data) 
	{
		super.func_145841_b(data);
		
		data.func_74768_a("OilStack.amount", OilStack.amount);
		data.func_74768_a("WaterStack.amount", WaterStack.amount);
		data.func_74768_a("LavaStack.amount", LavaStack.amount);
	}
	
	public int doFill(FluidStack Fluid, FluidStack resource, boolean doFill) {
		// Example: with a cap of 10000, an amount of 9500 and an offer of 1000, 500 is filled.
		int Space = MCICraft.MaxFluid - Fluid.amount;
		if(Space < 1 || resource.amount < 1) {
			return 0;
		}

		int tofill = Math.min(Space, resource.amount);

		// When doFill is false, the amount that would fit is reported without changing anything.
		if(doFill) {
			Fluid.amount += tofill;
		}

		return tofill;
	}
	
	@Override	
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		if(resource == null) {
			return 0;
		}

		// Oil is tested first, so when it shares an object with water, water is filled through
		// OilStack.
		if(this.OilStack.isFluidEqual(resource)) {
			return doFill(OilStack,resource,doFill);
		}else if(this.WaterStack.isFluidEqual(resource)) {
			return doFill(WaterStack,resource,doFill);
		}else if(this.LavaStack.isFluidEqual(resource)) {
			return doFill(LavaStack,resource,doFill);
		}

		return 0;
	}
	
	public FluidStack doDrain(FluidStack Fluid, int maxDrain, boolean doDrain)
	{
		// Returns null, not an empty stack, when nothing can be drained.
		if(Fluid.amount < 1 || maxDrain < 1) {
			return null;
		}

		int todrain = Math.min(Fluid.amount, maxDrain);

		if(doDrain) {
			Fluid.amount -= todrain;
		}

		return new FluidStack(Fluid.fluidID, todrain);

	}
	
	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{
		 
		if(maxDrain < 1) {
			return null;
		}

		// Draining by amount picks the tank by the side's axis; any other direction drains
		// nothing.
		if(from == ForgeDirection.NORTH || from == ForgeDirection.SOUTH) {
			return doDrain(OilStack,maxDrain,doDrain);
		}else if(from == ForgeDirection.EAST || from == ForgeDirection.WEST) {
			return doDrain(WaterStack,maxDrain,doDrain);
		}else if(from == ForgeDirection.UP || from == ForgeDirection.DOWN) {
			return doDrain(LavaStack,maxDrain,doDrain);
		}else{
			return null;
		}
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
		if(resource == null) {
			return null;
		}

		// Draining by resource ignores the side and matches the fluid type instead.
		if(this.OilStack.isFluidEqual(resource)) {
			return doDrain(OilStack,resource.amount,doDrain);
		}else if(this.WaterStack.isFluidEqual(resource)) {
			return doDrain(WaterStack,resource.amount,doDrain);
		}else if(this.LavaStack.isFluidEqual(resource)) {
			return doDrain(LavaStack,resource.amount,doDrain);
		}

		return null;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection direction) 
	{
		 
		FluidTank compositeTank;

		if(direction == ForgeDirection.NORTH || direction == ForgeDirection.SOUTH) 
		{
			// Without a registered oil fluid, OilStack is WaterStack, so this tank reports water.
			compositeTank = new FluidTank(OilStack.getFluid(),OilStack.amount,MCICraft.MaxFluid);
		}else if(direction == ForgeDirection.EAST || direction == ForgeDirection.WEST) {
			compositeTank = new FluidTank(FluidRegistry.WATER,WaterStack.amount,MCICraft.MaxFluid);
		}else if(direction == ForgeDirection.UP || direction == ForgeDirection.DOWN) {
			compositeTank = new FluidTank(FluidRegistry.LAVA,LavaStack.amount,MCICraft.MaxFluid);
		}else if(direction == ForgeDirection.UNKNOWN) {
				// UNKNOWN reports the sum of all three tanks as water, with three times the cap.
				// If oil shares the water object, that amount is counted twice.
				compositeTank = new FluidTank(FluidRegistry.WATER,WaterStack.amount + OilStack.amount + LavaStack.amount,MCICraft.MaxFluid * 3);
		} else {
			// Any other direction gets an empty tank with the normal cap.
			compositeTank = new FluidTank(MCICraft.MaxFluid);
		}

		return new FluidTankInfo[] {
				compositeTank.getInfo()
		};
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) {
		// Filling is allowed from every side for any of the three fluid ids.
		return (OilStack.fluidID == fluid.getID() || WaterStack.fluidID == fluid.getID() || LavaStack.fluidID == fluid.getID());
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) {
		if(from == ForgeDirection.NORTH || from == ForgeDirection.SOUTH) {
			return OilStack.fluidID == fluid.getID();
		}else if(from == ForgeDirection.EAST || from == ForgeDirection.WEST) {
			return WaterStack.fluidID == fluid.getID();
		}else if(from == ForgeDirection.UP || from == ForgeDirection.DOWN) {
			return LavaStack.fluidID == fluid.getID();
		}

		return false;
	}
	
	@Override
	public void doSendFluid(ForgeDirection dir, TileEntity tile) {
		// Picks the tank whose axis matches the direction, defaulting to water, and hands it to
		// doSendAFluid.
		FluidStack stack = WaterStack;
		
		switch(dir){
		case DOWN:
		case UP:
			stack = LavaStack;
			break;
		case NORTH:
		case SOUTH:
			stack = OilStack;
			break;
		case EAST:
		case WEST:
		default:
			stack = WaterStack;
			break;		
		}
		
		doSendAFluid(dir, tile, stack);
	}

}
