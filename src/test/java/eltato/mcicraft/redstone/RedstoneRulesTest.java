package eltato.mcicraft.redstone;

import static eltato.mcicraft.redstone.MCICraft_Redstone.*;
import static eltato.mcicraft.redstone.RedstoneJobsTest.*;
import static eltato.mcicraft.TestHost.tick;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import eltato.mcicraft.core.PacketMCI;
import eltato.mcicraft.redstone.blocks.TileRedstoneSignalExtenderAdv;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** The rules the redstone jobs rest on. Blocks sit as in RedstoneJobsTest: back z-1, front z+1, left x+1, right x-1. */
public class RedstoneRulesTest {

	@BeforeAll
	static void loaded() throws Exception {
		load();
	}

	/** Ticks stay within 1..200 whether typed, sent or loaded (the clock divides by them). */
	@Test
	void ticksAreClampedTo1Through200() throws Exception {
		EntityPlayer p = placed(blockRedstoneClockAdv);
		List<String> shown = setTicks(p, "500");
		assertTrue(shown.contains("200") && shown.contains("Current: 200 ticks"), shown.toString());
		TileRedstoneSignalExtenderAdv tile = (TileRedstoneSignalExtenderAdv) p.field_70170_p.func_147438_o(0, 10, 0);
		// A sent 0 is raised to 1.
		PacketMCI.sendGeneral(0, 10, 0, (short) 0);
		assertEquals(1, tile.ticks);
		NBTTagCompound saved = new NBTTagCompound();
		// A saved 999 loads as 200.
		saved.func_74768_a("ticks", 999);
		tile.func_145839_a(saved);
		assertEquals(200, tile.ticks);
	}

	/** Only a rising back input toggles: not a held one re-read on a neighbour change, a falling one or a side input. */
	@Test
	void latchTogglesOnRisingBackInputOnly() throws Exception {
		World w = placed(blockRedstoneToggleLatch2Output).field_70170_p;
		lever(w, 0, -1);
		tick(w, 2);
		assertEquals("10", outs(w));
		// Setting a block on top changes a neighbour while the back input is still held.
		w.func_147449_b(0, 11, 0, Blocks.field_150348_b);
		tick(w, 2);
		assertEquals("10", outs(w));
		// Switching the lever off gives a falling input.
		lever(w, 0, -1);
		tick(w, 2);
		assertEquals("10", outs(w));
		// A rising input on the side.
		lever(w, 1, 0);
		tick(w, 2);
		assertEquals("10", outs(w));
	}

	/** The two lines run at once and apart, one way: nothing comes out of the back or left, nothing goes in at the front or right. */
	@Test
	void crossoverLinesAreIndependentAndOneWay() throws Exception {
		World w = placed(blockRedstoneCrossover).field_70170_p;
		lever(w, 0, -1);
		lever(w, 1, 0);
		tick(w, 2);
		assertEquals("11", outs(w));
		// The outputs power neither input side.
		assertFalse(powered(w, 0, -1) || powered(w, 1, 0));
		lever(w, 0, -1);
		tick(w, 2);
		assertEquals("01", outs(w));
		lever(w, 1, 0);
		lever(w, 0, 1);
		lever(w, -1, 0);
		tick(w, 2);
		// With only the front and right levers on, the meta bits above the lowest two stay 0.
		assertEquals(0, w.func_72805_g(0, 10, 0) >> 2);
	}
}
