package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.PowerHandler;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

/**
 * Makes energy / solarDivider MJ a tick, energy being the light level (0 to 15) that
 * BlockSolarPanel.updateLightLevel writes every solarUpdate ticks.
 */
public class TileSolarPanel extends TileBasePowered {

	public int energy = 0;

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if (field_145850_b == null || field_145850_b.field_72995_K) return;
		// The light level is refreshed every solarUpdate world ticks, not on every tick.
		if (field_145850_b.func_82737_E() % MCICraft.solarUpdate == 0)
			((BlockSolarPanel) func_145838_q()).updateLightLevel(field_145850_b, field_145851_c, field_145848_d, field_145849_e);
		// Storage is capped at 100, as the tidal generator's.
		storedEnergy += energy / MCICraft.solarDivider;
		// Anything made beyond 100 is lost.
		if (storedEnergy > 100f) storedEnergy = 100f;
	}

	@Override
	protected void doSendPower(ForgeDirection Dir, TileEntity tile, PowerHandler.PowerReceiver receptor) {
		float needed = PH.sendPower(storedEnergy, Dir, 1);
		if (needed > 0) {
			storedEnergy -= needed;
			// Adds WoodenPipePerdition back when the receiver is a power pipe.
			if (MCICraft_Machines.isPowerPipe(tile)) storedEnergy += MCICraft.WoodenPipePerdition;
			// The adjustment must never leave the store negative.
			if (storedEnergy < 0) storedEnergy = 0;
		}
	}
}
