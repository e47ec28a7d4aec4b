/*
 * Exercises the core mod end to end on worlds built through TestHost, whose load runs only once
 * per test run, so registries and settings are shared by every test here. The settings checks read
 * the config file that loading wrote, while the start tests rerun this class's main in a separate
 * Java process with a custom settings.conf and assert on what it prints. The world tests fill
 * ground, place blocks as a player would, tick the world, and check blocks, entities and screen
 * text. Static mod settings changed by a test are set back in a finally block so later tests see
 * the defaults. placeLoadedMole is also used by CoreRulesTest.
 */
package eltato.mcicraft.core;

import static eltato.mcicraft.TestHost.fill;
import static eltato.mcicraft.TestHost.place;
import static eltato.mcicraft.TestHost.player;
import static eltato.mcicraft.TestHost.tick;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.GameData;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import eltato.mcicraft.TestHost;
import eltato.mcicraft.api.MCIAPI;
import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.client.gui.GUIContainerMole;
import eltato.mcicraft.core.client.render.RenderNukePrimed;
import eltato.mcicraft.core.entity.EntityNukePrimed;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.OreDictionary;

/** One test per job of the core mod, through the mod as the stand-in host loads it. */
public class CoreJobsTest {

	/**
	 * Scans every registered recipe and compares the item of its output stack with the block's
	 * item, returning true at the first match and false if none match.
	 */
	static boolean hasRecipeFor(Block block) {
		for (IRecipe recipe : GameRegistry.recipes)
			if (recipe.func_77571_b().func_77973_b() == Item.func_150898_a(block))
				return true;
		return false;
	}

	@Test
	void loadingWritesSettingsAndRegistersTheMod() throws Exception {
		// Only the first call loads the mods and creates the config directory; later calls reuse
		// that directory, so the file read next is the one written by that first load.
		TestHost.load();
		String conf = new String(Files.readAllBytes(new File(TestHost.configDir, "mcicraft/settings.conf").toPath()));
		// Each entry is the full key=value text as written by default, so both the key name and
		// its default value must match; the key is also the failure message.
		for (String key : new String[] {"I:oreUranium.id=1", "I:blockNuke.id=1", "I:blockMole.id=1", "I:blockMassAccelerator.id=1",
				"I:blockSlowdownBlock.id=1", "I:ingotUranium.id=1", "I:itemPlutonium.id=1", "B:Uranium.Enabled=true",
				"I:Uranium.MinDepth=15", "D:Accelerator_MaxMotion=5.0", "I:Accelerator_UpdateEveryXTicks=2"})
			assertTrue(conf.contains(key), key);
		// Checks the registered creative tab name, the registry names of a block and an item, and
		// that the nuke and mole have recipes.
		assertEquals("MCI Craft", LanguageRegistry.instance().getStringLocalization("itemGroup.tabMCICraft"));
		assertSame(MCICraft.blockNuke, GameData.blockRegistry.get("mcicraft:nuke"));
		assertSame(MCICraft.itemPlutonium, GameData.itemRegistry.get("mcicraft:plutonium"));
		assertTrue(hasRecipeFor(MCICraft.blockNuke) && hasRecipeFor(MCICraft.blockMole));
		// The first ore dictionary entry for each name must carry the mod's own item, which fails
		// if the entry was added before that item existed.
		assertSame(Item.func_150898_a(MCICraft.blockoreUranium), OreDictionary.getOres("oreUranium").get(0).func_77973_b());
		assertSame(MCICraft.itemingotUranium, OreDictionary.getOres("ingotUranium").get(0).func_77973_b());
	}

	/** The start, then how many ore entries and recipe ingredients are stacks with no item. */
	public static void main(String[] args) throws Exception {
		// The loader's main receives the config directory passed by start; its printed output is
		// what the start tests search for "Block: ..." lines and "Ran 100 ticks".
		cpw.mods.fml.common.Loader.main(args);
		int empty = 0;
		// An ore entry or recipe pattern entry whose item is null counts once; with ingredients
		// switched off in the settings, a recipe built from a disabled item would add to this
		// count.
		for (String ore : new String[] {"ingotUranium", "oreUranium"})
			for (ItemStack stack : OreDictionary.getOres(ore))
				empty += stack.func_77973_b() == null ? 1 : 0;
		// Each registered recipe is read as a shaped ore recipe, and only its pattern entries that
		// are item stacks are checked.
		for (IRecipe recipe : GameRegistry.recipes)
			for (Object o : ((net.minecraftforge.oredict.ShapedOreRecipe) recipe).pattern)
				empty += o instanceof ItemStack && ((ItemStack) o).func_77973_b() == null ? 1 : 0;
		System.out.println("Stacks with no item: " + empty);
	}

	/** Runs main as its own program with these settings and returns what it printed. */
	static String start(String settings) throws Exception {
		// Each call gets a new temp directory, so the settings written here are the only ones that
		// child process can read.
		File dir = Files.createTempDirectory("mcicraft").toFile();
		new File(dir, "mcicraft").mkdirs();
		Files.write(new File(dir, "mcicraft/settings.conf").toPath(), settings.getBytes());
		// The child uses the same Java binary and class path as the test, so it loads the same mod
		// classes; error output is merged into the same stream so that warnings are captured too.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				CoreJobsTest.class.getName(), dir.getPath()).redirectErrorStream(true).start();
		// All output is read before waitFor, so the child cannot stall on a full output pipe while
		// the test waits for it to exit; a non-zero exit fails with the output as the message.
		String out = new String(readAll(p));
		assertEquals(0, p.waitFor(), out);
		return out;
	}

	/** The start, run as its own program: with the nuke switched off in settings.conf it registers no nuke. */
	@Test
	void startWithNukeDisabledRegistersNoNuke() throws Exception {
		// The settings use the config file's category syntax: a block category holding
		// I:blockNuke.id=0, which switches the nuke off.
		String out = start("block {\n    I:blockNuke.id=0\n}\n");
		assertTrue(out.contains("MCICraft: Warning: Nuclear Bomb is disabled"), out);
		assertFalse(out.contains("Block: mcicraft:nuke"), out);
		// The mole must still register and the run must reach 100 ticks, so switching one block
		// off does not stop the load.
		assertTrue(out.contains("Block: mcicraft:mole") && out.contains("Ran 100 ticks"), out);
	}

	/** With what other parts are made of switched off, no ore entry or recipe holds a stack with no item. */
	@Test
	void startWithIngredientsDisabledLeavesNoStackWithoutAnItem() throws Exception {
		// Switches off the uranium ore, power storage and heavy water blocks and the uranium ingot
		// and plutonium items, i.e. things other recipes and ore entries are built from.
		String out = start("block {\n    I:oreUranium.id=0\n    I:powerstorage.id=0\n    I:blockHeavyWater.id=0\n}\n"
				+ "item {\n    I:ingotUranium.id=0\n    I:itemPlutonium.id=0\n}\n");
		assertTrue(out.contains("Stacks with no item: 0") && out.contains("Ran 100 ticks"), out);
		// Both the heavy water block and its bucket report as disabled, although only the block id
		// was set to 0.
		assertTrue(out.contains("Warning: Heavy Water is disabled") && out.contains("Warning: Bucket (Heavy Water) is disabled"), out);
	}

	static byte[] readAll(Process p) throws Exception {
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// read returns -1 at end of stream, which ends the loop; each chunk of up to 4096 bytes is
		// appended in order.
		for (int n; (n = p.getInputStream().read(buf)) > 0;)
			bytes.write(buf, 0, n);
		return bytes.toByteArray();
	}

	@Test
	void uraniumOreGrowsInStoneBetweenItsDepths() throws Exception {
		World world = player(0, 0, 0).field_70170_p;
		// Fills a 16 by 71 by 16 column of the fill block over chunk 0, 0, so generation for that
		// chunk has something to replace.
		fill(world, Blocks.field_150348_b, 0, 0, 0, 15, 70, 15);
		GameRegistry.generateWorld(0, 0, world, null, null);
		int ore = 0;
		// Scans two blocks past each side of the column and up to y 79, so ore placed outside the
		// filled column would still be found and reported.
		for (int x = -2; x < 18; x++)
			for (int y = 0; y < 80; y++)
				for (int z = -2; z < 18; z++)
					if (world.func_147439_a(x, y, z) == MCICraft.blockoreUranium) {
						ore++;
						// Every ore block must lie between the configured depths, lower bound
						// included and upper bound excluded.
						assertTrue(y >= MCICraft.worldGen_Uranium_MinDepth && y < MCICraft.worldGen_Uranium_MaxDepth, "y " + y);
						assertTrue(x >= 0 && x < 16 && z >= 0 && z < 16, "outside the stone");
					}
		assertTrue(ore > 0);

		// A second, new world with the same fill, so the ore from the first run cannot affect the
		// check.
		World off = player(0, 0, 0).field_70170_p;
		fill(off, Blocks.field_150348_b, 0, 0, 0, 15, 70, 15);
		// The switch is a static setting shared by all tests, so it is set back in the finally
		// block even when generation throws.
		MCICraft.worldGen_Uranium_Enabled = false;
		try {
			GameRegistry.generateWorld(0, 0, off, null, null);
		} finally {
			MCICraft.worldGen_Uranium_Enabled = true;
		}
		// With generation switched off, every block of the filled column must still be the fill
		// block.
		for (int y = 0; y < 71; y++)
			for (int x = 0; x < 16; x++)
				for (int z = 0; z < 16; z++)
					assertSame(Blocks.field_150348_b, off.func_147439_a(x, y, z));
	}

	/** A mole placed by a player west of it, loaded, switched on from its screen and left to dig east. */
	static TileMole placeLoadedMole(EntityPlayer player, boolean coal) {
		World world = player.field_70170_p;
		// Fills the ground from x -1 to 40 so the mole has blocks to dig eastward for 40 blocks,
		// then clears its own spot so the player can place it there.
		fill(world, Blocks.field_150348_b, -1, 7, -3, 40, 13, 3);
		world.func_147468_f(0, 10, 0);
		// Yaw 270 has the player facing toward positive x, which places the mole facing back
		// toward the player, as the test expects with metadata 4.
		player.field_70177_z = 270;
		place(player, MCICraft.blockMole, 0, 10, 0);
		TileMole mole = (TileMole) world.func_147438_o(0, 10, 0);
		// Without the stack in slot 27 the mole has no fuel; moleWithoutFuelDoesNothing in
		// CoreRulesTest uses that case.
		if (coal)
			mole.func_70299_a(27, new ItemStack(Items.field_151044_h, 64));
		// Slots 29, 35 and 39 hold the materials the mole spends on the tunnel; the dig test
		// checks that 35 and 39 drop below 64.
		mole.func_70299_a(29, new ItemStack(Blocks.field_150364_r, 64));
		mole.func_70299_a(35, new ItemStack(Blocks.field_150448_aq, 64));
		mole.func_70299_a(39, new ItemStack(Blocks.field_150478_aa, 64));
		return mole;
	}

	@Test
	void moleDigsAFramedRailedTunnelFromItsScreen() throws Exception {
		EntityPlayer player = player(-3, 10, 0.5);
		World world = player.field_70170_p;
		TileMole mole = placeLoadedMole(player, true);
		// Metadata 4 is the facing the mole takes when placed by a player standing west of it.
		assertEquals(4, world.func_72805_g(0, 10, 0), "faces the player");
		RenderBlocks renderer = new RenderBlocks(world);
		// Rendering the mole through its registered render type must succeed and draw six faces.
		assertTrue(RenderingRegistry.renderWorldBlock(renderer, world, 0, 10, 0, MCICraft.blockMole, MCICraft.blockMole.func_149645_b()));
		assertEquals(6, renderer.faces);

		// Using the block opens its screen on the client, which the next line reads back as the
		// mole's screen.
		MCICraft.blockMole.func_149727_a(world, 0, 10, 0, player, 1, 0, 0, 0);
		GUIContainerMole screen = (GUIContainerMole) Minecraft.func_71410_x().field_71462_r;
		// The screen is centred, so left and top are the offsets of its 176 by 222 background; the
		// mouse positions below are taken relative to them.
		int left = (screen.field_146294_l - 176) / 2, top = (screen.field_146295_m - 222) / 2;
		player.func_70071_h_();
		// Drawing with the mouse at that spot must show the mode and steam text; the drawn strings
		// are copied so later draws do not change the list.
		screen.func_73863_a(left + 34, top + 20, 0);
		List<String> shown = new ArrayList<String>(Minecraft.func_71410_x().field_71466_p.drawn);
		assertTrue(shown.contains("Mode: OFF") && shown.contains("Steam:0/45"), shown.toString());
		// Clicking that spot switches the mole on and closes the screen.
		screen.func_73864_a(left + 61, top + 3, 0);
		assertTrue(mole.isOn);
		assertNull(Minecraft.func_71410_x().field_71462_r);

		tick(world, 3000);
		int x = 0;
		// Walks east from x 0 until the mole block is found; for example a mole at x 7 ends the
		// loop with x = 7, and a mole past x 39 fails the test.
		while (world.func_147439_a(x, 10, 0) != MCICraft.blockMole)
			assertTrue(++x < 40, "mole not found");
		assertTrue(x >= 5, "moved " + x);
		// The same tile entity object moves with the block, so its state and inventory go with it.
		assertSame(mole, world.func_147438_o(x, 10, 0));
		// Checks the blocks it left behind: under and beside the first dug spot, above it, above
		// the start, and the dug spot itself now empty.
		assertSame(Blocks.field_150448_aq, world.func_147439_a(1, 9, 0));
		assertSame(Blocks.field_150422_aJ, world.func_147439_a(1, 9, -1));
		assertSame(Blocks.field_150344_f, world.func_147439_a(1, 11, 0));
		assertSame(Blocks.field_150478_aa, world.func_147439_a(0, 11, 0));
		assertSame(Blocks.field_150350_a, world.func_147439_a(1, 10, 0));
		// The first dug block went into storage slot 0.
		assertSame(Item.func_150898_a(Blocks.field_150348_b), mole.func_70301_a(0).func_77973_b());
		assertTrue(mole.func_70301_a(35).field_77994_a < 64 && mole.func_70301_a(39).field_77994_a < 64);
	}

	@Test
	void moleStateSurvivesNbtAndBreakingDropsItsInventory() throws Exception {
		EntityPlayer player = player(-3, 10, 0.5);
		TileMole mole = placeLoadedMole(player, true);
		mole.turnOn(true);
		NBTTagCompound saved = new NBTTagCompound();
		// Writes the turned-on mole to a tag and reads it into a new tile entity, which must then
		// be on and hold the same slot stacks, compared through their text form.
		mole.func_145841_b(saved);
		TileMole loaded = new TileMole();
		loaded.func_145839_a(saved);
		assertTrue(loaded.isOn);
		for (int slot : new int[] {27, 29, 35, 39})
			assertEquals(mole.func_70301_a(slot).toString(), loaded.func_70301_a(slot).toString());

		World world = player.field_70170_p;
		// Breaking the block with false still drops the inventory, so the drops come from the
		// mole's own break handling.
		world.func_147480_a(0, 10, 0, false);
		int dropped = 0;
		for (Entity e : world.field_72996_f)
			if (e instanceof EntityItem)
				dropped += ((EntityItem) e).func_92059_d().field_77994_a;
		// The four stacks of 64 placed by placeLoadedMole give 4 * 64 = 256 dropped items in
		// total.
		assertEquals(4 * 64, dropped);
	}

	@Test
	void nukePrimedByALeverExplodesAfter80Ticks() throws Exception {
		EntityPlayer player = player(-3, 11, 0.5);
		World world = player.field_70170_p;
		// Ground of the fill block from y 0 to 9, 20 blocks around the nuke, plus one block far
		// out at x 41 that must survive the blast.
		fill(world, Blocks.field_150348_b, -20, 0, -20, 20, 9, 20);
		world.func_147465_d(41, 10, 0, Blocks.field_150348_b, 0, 2);
		place(player, MCICraft.blockNuke, 0, 10, 0);
		// The block placed beside the nuke is activated by the player, which must replace the nuke
		// block with air and spawn the primed nuke as the world's first entity.
		world.func_147465_d(1, 10, 0, Blocks.field_150442_at, 0, 3);
		Blocks.field_150442_at.func_149727_a(world, 1, 10, 0, player, 1, 0, 0, 0);
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 10, 0));
		EntityNukePrimed nuke = (EntityNukePrimed) world.field_72996_f.get(0);

		// After 80 ticks the nuke is still alive and the ground below intact; the 81st tick makes
		// it explode.
		tick(world, 80);
		assertFalse(nuke.field_70128_L);
		assertSame(Blocks.field_150348_b, world.func_147439_a(0, 9, 0));
		tick(world, 1);
		assertTrue(nuke.field_70128_L);
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 9, 0));
		// The crater reaches 15 blocks out and 5 down, but the block 41 blocks away stays.
		assertSame(Blocks.field_150350_a, world.func_147439_a(15, 5, 15));
		assertSame(Blocks.field_150348_b, world.func_147439_a(41, 10, 0));

		RenderNukePrimed render = (RenderNukePrimed) RenderingRegistry.entityRenderers.get(EntityNukePrimed.class);
		// Rendering the primed nuke must add vertices to the shared tessellator.
		int before = Tessellator.field_78398_a.vertices;
		render.func_76986_a(nuke, 0, 0, 0, 0, 0);
		assertTrue(Tessellator.field_78398_a.vertices > before);
	}

	static EntityItem itemIn(World world, double x, double y, double z) {
		// Spawns a single item entity at the given spot, added to the world so that ticks move it.
		EntityItem item = new EntityItem(world, x, y, z, new ItemStack(Items.field_151044_h));
		world.func_72838_d(item);
		return item;
	}

	@Test
	void massAcceleratorPushesAlongItsFacingUpToMaxMotion() throws Exception {
		EntityPlayer player = player(-3, 10, 0.5);
		World world = player.field_70170_p;
		// A floor for the items to run on, long enough for the 30 blocks placed eastward.
		fill(world, Blocks.field_150348_b, -5, 8, -2, 60, 9, 6);
		player.field_70177_z = 270;
		// The player faces east (yaw 270) for each placement, giving metadata 5 on the first
		// block.
		for (int x = 0; x < 30; x++)
			place(player, MCICraft.blockMassAccelerator, x, 10, 0);
		assertEquals(5, world.func_72805_g(0, 10, 0), "faces east");
		EntityItem item = itemIn(world, 0.5, 10.1, 0.5);
		double topSpeed = 0;
		// Tracks the highest x motion over 12 ticks: it must pass one step of acceleration but
		// never exceed the configured cap, and no z motion may be added.
		for (int i = 0; i < 12; i++) {
			tick(world, 1);
			topSpeed = Math.max(topSpeed, item.field_70159_w);
		}
		assertTrue(item.field_70165_t > 5, "x " + item.field_70165_t);
		assertTrue(topSpeed > MCICraft.setting_Accelerator_IncMotion && topSpeed <= MCICraft.setting_Accelerator_MaxMotion, "speed " + topSpeed);
		assertEquals(0, item.field_70179_y, 1e-9);

		// Pitch -90 has the player looking straight up, which places a block facing up, metadata
		// 1.
		player.field_70125_A = -90;
		place(player, MCICraft.blockMassAccelerator, 0, 10, 5);
		assertEquals(1, world.func_72805_g(0, 10, 5), "faces up");
		EntityItem lifted = itemIn(world, 0.5, 10.1, 5.5);
		tick(world, 4);
		// In 4 ticks the item on the upward block must rise above y 10.5.
		assertTrue(lifted.field_70163_u > 10.5, "y " + lifted.field_70163_u);
	}

	@Test
	void slowdownBlockSlowsWhatPassesThrough() throws Exception {
		EntityPlayer player = player(-3, 10, 0.5);
		World world = player.field_70170_p;
		fill(world, Blocks.field_150348_b, -5, 8, -2, 10, 9, 2);
		place(player, MCICraft.blockSlowdownBlock, 1, 10, 0);
		// Two items with the same x motion, one at z 0.5 in the row of the slowdown block and one
		// at z 1.5 beside it, so only the first passes through.
		EntityItem slowed = itemIn(world, 0.5, 10, 0.5), free = itemIn(world, 0.5, 10, 1.5);
		slowed.field_70159_w = free.field_70159_w = 0.6;
		tick(world, 1);
		// One tick through the block must leave less than half the x motion of the item that did
		// not pass through it.
		assertTrue(slowed.field_70159_w < free.field_70159_w / 2, slowed.field_70159_w + " vs " + free.field_70159_w);
	}

	/** A block of the test's own that takes 64-bit redstone values, as another mod's would. */
	static class Receiver extends Block implements IMCIRedstone64In {
		/**
		 * Each call overwrites all three fields, so they hold only the last delivery.
		 */
		long value;
		ForgeDirection side;
		byte hops;

		Receiver() {
			super(Material.field_151576_e);
		}

		public void recieveR64Value(World w, int x, int y, int z, long value, ForgeDirection fd, byte hopcount) {
			this.value = value;
			this.side = fd;
			this.hops = hopcount;
		}
	}

	@Test
	void apiDeliversA64BitValueToAReceivingNeighbour() throws Exception {
		World world = player(0, 0, 0).field_70170_p;
		Receiver receiver = new Receiver();
		world.func_147465_d(3, 5, 0, receiver, 0, 2);
		// A plain block next to the receiver, used to check that a block that does not take the
		// value is refused.
		world.func_147465_d(2, 5, 1, Blocks.field_150348_b, 0, 2);
		// Sending with hop count 2 must arrive with 3, so the API adds one hop on delivery.
		assertTrue(MCIAPI.sendR64toBlock(world, 3, 5, 0, 0x123456789ABCL, ForgeDirection.EAST, (byte) 2));
		assertEquals(0x123456789ABCL, receiver.value);
		assertEquals(ForgeDirection.EAST, receiver.side);
		assertEquals(3, receiver.hops);
		// The overload without a hop count also returns false for a block that cannot receive.
		assertFalse(MCIAPI.sendR64toBlock(world, 2, 5, 1, 1L, ForgeDirection.EAST));
		// From 3, 5, 1 side 2 points toward negative z, to 3, 5, 0, where the receiver is, so it
		// is found as a receiving neighbour.
		assertTrue(MCIAPI.isR64In(world, 3, 5, 1, 2));
	}
}
