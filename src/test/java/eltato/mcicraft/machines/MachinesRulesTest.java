/*
 * Checks the machine rules that the jobs tests build on: moving energy out of a PowerHandler,
 * power storage caps and side modes, tidal output, the converter and reactor fluid caps, and
 * reactor burning and output. Each case builds a fresh world with world(), places tiles with put
 * or set, and advances it with tick. The tidal and burn helpers return the energy a tile stored
 * over a fixed number of ticks. Tests that change static settings (the tidal peak window, the
 * plutonium item) restore them in finally blocks, so later tests see the defaults.
 */
package eltato.mcicraft.machines;

import static eltato.mcicraft.TestHost.fill;
import static eltato.mcicraft.TestHost.tick;
import static eltato.mcicraft.machines.MCICraft_Machines.*;
import static eltato.mcicraft.machines.MachinesJobsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import buildcraft.api.power.PowerHandler;
import buildcraft.api.transport.IPipeTile.PipeType;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.blocks.*;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

/** The rules the machines' jobs rest on: energy caps, side modes, fluid caps, the tidal output, the reactor's conditions. */
public class MachinesRulesTest {
	static final ForgeDirection EAST = ForgeDirection.EAST, WEST = ForgeDirection.WEST;

	@Test
	void extractEnergyFromPHMovesWhatFitsUnderTheCapAndLeavesTheRest() {
		PowerHandler ph = new PowerHandler(null, PowerHandler.Type.STORAGE);
		ph.setEnergy(25);
		// With 25 MJ stored and 90 requested under a cap of 100, 10 MJ moves across: the call
		// returns 100 and 15 MJ stays behind.
		assertEquals(100, extractEnergyFromPH(ph, 90, 100));
		assertEquals(15, ph.getEnergyStored());
		assertEquals(55, extractEnergyFromPH(ph, 40, 100));
		assertEquals(0, ph.getEnergyStored());
		ph.setEnergy(0.5);
		// The handler holds less than 1 MJ, so nothing moves and the call returns the request
		// unchanged.
		assertEquals(40, extractEnergyFromPH(ph, 40, 100), "under 1 MJ stays in the handler");
		assertEquals(0.5, ph.getEnergyStored());
		// A request already above the cap comes back clamped to the cap.
		assertEquals(100, extractEnergyFromPH(ph, 150, 100));
	}

	@Test
	void storageTakesRfUpToItsCapAndGeneratorsHoldAtMost100() throws Exception {
		World w = world();
		TilePowerStorage s = put(w, blockpowerstorage, 0, 10, 0);
		// With 5 MJ of room, the storage accepts 50 of 1000 RF, which is the 10 RF per MJ seen in
		// the reactor output test.
		s.storedEnergy = MCICraft.MaxPowerStorageStoredEnergy - 5;
		// A simulated receive reports the amount it would accept but leaves the store unchanged.
		assertEquals(50, s.receiveEnergy(EAST, 1000, true));
		assertEquals(MCICraft.MaxPowerStorageStoredEnergy - 5, s.storedEnergy);
		assertEquals(50, s.receiveEnergy(EAST, 1000, false));
		assertEquals(0, s.receiveEnergy(EAST, 1000, false));
		assertEquals(MCICraft.MaxPowerStorageStoredEnergy, s.storedEnergy);

		w = world();
		w.func_72877_b(6000);
		water(w);
		TileSolarPanel p = put(w, blocksolarpanel, 5, 10, 0);
		TileTidalGenerator t = put(w, blockTidalGenerator, 0, 10, 0);
		// Metadata 2 turns the generator to face side 2, where water() puts its water.
		w.func_72921_c(0, 10, 0, 2, 2);
		// One more tick of output would pass 100, so this shows that both generators clamp at 100.
		p.storedEnergy = t.storedEnergy = 99.9f;
		tick(w, 20);
		assertEquals(100, p.storedEnergy);
		assertEquals(100, t.storedEnergy);
	}

	@Test
	void storageOutOnlySideTakesNothingAndInOnlySideSendsNothing() throws Exception {
		World w = world();
		TilePowerStorage s = put(w, blockpowerstorage, 0, 10, 0);
		Rf east = set(w, new Rf(), 1, 10, 0), west = set(w, new Rf(), -1, 10, 0);
		// Per the assertions below, mode 2 on index 1 makes east output only, and mode 1 on index
		// 3 makes west input only.
		s.inout[1] = 2;
		s.inout[3] = 1;
		assertNull(s.getPowerReceiver(EAST));
		assertEquals(0, s.receiveEnergy(EAST, 1000, false));
		assertNotNull(s.getPowerReceiver(WEST));
		assertEquals(1000, s.receiveEnergy(WEST, 1000, false));
		// A single tick sends all 1000 RF out east and none west.
		tick(w, 1);
		assertEquals(0, west.rf);
		assertEquals(1000, east.rf);
	}

	/** What a tidal generator facing side `meta` at 0, 10, 0 stores in 4 ticks with the water of water(), changed. */
	static float tidal(int meta, boolean adjacent, boolean thin, long time) throws Exception {
		World w = world();
		w.func_72877_b(time);
		TileTidalGenerator t = put(w, blockTidalGenerator, 0, 10, 0);
		w.func_72921_c(0, 10, 0, meta, 2);
		water(w);
		if (!adjacent)
			w.func_147468_f(0, 10, 1);
		// Clearing the air row above the water thins the water from 27 blocks to 18, so the output
		// drops to 18/27 of the rate.
		if (thin)
			fill(w, Blocks.field_150350_a, -1, 11, 1, 1, 11, 3);
		tick(w, 4);
		return t.storedEnergy;
	}

	@Test
	void tidalOutputIsTheDrierSidesWaterOver27TimesTheRateRaisedAtPeakTime() throws Exception {
		assertEquals(4 * tidalPowerPerTick, tidal(3, true, false, 0), 1e-5);
		assertEquals(4 * 18 / 27f * tidalPowerPerTick, tidal(2, true, true, 0), 1e-5);
		assertEquals(0, tidal(2, false, false, 0));
		// A window from 0 to 100 puts time 0 inside the peak.
		tidalPeakEnd = 100;
		try {
			assertEquals(4 * tidalPeakPowerPerTick, tidal(2, true, false, 0), 1e-5);
			// Time 24050 falls 50 ticks into the next 24000-tick day, so it is still inside the
			// window.
			assertEquals(4 * tidalPeakPowerPerTick, tidal(2, true, false, 24050), 1e-5, "peak on the second day too");
			// A start after the end wraps over midnight; time 34000 is 10000 into its day, outside
			// the window, so the normal rate applies.
			tidalPeakStart = 20000;
			tidalPeakEnd = 4000;
			assertEquals(4 * tidalPowerPerTick, tidal(2, true, false, 34000), 1e-5, "a window over midnight, at noon");
		} finally {
			tidalPeakStart = tidalPeakEnd = 0;
		}
	}

	@Test
	void converterAndReactorFluidCapsAndWhatTheyTake() throws Exception {
		World w = world();
		IFluidHandler con = put(w, blockheavywaterconvertor, 2, 10, 0), re = put(w, blockReactor, 4, 10, 0);
		FluidStack water = new FluidStack(FluidRegistry.WATER, 20000), lava = new FluidStack(FluidRegistry.LAVA, 1), heavy = new FluidStack(fluidHeavyWater, 40000);
		// The converter keeps 16000 of 20000 water and refuses lava and heavy water.
		assertEquals(16000, con.fill(EAST, water, true));
		assertEquals(0, con.fill(EAST, lava, true) + con.fill(EAST, heavy, true));
		assertEquals(MCICraft.MaxReactorFluid, re.fill(EAST, heavy, true));
		// Water fills to 20000, then 12000 more, so the reactor caps water at 32000.
		assertEquals(20000, re.fill(EAST, water, true));
		assertEquals(12000, re.fill(EAST, water, true));
		assertEquals(0, re.fill(EAST, lava, true));
		// Neither block gives fluid back out.
		assertNull(re.drain(EAST, 1000, true));
		assertNull(con.drain(EAST, 1000, true));
	}

	/** Energy a reactor makes in 20 ticks; with the lever switched off again when not powered. */
	static float burn(boolean powered, Item fuel, int water, int heavy, float stored) throws Exception {
		World w = world();
		TileReactor r = reactor(w, new ItemStack(fuel), water, heavy);
		if (!powered)
			use(w, 0, 11, 0);
		r.storedEnergy = stored;
		tick(w, 20);
		return r.storedEnergy - stored;
	}

	@Test
	void reactorBurnsOnlyWithRedstoneUraniumEnoughFluidsAndRoom() throws Exception {
		Item u = MCICraft.itemingotUranium;
		int wa = MCICraft.WaterPerFuel, hw = MCICraft.HeavyWaterPerFuel;
		// At exactly one fuel's MJ of room left, the last assertion shows that no fuel burns.
		float room = MCICraft.MaxReactorStoredEnergy - MCICraft.MJPerFuel;
		assertEquals(MCICraft.MJPerFuel, burn(true, u, wa, hw, 0));
		assertEquals(0, burn(false, u, wa, hw, 0));
		assertEquals(0, burn(true, Items.field_151042_j, wa, hw, 0));
		assertEquals(0, burn(true, u, wa - 1, hw, 0));
		assertEquals(0, burn(true, u, wa, hw - 1, 0));
		assertEquals(0, burn(true, u, wa, hw, room));
	}

	@Test
	void reactorAddsPlutoniumUpToAFullStackAndNoneWhenItIsSwitchedOff() throws Exception {
		eltato.mcicraft.TestHost.load();
		TileReactor[] r = new TileReactor[2];
		Item plutonium = MCICraft.itemPlutonium;
		for (int i = 0; i < 2; i++) {
			World w = world();
			// Every nextFloat returns 0, so any chance roll in these 20 ticks has a fixed outcome.
			w.field_73012_v = new java.util.Random() {
				public float nextFloat() { return 0; }
			};
			r[i] = reactor(w, new ItemStack(MCICraft.itemingotUranium), MCICraft.WaterPerFuel, MCICraft.HeavyWaterPerFuel);
			// The first run starts with a full stack of 64 in slot 1, the second with an empty
			// slot.
			r[i].func_70299_a(1, i == 0 ? new ItemStack(plutonium, 64) : null);
			// In the second run the plutonium item is null while ticking, and slot 1 must stay
			// empty.
			MCICraft.itemPlutonium = i == 0 ? plutonium : null;
			try {
				tick(w, 20);
			} finally {
				MCICraft.itemPlutonium = plutonium;
			}
			// The energy is made in both runs, whatever happens in the plutonium slot.
			assertEquals(MCICraft.MJPerFuel, r[i].storedEnergy);
		}
		assertEquals(64, r[0].func_70301_a(1).field_77994_a);
		assertNull(r[1].func_70301_a(1));
	}

	@Test
	void reactorSendsPowerOnlyToPowerPipesAndEnergyHandlers() throws Exception {
		World w = world();
		TileReactor r = put(w, blockReactor, 0, 10, 0);
		Pipe power = set(w, new Pipe(PipeType.POWER), -1, 10, 0), item = set(w, new Pipe(PipeType.ITEM), 0, 10, -1);
		Rf rf = set(w, new Rf(), 1, 10, 0);
		r.storedEnergy = 1000;
		tick(w, 1);
		assertEquals(0, item.ph.getEnergyStored());
		assertEquals(100, power.ph.getEnergyStored());
		// The power pipe takes 100 MJ and returns 2, and the remaining 902 MJ reaches the RF
		// handler as 9020 RF.
		assertEquals((1000 - 100 + 2) * 10, rf.rf, "a power pipe gives 2 MJ back");
		assertEquals(0, r.storedEnergy);
	}
}
