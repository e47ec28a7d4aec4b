/*
 * The tile receives water through fill and power through BuildCraft's doWork or RF, both into
 * plain counters. Each server tick, the superclass first pushes stored heavy water to neighbouring
 * fluid handlers. The conversion then runs, so heavy water made in one tick goes out on the next.
 * Only the two amounts are saved to NBT; the fluid types come from the field initialisers.
 */
package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePoweredFluid;

/**
 * Takes water and power (MJ or RF) and turns two units of water into one of heavy water, up to
 * ConvertPerTick units of heavy water a tick for EnergyPerUnit MJ each. Holds up to MaxFluid of
 * each and sends the heavy water on to neighbouring fluid handlers.
 */
public class TileHeavyWaterConvertor extends TileBasePoweredFluid implements IPowerReceptor {

	/**
	 * Caps units of heavy water per tick, each unit using two units of water.
	 */
	public static final int ConvertPerTick = 10;
	public static final float EnergyPerUnit = 0.1f;

	/**
	 * BuildCraft buffer; doWork moves its energy into storedEnergy.
	 */
	protected PowerHandler powerHandler = new PowerHandler(this, PowerHandler.Type.MACHINE);
	public FluidStack WaterStack = new FluidStack(FluidRegistry.WATER, 0);
	public FluidStack HeavyWaterStack = new FluidStack(MCICraft_Machines.fluidHeavyWater, 0);

	public TileHeavyWaterConvertor() {
		// BuildCraft receive and storage limits for the handler, separate from maxstoredEnergy.
		powerHandler.configure(1, 100, 1, 100);
		powerHandler.setPerdition(MCICraft_Machines.ZPC);
		emitsPower = false;
		acceptsRF = true;
		// Caps storedEnergy when doWork pulls from the BuildCraft handler.
		maxstoredEnergy = 100;
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if (field_145850_b == null || field_145850_b.field_72995_K) return;
		// Units are the smallest of the per-tick cap, half the water (rounded down), free
		// heavy-water room, and affordable units. Example: 9 water with ample room and energy
		// gives min(10, 4) = 4; water drops by 8 to 1, heavy water rises by 4, and energy falls by
		// 0.4.
		int units = Math.min(ConvertPerTick, Math.min(WaterStack.amount / 2, MCICraft.MaxFluid - HeavyWaterStack.amount));
		units = Math.min(units, (int) (storedEnergy / EnergyPerUnit));
		// Nothing changes, and the tile is not marked dirty, when any limit is zero.
		if (units < 1) return;
		WaterStack.amount -= units * 2;
		HeavyWaterStack.amount += units;
		storedEnergy -= units * EnergyPerUnit;
		// Marks the tile changed so the new amounts are saved.
		func_70296_d();
	}

	@Override
	public PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side) {
		return powerHandler.getPowerReceiver();
	}

	@Override
	public void doWork(PowerHandler workProvider) {
		// Called by BuildCraft's handler; extracts energy into storedEnergy without passing
		// maxstoredEnergy.
		storedEnergy = MCICraft_Machines.extractEnergyFromPH(workProvider, storedEnergy, maxstoredEnergy);
	}

	@Override
	public void doSendFluid(ForgeDirection dir, TileEntity tile) {
		// Sends heavy water only, by taking from HeavyWaterStack's amount what the neighbour
		// accepts.
		doSendAFluid(dir, tile, HeavyWaterStack);
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		// Only water is accepted; null or any other fluid fills nothing.
		if (resource == null || !WaterStack.isFluidEqual(resource)) return 0;
		// The Math.max guard gives 0 rather than a negative amount if stored water already exceeds
		// MaxFluid. Example: 950 stored of 1000 with 100 offered gives 50.
		int tofill = Math.max(0, Math.min(resource.amount, MCICraft.MaxFluid - WaterStack.amount));
		// With doFill false, the accepted amount is only reported, not stored.
		if (doFill) WaterStack.amount += tofill;
		return tofill;
	}

	// Heavy water is only pushed out, never drained.
	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		return null;
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
		return null;
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) {
		return WaterStack.fluidID == fluid.getID();
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) {
		return false;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) {
		// Tanks are built fresh on each call from the two amounts, so they report state but
		// changing them does not change storage.
		return new FluidTankInfo[] {
				new FluidTank(FluidRegistry.WATER, WaterStack.amount, MCICraft.MaxFluid).getInfo(),
				new FluidTank(MCICraft_Machines.fluidHeavyWater, HeavyWaterStack.amount, MCICraft.MaxFluid).getInfo()
		};
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		// Keys must match func_145841_b; the fluid types stay as initialised.
		WaterStack.amount = data.func_74762_e("WaterStack.amount");
		HeavyWaterStack.amount = data.func_74762_e("HeavyWaterStack.amount");
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		data.func_74768_a("WaterStack.amount", WaterStack.amount);
		data.func_74768_a("HeavyWaterStack.amount", HeavyWaterStack.amount);
	}
}
