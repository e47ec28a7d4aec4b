// Stand-in for BuildCraft's power API: the MJ store of an IPowerReceptor.
package buildcraft.api.power;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public final class PowerHandler {
	public static enum Type {
		ENGINE, GATE, MACHINE, PIPE, STORAGE
	}

	/**
	 * Energy lost while stored: powerLoss MJ a tick by default.
	 */
	public static class PerditionCalculator {
		protected final double powerLoss;

		public PerditionCalculator(double powerLoss) {
			this.powerLoss = powerLoss;
		}

		public double applyPerdition(PowerHandler powerHandler, double current, long ticksPassed) {
			return Math.max(0, current - powerLoss * ticksPassed);
		}
	}

	public class PowerReceiver {
		/**
		 * Refuses an offer under minEnergyReceived; else takes what fits of it, at most
		 * maxEnergyReceived and the free room. Calls the receptor's doWork whenever
		 * activationEnergy is stored, whether or not anything fitted. Returns the amount taken.
		 */
		public double receiveEnergy(Type source, double quantity, ForgeDirection from) {
			applyPerdition();
			if (quantity < minEnergyReceived)
				return 0;
			double used = Math.max(0, Math.min(Math.min(quantity, maxEnergyReceived), maxEnergyStored - energyStored));
			energyStored += used;
			if (energyStored >= activationEnergy)
				receptor.doWork(PowerHandler.this);
			return used;
		}
	}

	private final IPowerReceptor receptor;
	private final PowerReceiver receiver = new PowerReceiver();
	private PerditionCalculator perdition = new PerditionCalculator(1);
	private double minEnergyReceived, maxEnergyReceived, activationEnergy, maxEnergyStored, energyStored;
	private long lastTick = -1;

	/**
	 * The type is ignored in this stub, unlike BuildCraft's PowerHandler, which stores it.
	 */
	public PowerHandler(IPowerReceptor receptor, Type type) {
		this.receptor = receptor;
	}

	public void configure(double minEnergyReceived, double maxEnergyReceived, double activationEnergy, double maxStoredEnergy) {
		this.minEnergyReceived = minEnergyReceived;
		this.maxEnergyReceived = maxEnergyReceived;
		this.activationEnergy = activationEnergy;
		this.maxEnergyStored = maxStoredEnergy;
		energyStored = Math.min(energyStored, maxStoredEnergy);
	}

	public void setPerdition(PerditionCalculator perdition) {
		this.perdition = perdition;
	}

	public PowerReceiver getPowerReceiver() {
		return receiver;
	}

	public double getEnergyStored() {
		return energyStored;
	}

	public void setEnergy(double quantity) {
		energyStored = quantity;
	}

	// Applies the loss of the ticks since the last call, by the receptor's world time.
	private void applyPerdition() {
		World world = receptor.getWorld();
		if (world == null)
			return;
		long now = world.func_82737_E();
		if (lastTick >= 0 && now > lastTick)
			energyStored = perdition.applyPerdition(this, energyStored, now - lastTick);
		lastTick = now;
	}

	public void readFromNBT(NBTTagCompound data) {
		energyStored = data.func_74760_g("powerHandlerEnergy");
	}

	public void writeToNBT(NBTTagCompound data) {
		data.func_74776_a("powerHandlerEnergy", (float) energyStored);
	}
}
