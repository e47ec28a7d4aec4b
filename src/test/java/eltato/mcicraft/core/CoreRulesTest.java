/*
 * Checks the narrower rules behind the core jobs: the mole's fuel, stops and storage slots, the
 * screen packets and the number field. The mole tests build on CoreJobsTest.placeLoadedMole, so
 * they start from the same ground and inventory, and call the mole's methods directly.
 */
package eltato.mcicraft.core;

import static eltato.mcicraft.TestHost.player;
import static eltato.mcicraft.TestHost.tick;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

/** The rules the core jobs rest on: the mole's fuel, bedrock stop, run length and storage, the packets, the number field. */
public class CoreRulesTest {

	@Test
	void moleWithoutFuelDoesNothing() throws Exception {
		EntityPlayer player = player(-3, 10, 0.5);
		// false leaves slot 27 empty, so the mole has everything but fuel.
		TileMole mole = CoreJobsTest.placeLoadedMole(player, false);
		mole.turnOn(true);
		tick(player.field_70170_p, 300);
		// After 300 ticks nothing beside the first dug spot has changed, the mole is still at its
		// start and storage slot 0 is empty.
		assertSame(Blocks.field_150348_b, player.field_70170_p.func_147439_a(1, 9, -1));
		assertSame(mole, player.field_70170_p.func_147438_o(0, 10, 0));
		assertNull(mole.func_70301_a(0));
	}

	@Test
	void moleStopsAtBedrockAndAfterSixtyBlocks() throws Exception {
		EntityPlayer player = player(-3, 10, 0.5);
		World world = player.field_70170_p;
		TileMole mole = CoreJobsTest.placeLoadedMole(player, true);
		// Placing bedrock where the tunnel frame would go blocks the first step.
		world.func_147465_d(1, 9, -1, Blocks.field_150357_h, 0, 2);
		mole.turnOn(true);
		tick(world, 300);
		assertSame(Blocks.field_150348_b, world.func_147439_a(1, 10, 0));
		assertSame(mole, world.func_147438_o(0, 10, 0));

		// Clears the next spot and sets progress to 59, so one step is the 60th: the mole moves to
		// x 1, switches off and resets progress to 0.
		world.func_147468_f(1, 10, 0);
		mole.progress = 59;
		mole.doMoleProgress(EnumFacing.EAST, 4);
		assertSame(mole, world.func_147438_o(1, 10, 0));
		assertFalse(mole.isOn);
		assertEquals(0, mole.progress);
	}

	@Test
	void moleStorageFillsPartStacksFirstAndReturnsWhatDoesNotFit() throws Exception {
		TileMole mole = CoreJobsTest.placeLoadedMole(player(-3, 10, 0.5), true);
		// Storage slots 0 to 25 are filled, leaving slot 26 as the only empty storage slot; slot 3
		// then holds 60 of a second block.
		for (int i = 0; i < 26; i++)
			mole.func_70299_a(i, new ItemStack(Blocks.field_150348_b, 64));
		mole.func_70299_a(3, new ItemStack(Blocks.field_150347_e, 60));
		// 30 of that block: 4 top slot 3 up to 64 and the other 26 go to slot 26, so nothing is
		// returned.
		assertEquals(0, mole.transferStack(new ItemStack(Blocks.field_150347_e, 30)));
		assertEquals(64, mole.func_70301_a(3).field_77994_a);
		assertEquals(26, mole.func_70301_a(26).field_77994_a);
		// Slot 26 can take 38 more of the 64, so 26 are returned and slot 26 reaches 64.
		assertEquals(26, mole.transferStack(new ItemStack(Blocks.field_150347_e, 64)));
		assertEquals(64, mole.func_70301_a(26).field_77994_a);
	}

	@Test
	void moleMakesNoPlanksFromLogsOutsideItsWoodSlots() throws Exception {
		TileMole mole = CoreJobsTest.placeLoadedMole(player(-3, 10, 0.5), true);
		// Logs moved from slot 29 to 36 are not counted as wood, so the mole lacks materials and
		// makes no planks.
		mole.func_70299_a(29, null);
		mole.func_70299_a(36, new ItemStack(Blocks.field_150364_r, 64));
		assertFalse(mole.hasMaterials());
		assertEquals(0, mole.storedPlanks);
	}

	/** A block of the test's own that takes both kinds of screen packet. */
	static class Handler extends Block implements IMCIPacketHandler, IMCIPacketHandler_XYZ {
		int[] got;

		Handler() {
			super(Material.field_151576_e);
		}

		public void HandlePacket(World world, int x, int y, int z, short id) {
			// Each call replaces got, so it holds only the last packet.
			got = new int[] {x, y, z, id};
		}

		public void HandlePacket_XYZ(World world, int x, int y, int z, int xCoord, int yCoord, int zCoord) {
			got = new int[] {x, y, z, xCoord, yCoord, zCoord};
		}
	}

	@Test
	void screenPacketsReachTheBlockOnTheServer() throws Exception {
		World world = player(0, 10, 0).field_70170_p;
		Handler handler = new Handler();
		// x -70000 and id -300 are outside a 16-bit or unsigned range, so the packet must carry
		// them as signed values in full.
		world.func_147465_d(-70000, 20, 3, handler, 0, 2);
		PacketMCI.sendGeneral(-70000, 20, 3, (short) -300);
		assertArrayEquals(new int[] {-70000, 20, 3, -300}, handler.got);
		// The XYZ packet must carry large and negative target coordinates unchanged.
		PacketMCI_XYZ.send(-70000, 20, 3, 123456, -1, 7);
		assertArrayEquals(new int[] {-70000, 20, 3, 123456, -1, 7}, handler.got);
	}

	@Test
	void numberFieldTakesDigitsAndMinusOnly() {
		GuiNumberField field = new GuiNumberField(Minecraft.func_71410_x().field_71466_p, 0, 0, 40, 18);
		field.func_146195_b(true);
		// The letter is refused, so "-4a2" leaves "-42"; the backspace with key code 14 then
		// removes the last digit.
		for (char c : "-4a2".toCharArray())
			field.func_146201_a(c, 0);
		assertEquals("-42", field.func_146179_b());
		field.func_146201_a('\b', 14);
		assertEquals("-4", field.func_146179_b());
	}
}
