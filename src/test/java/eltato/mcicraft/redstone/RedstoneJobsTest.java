package eltato.mcicraft.redstone;

import static eltato.mcicraft.TestHost.place;
import static eltato.mcicraft.TestHost.player;
import static eltato.mcicraft.TestHost.tick;
import static eltato.mcicraft.redstone.MCICraft_Redstone.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cpw.mods.fml.client.registry.RenderingRegistry;
import eltato.mcicraft.TestHost;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.blocks.TileRedstoneWireless;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/**
 * One test per job of the redstone mod, through the mod as the stand-in host loads it. A block
 * placed at 0,10,0 by the player north of it faces south: back z-1, front z+1, left x+1, right x-1.
 */
public class RedstoneJobsTest {

	@BeforeAll
	static void load() throws Exception {
		TestHost.load();
	}

	static EntityPlayer placed(Block block) throws Exception {
		EntityPlayer p = player(0.5, 10, -3);
		place(p, block, 0, 10, 0);
		return p;
	}

	/** Toggles the lever at x, 10, z, setting one there first. */
	static void lever(World w, int x, int z) {
		// A lever already there is kept, so its on or off state carries from one call to the next.
		if (w.func_147439_a(x, 10, z) != Blocks.field_150442_at)
			w.func_147465_d(x, 10, z, Blocks.field_150442_at, 0, 3);
		Blocks.field_150442_at.func_149727_a(w, x, 10, z, null, 1, 0, 0, 0);
	}

	static boolean powered(World w, int x, int z) {
		return w.func_72864_z(x, 10, z);
	}

	/** Whether the front and the right of the block at 0,10,0 are powered, as "10" for front only. */
	static String outs(World w) {
		return (powered(w, 0, 1) ? "1" : "0") + (powered(w, -1, 0) ? "1" : "0");
	}

	static GuiScreen open(EntityPlayer p, int x, int z) {
		World w = p.field_70170_p;
		w.func_147439_a(x, 10, z).func_149727_a(w, x, 10, z, p, 1, 0, 0, 0);
		p.func_70071_h_();
		return Minecraft.func_71410_x().field_71462_r;
	}

	/** Clicks at x, y inside a screen of size w by h. */
	static void click(GuiScreen s, int w, int h, int x, int y) {
		// The screen is drawn centred, so its left edge is (width - w) / 2; a width of 300 with w
		// 140 puts x 60 at 140.
		s.func_73864_a((s.field_146294_l - w) / 2 + x, (s.field_146295_m - h) / 2 + y, 0);
	}

	static void type(GuiScreen s, String text) {
		for (char c : text.toCharArray())
			s.func_73869_a(c, 0);
	}

	static List<String> shown(EntityPlayer p) {
		p.func_70071_h_();
		Minecraft.func_71410_x().field_71462_r.func_73863_a(0, 0, 0);
		// Returns a copy of the strings the font renderer recorded while drawing.
		return new ArrayList<String>(Minecraft.func_71410_x().field_71466_p.drawn);
	}

	/** Types ticks into the advanced block's screen, presses Update and gives what the screen shows. */
	static List<String> setTicks(EntityPlayer p, String ticks) {
		GuiScreen s = open(p, 0, 0);
		type(s, ticks);
		// This is the Update button, at 60, 25 of the 140 by 50 screen.
		click(s, 140, 50, 60, 25);
		return shown(p);
	}

	/** Draws the block at x,10,0 with its handler: "faces/vertices", then each torch (F front, R right) and 1 if lit. */
	static String draw(World w, Block b, int x) {
		final StringBuilder t = new StringBuilder();
		RenderBlocks r = new RenderBlocks(w) {
			@Override
			public boolean func_147747_a(Block b, double x, double y, double z, double dx, double dz, int meta) {
				// The block sits at z 0, so a torch placed beyond z 0.1 is toward the front (z+1);
				// any other torch is the right-hand one.
				t.append(z > 0.1 ? " F" : " R").append(meta);
				return super.func_147747_a(b, x, y, z, dx, dz, meta);
			}
		};
		// The tessellator's count runs on across draws, so only the difference belongs to this
		// block.
		int v = Tessellator.field_78398_a.vertices;
		assertTrue(RenderingRegistry.renderWorldBlock(r, w, x, 10, 0, b, b.func_149645_b()));
		return r.faces + "/" + (Tessellator.field_78398_a.vertices - v) + t;
	}

	@Test
	void wirelessLinkedFromItsScreenCarriesALeverUntilTheInputIsBroken() throws Exception {
		EntityPlayer p = placed(blockRedstoneWireless);
		World w = p.field_70170_p;
		place(p, blockRedstoneWireless, -12, 10, 0);
		GuiScreen s = open(p, 0, 0);
		assertTrue(shown(p).contains("Pos: (0 , 10 , 0)"));
		// The target's x, y and z are typed in turn, and the last click links to them.
		type(s, "-12");
		click(s, 180, 100, 15, 55);
		type(s, "10");
		click(s, 180, 100, 15, 75);
		type(s, "0");
		click(s, 180, 100, 60, 35);
		assertTrue(shown(p).contains("Target: (-12 , 10 , 0)"));
		// Stands 3 north of the second block, as for the first, to open its screen.
		p.func_70107_b(-11.5, 10, -3);
		s = open(p, -12, 0);
		// Switches the second block's mode; the button then offers Switch to Input, so that block
		// is an output.
		click(s, 180, 100, 60, 57);
		shown(p); // the button, drawn first, shows the synced mode from the next frame on
		assertTrue(shown(p).contains("Switch to Input"));

		// The lever at x-1 sits on the right of the input at 0, 10, 0.
		lever(w, -1, 0);
		tick(w, 1);
		// The output powers all four sides around -12, 10, 0.
		assertTrue(powered(w, -13, 0) && powered(w, -11, 0) && powered(w, -12, 1) && powered(w, -12, -1));
		lever(w, -1, 0);
		tick(w, 1);
		assertFalse(powered(w, -13, 0) || powered(w, -11, 0) || powered(w, -12, 1) || powered(w, -12, -1));

		lever(w, -1, 0);
		tick(w, 1);
		// Breaks the input block without a drop.
		w.func_147480_a(0, 10, 0, false);
		tick(w, 1);
		assertFalse(powered(w, -11, 0), "a broken input turns its output off");
		place(p, blockRedstoneWireless, 0, 10, 4);
		((TileRedstoneWireless) w.func_147438_o(0, 10, 4)).HandlePacket_XYZ(w, 0, 10, 4, -12, 10, 0);
		lever(w, -1, 4);
		tick(w, 1);
		assertTrue(powered(w, -11, 0), "another input still works");
	}

	@Test
	void advancedExtenderHoldsAOneTickPulseForItsTicks() throws Exception {
		EntityPlayer p = placed(blockRedstoneSignalExtenderAdv);
		World w = p.field_70170_p;
		open(p, 0, 0);
		assertTrue(shown(p).contains("Current: 20 ticks"));
		assertTrue(setTicks(p, "30").contains("Current: 30 ticks"));
		// Switching the lever on and then off a tick later makes a one-tick pulse.
		lever(w, 0, -1);
		tick(w, 1);
		lever(w, 0, -1);
		tick(w, 30);
		// The output is still on 30 ticks after the pulse and off one tick later.
		assertTrue(powered(w, 0, 1));
		tick(w, 1);
		assertFalse(powered(w, 0, 1));
	}

	@Test
	void advancedClockTurnsOnEveryItsTicks() throws Exception {
		EntityPlayer p = placed(blockRedstoneClockAdv);
		World w = p.field_70170_p;
		assertTrue(setTicks(p, "10").contains("Current: 10 ticks"));
		tick(w, 5);
		int last = -1, rises = 0;
		for (int t = 0; t < 40; t++) {
			boolean was = powered(w, 0, 1);
			tick(w, 1);
			if (!was && powered(w, 0, 1)) {
				// Rises must be exactly 10 ticks apart, and 40 ticks leave room for at least 3 of
				// them.
				assertTrue(last < 0 || t - last == 10, "rose at " + last + " and " + t);
				last = t;
				rises++;
			}
		}
		assertTrue(rises >= 3, "rises " + rises);
	}

	@Test
	void toggleLatchSwapsItsOutputsOnEachRisingInput() throws Exception {
		World w = placed(blockRedstoneToggleLatch2Output).field_70170_p;
		tick(w, 2);
		assertEquals("01", outs(w));
		assertTrue(draw(w, blockRedstoneToggleLatch2Output, 0).endsWith(" F0 R1"));
		lever(w, 0, -1);
		tick(w, 2);
		assertEquals("10", outs(w));
		assertTrue(draw(w, blockRedstoneToggleLatch2Output, 0).endsWith(" F1 R0"));
		// The first of these switches the lever off and leaves the outputs as they are; the second
		// is a new rise and swaps them back.
		lever(w, 0, -1);
		tick(w, 2);
		lever(w, 0, -1);
		tick(w, 2);
		assertEquals("01", outs(w));
	}

	@Test
	void crossoverCarriesBackToFrontAndLeftToRight() throws Exception {
		World w = placed(blockRedstoneCrossover).field_70170_p;
		lever(w, 0, -1);
		tick(w, 2);
		assertEquals("10", outs(w));
		lever(w, 0, -1);
		lever(w, 1, 0);
		tick(w, 2);
		assertEquals("01", outs(w));
	}

	@Test
	void clientProxyRenderersDrawTheCircuitsAndAdvancedBlocks() throws Exception {
		World w = player(0, 10, -3).field_70170_p;
		// The three render IDs must differ so that each block type gets its own handler.
		assertEquals(3, new HashSet<Integer>(Arrays.asList(MCICraft.IDModelAdvRedstoneBlock, MCICraft.IDModelRedstone, MCICraft.IDModelRedstone3D)).size());
		w.func_147465_d(0, 10, 0, blockRedstoneCrossover, 0, 3);
		w.func_147465_d(2, 10, 0, blockRedstoneClockAdv, 0, 3);
		// base 6 faces and a top, and two torches of 5 faces
		assertTrue(draw(w, blockRedstoneCrossover, 0).startsWith("16/68 "));
		// base 6 faces, then the raised top and its four sides
		assertEquals("6/44", draw(w, blockRedstoneClockAdv, 2));
		RenderBlocks r = new RenderBlocks(w);
		RenderingRegistry.renderInventoryBlock(r, blockRedstoneToggleLatch2Output, 0, MCICraft.IDModelRedstone3D);
		assertEquals(6, r.faces);
	}
}
