/*
 * A BuildCraft perdition calculator whose applyPerdition returns current unchanged, so stored
 * power keeps its value whatever the ticks passed.
 */
package eltato.mcicraft.machines;

import buildcraft.api.power.PowerHandler;

/**
 * Stored power never decays.
 */
public class ZeroPerditionCalculator extends PowerHandler.PerditionCalculator {

	public ZeroPerditionCalculator(float powerLoss) {
		super(powerLoss);
	}

	@Override
	public double applyPerdition(PowerHandler powerHandler, double current, long ticksPassed) {
		return current;
	}
}
