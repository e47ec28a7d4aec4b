/*
 * Stores energy in MJ as a float and shows RF views at 10 RF per MJ. Each server update, after
 * TileBase's one-time initialize, it checks the six directions, skips those refused by
 * canEmitPowerFrom or canSendEnergy, fetches the neighbour through the BorderTiles cache and calls
 * doSendPower for any neighbour that takes MJ or RF. Subclasses move energy in doSendPower, using
 * PH.sendPower. Only storedEnergy is written to NBT; the limit and both flags keep whatever the
 * tile sets.
 */
package eltato.mcicraft.machines.base.blocks;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.util.BorderTiles;
import eltato.mcicraft.machines.MCICraft_Machines;

/**
 * A machine holding storedEnergy MJ. While it emits power, each server tick it offers power to
 * every neighbour that takes BuildCraft MJ or CoFH RF (10 RF a MJ) through doSendPower. With
 * acceptsRF it takes RF into storedEnergy.
 */
public class TileBasePowered extends TileBase implements IEnergyHandler {

	/**
	 * In MJ: 25.5 here reads as 255 RF from getEnergyStored.
	 */
	public float storedEnergy = 0;
	/**
	 * Left at 0, receiveEnergy finds no room and accepts nothing.
	 */
	public float maxstoredEnergy = 0;
	public boolean emitsPower = true;
	public boolean acceptsRF = false;
	/**
	 * Inner class, so sendPower reaches this tile's getNeighbour.
	 */
	public final PowerSender PH = new PowerSender();
	/**
	 * Invalidated in initialize, which the first update runs before its neighbour loop.
	 */
	protected BorderTiles Tiles = new BorderTiles();

	public class PowerSender {
		/**
		 * Gives the neighbour on dir what it takes of energy, capped by LimitPowerTransfer, and
		 * returns the amount taken. Nothing is offered while energy is below minimum.
		 */
		public float sendPower(float energy, ForgeDirection dir, float minimum) {
			// Below minimum nothing is offered: energy 5 with minimum 10 returns 0.
			if (energy <= 0 || energy < minimum) return 0;
			// The offer is what LimitPowerTransfer returns, not the raw energy.
			energy = MCICraft_Machines.LimitPowerTransfer(energy);
			TileEntity tile = getNeighbour(dir);
			// The neighbour is asked from its own side: sending east, it receives from the west.
			ForgeDirection from = dir.getOpposite();
			if (tile instanceof IPowerReceptor) {
				PowerHandler.PowerReceiver receiver = ((IPowerReceptor) tile).getPowerReceiver(from);
				// A non-null MJ receiver settles the result and RF is not tried; a null receiver
				// falls through to the RF test.
				if (receiver != null) return (float) receiver.receiveEnergy(PowerHandler.Type.ENGINE, energy, from);
			}
			// Offers RF truncated to int and converts back: 2.37 MJ offers 23 RF, and if 20 are
			// taken it returns 2.0.
			if (tile instanceof IEnergyHandler) return ((IEnergyHandler) tile).receiveEnergy(from, (int) (energy * 10), false) / 10f;
			return 0;
		}
	}

	@Override
	public void initialize() {
		super.initialize();
		Tiles.invalidate();
	}

	public World getWorld() {
		return field_145850_b;
	}

	public TileEntity getNeighbour(ForgeDirection dir) {
		// The cache gets this tile's world and coordinates on every call.
		return Tiles.getTile(dir, field_145850_b, field_145851_c, field_145848_d, field_145849_e);
	}

	/**
	 * Hook; overriding it limits the sides that send.
	 */
	public boolean canEmitPowerFrom(ForgeDirection side) {
		return emitsPower;
	}

	public boolean canSendEnergy(ForgeDirection from) {
		return true;
	}

	public boolean canRecieveEnergy(ForgeDirection from) {
		return true;
	}

	public boolean isValidPowerTile(TileEntity tile, ForgeDirection from) {
		// The same test decides in the update loop whether doSendPower runs.
		if (tile instanceof IPowerReceptor && ((IPowerReceptor) tile).getPowerReceiver(from.getOpposite()) != null) return true;
		return tile instanceof IEnergyHandler && ((IEnergyHandler) tile).canConnectEnergy(from.getOpposite());
	}

	// Overridden by the tiles that make or hold power; receptor is null for an RF-only neighbour.
	protected void doSendPower(ForgeDirection Dir, TileEntity tile, PowerHandler.PowerReceiver receptor) {
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		// No sending on the client or before the tile has a world.
		if (field_145850_b == null || field_145850_b.field_72995_K) return;
		for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			if (!canEmitPowerFrom(dir) || !canSendEnergy(dir)) continue;
			TileEntity tile = getNeighbour(dir);
			// Passes the MJ receiver, or null when the neighbour takes RF only.
			if (tile != null && isValidPowerTile(tile, dir))
				doSendPower(dir, tile, tile instanceof IPowerReceptor ? ((IPowerReceptor) tile).getPowerReceiver(dir.getOpposite()) : null);
		}
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		// Both acceptsRF and canRecieveEnergy must allow it.
		if (!acceptsRF || !canRecieveEnergy(from)) return 0;
		// Room in RF is (max − stored) × 10, capped by maxReceive: max 100 and stored 98.55 give
		// 14.5, truncated to 14.
		int rf = (int) Math.min(maxReceive, (maxstoredEnergy - storedEnergy) * 10);
		if (rf <= 0) return 0;
		// A simulated call reports the amount without storing it.
		if (!simulate) storedEnergy += rf / 10f;
		return rf;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
		// RF is never taken out here; energy leaves only through the tile's own sending.
		return 0;
	}

	@Override
	public int getEnergyStored(ForgeDirection from) {
		// Truncated: 12.34 MJ reads as 123 RF.
		return (int) (storedEnergy * 10);
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from) {
		return (int) (maxstoredEnergy * 10);
	}

	@Override
	public boolean canConnectEnergy(ForgeDirection from) {
		// Lets RF cables connect when the tile either takes RF or emits power.
		return acceptsRF || emitsPower;
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		// Only storedEnergy is restored; the limit and flags are not read from NBT.
		storedEnergy = data.func_74760_g("storedEnergy");
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		data.func_74776_a("storedEnergy", storedEnergy);
	}
}
