/*
 * Tests each machine of the machines mod in worlds from TestHost, with small tile entities of the
 * test's own as neighbours to receive RF, fluid or power. world() makes a new world and sets the
 * shared static player, which use and place rely on, so it must be called before them. Screens are
 * opened by using a block, then drawn and read back through draw, whose offsets assume a centred
 * screen of the given size. Static settings such as PowerFormat, MaxPowerTransfer and
 * bucketHeavyWater are changed inside try blocks and set back in finally. Two tests check
 * load-time behaviour in a separate Java process, since the mods load only once per JVM here.
 */
package eltato.mcicraft.machines;

import static eltato.mcicraft.TestHost.fill;
import static eltato.mcicraft.TestHost.place;
import static eltato.mcicraft.TestHost.tick;
import static eltato.mcicraft.machines.MCICraft_Machines.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.jupiter.api.Test;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;
import buildcraft.api.transport.IPipeTile;
import cofh.api.energy.IEnergyHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.registry.GameData;
import eltato.mcicraft.TestHost;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.blocks.*;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.fluids.*;
import net.minecraftforge.oredict.OreDictionary;

/** One test per job of the machines mod, through the mod as the stand-in host loads it. */
public class MachinesJobsTest {
	static final ForgeDirection UP = ForgeDirection.UP;

	/** A neighbour of the test's own that takes all the RF it is offered. */
	static class Rf extends TileEntity implements IEnergyHandler {
		int rf;
		/**
		 * Accepts every offer in full and adds it to rf only when not simulating, so rf is the
		 * total actually delivered.
		 */
		public int receiveEnergy(ForgeDirection f, int max, boolean sim) { if (!sim) rf += max; return max; }
		public int extractEnergy(ForgeDirection f, int max, boolean sim) { return 0; }
		public int getEnergyStored(ForgeDirection f) { return rf; }
		public int getMaxEnergyStored(ForgeDirection f) { return rf; }
		public boolean canConnectEnergy(ForgeDirection f) { return true; }
	}

	/** A pipe of the test's own, of the given type, that takes up to 100 MJ at a time. */
	static class Pipe extends TileEntity implements IPowerReceptor, IPipeTile {
		final PipeType type;
		final PowerHandler ph = new PowerHandler(this, PowerHandler.Type.PIPE);
		Pipe(PipeType type) { this.type = type; ph.configure(0, 100, 1e9, 1e9); ph.setPerdition(ZPC); }
		public PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection s) { return ph.getPowerReceiver(); }
		public void doWork(PowerHandler p) {}
		public World getWorld() { return field_145850_b; }
		public PipeType getPipeType() { return type; }
	}

	/** A fluid handler of the test's own that takes any fluid, counting it by fluid id. */
	static class Tank extends TileEntity implements IFluidHandler {
		/**
		 * Indexed by fluid id, so any fluid sent here must have an id below 16.
		 */
		int[] got = new int[16];
		/**
		 * Accepts the whole offer, counting it only when doFill is true.
		 */
		public int fill(ForgeDirection f, FluidStack r, boolean doFill) { if (doFill) got[r.fluidID] += r.amount; return r.amount; }
		public FluidStack drain(ForgeDirection f, FluidStack r, boolean d) { return null; }
		public FluidStack drain(ForgeDirection f, int m, boolean d) { return null; }
		public boolean canFill(ForgeDirection f, Fluid fl) { return true; }
		public boolean canDrain(ForgeDirection f, Fluid fl) { return false; }
		public FluidTankInfo[] getTankInfo(ForgeDirection f) { return null; }
	}

	static EntityPlayer player;

	/** A new world with the player north of 0, 10, 0, looking south. */
	static World world() throws Exception {
		// Player at z -3, north of the origin, so blocks it places at the origin face north toward
		// it.
		player = TestHost.player(0.5, 10, -3);
		return player.field_70170_p;
	}

	@SuppressWarnings("unchecked")
	static <T extends TileEntity> T put(World w, Block b, int x, int y, int z) {
		// Flag 3 both notifies neighbours and sends the change to clients.
		w.func_147465_d(x, y, z, b, 0, 3);
		return (T) w.func_147438_o(x, y, z);
	}

	static TilePowerStorage storage(World w, int x, float energy) {
		TilePowerStorage s = put(w, blockpowerstorage, x, 10, 0);
		// Sets the stored energy directly, so a test can start a machine's power source at a known
		// amount.
		s.storedEnergy = energy;
		return s;
	}

	static <T extends TileEntity> T set(World w, T tile, int x, int y, int z) {
		// Puts a test tile entity at a spot with no block of its own, so machines find it as a
		// neighbour.
		w.func_147455_a(x, y, z, tile);
		return tile;
	}

	/** The player uses the block (a lever, or a machine to open its screen), then updates. */
	static void use(World w, int x, int y, int z) {
		w.func_147439_a(x, y, z).func_149727_a(w, x, y, z, player, 1, 0, 0, 0);
		// Updating the player afterwards lets a screen opened by the use become the shown screen.
		player.func_70071_h_();
	}

	/** Draws the shown screen (xs by ys) with the mouse at x, y on it and returns what it wrote. */
	static List<String> draw(int xs, int ys, int x, int y) {
		GuiScreen s = Minecraft.func_71410_x().field_71462_r;
		// Adds the centred offsets (width - xs) / 2 and (height - ys) / 2, so x and y are
		// positions on the screen itself.
		s.func_73863_a((s.field_146294_l - xs) / 2 + x, (s.field_146295_m - ys) / 2 + y, 0);
		return new ArrayList<String>(Minecraft.func_71410_x().field_71466_p.drawn);
	}

	/** A solar panel at 0, 10, 0 and a power storage east of it from world time `time`; returns the world. */
	static World solar(long time, boolean covered) throws Exception {
		World w = world();
		// 6000 is noon and 18000 midnight in world time; the cover block sits four blocks above
		// the panel.
		w.func_72877_b(time);
		if (covered)
			w.func_147465_d(0, 14, 0, Blocks.field_150348_b, 0, 2);
		place(player, blocksolarpanel, 0, 10, 0);
		put(w, blockpowerstorage, 1, 10, 0);
		// After 19 ticks the panel still shows metadata 0, then 181 more ticks give it time to
		// update and send power.
		tick(w, 19);
		assertEquals(0, w.func_72805_g(0, 10, 0));
		tick(w, 181);
		return w;
	}

	static float energy(World w, int x) {
		return ((eltato.mcicraft.machines.base.blocks.TileBasePowered) w.func_147438_o(x, 10, 0)).storedEnergy;
	}

	@Test
	void solarPanelPowersAStorageAtNoonUnderOpenSkyOnly() throws Exception {
		World w = solar(6000, false);
		// At noon under open sky the panel's metadata reaches 15.
		assertEquals(15, w.func_72805_g(0, 10, 0));
		assertTrue(energy(w, 1) >= 10);
		// From tick 20 to tick 200 the panel works for 181 ticks at level 15, so the two blocks
		// together hold 181 * 15 / solarDivider.
		assertEquals(181 * 15 / MCICraft.solarDivider, energy(w, 0) + energy(w, 1), 0.01);
		// At midnight, and at noon under cover, the panel stays at 0 and no energy is made.
		for (World dark : new World[] {solar(18000, false), solar(6000, true)}) {
			assertEquals(0, dark.func_72805_g(0, 10, 0));
			assertEquals(0, energy(dark, 0) + energy(dark, 1));
		}
	}

	/** Water on both sides of 0, 10, 0 along z, the two 3x3x3 blocks of it next to the generator. */
	static void water(World w) {
		// The two 3 by 3 by 3 blocks lie at z -3 to -1 and z 1 to 3, leaving the generator's own
		// spot and x range in between.
		fill(w, Blocks.field_150355_j, -1, 9, -3, 1, 11, -1);
		fill(w, Blocks.field_150355_j, -1, 9, 1, 1, 11, 3);
	}

	@Test
	void tidalGeneratorFacingThePlayerSendsPowerFromTheWaterBesideIt() throws Exception {
		World w = world();
		place(player, blockTidalGenerator, 0, 10, 0);
		assertEquals(2, w.func_72805_g(0, 10, 0), "faces north, to the player");
		water(w);
		put(w, blockpowerstorage, 1, 10, 0);
		// For 40 ticks the generator keeps all it makes; on the 41st it hands those 40 ticks'
		// worth to the storage east and keeps only that tick's gain.
		tick(w, 40);
		assertEquals(40 * tidalPowerPerTick, energy(w, 0));
		tick(w, 1);
		assertEquals(40 * tidalPowerPerTick, energy(w, 1));
		assertEquals(tidalPowerPerTick, energy(w, 0));
	}

	@Test
	void powerStorageTakesRfReleasesItUnlessALeverHoldsItAndShowsItsScreen() throws Exception {
		World w = world();
		TilePowerStorage s = put(w, blockpowerstorage, 0, 10, 0);
		Rf east = set(w, new Rf(), 1, 10, 0);
		// The lever on top, switched on by use, makes the storage hold its power.
		w.func_147449_b(0, 11, 0, Blocks.field_150442_at);
		use(w, 0, 11, 0);
		// 1000 RF accepted becomes 100 stored, i.e. 10 RF per stored unit, and none reaches the
		// neighbour while the lever is on.
		assertEquals(1000, s.receiveEnergy(ForgeDirection.WEST, 1000, false));
		tick(w, 5);
		assertEquals(0, east.rf);
		assertEquals(100, s.storedEnergy);

		use(w, 0, 10, 0);
		List<String> shown = draw(176, 109, 155, 30);
		assertTrue(shown.contains("Mode: Storing Power") && shown.contains("RF:1000"), shown.toString());
		// PowerFormat 1 shows the same 100 stored units as MJ instead of RF.
		PowerFormat = 1;
		try {
			assertTrue(draw(176, 109, 155, 30).contains("MJ:100.0"));
		} finally {
			PowerFormat = 0;
		}
		String[] modes = {"EAST - Out Only", "EAST - In Only", "EAST - In/Out"};
		// The screen here is 176 by 109 at left 125, top 65, so the click lands on the side button
		// at 66, 46; each click steps inout[3] through 1, 2 and back to 0, whose labels are "Out
		// Only", "In Only" and "In/Out".
		for (int i = 0; i < 3; i++) {
			Minecraft.func_71410_x().field_71462_r.func_73864_a(125 + 66, 65 + 46, 0);
			assertEquals((i + 1) % 3, s.inout[3]);
			assertTrue(draw(176, 109, 66, 46).contains(modes[i]), modes[i]);
		}

		// Switching the lever off lets one tick push the whole 1000 RF to the east neighbour.
		use(w, 0, 11, 0);
		tick(w, 1);
		assertEquals(1000, east.rf);
		player.func_70071_h_();
		assertTrue(draw(176, 109, 0, 0).contains("Mode: Releasing Power"));

		// At its cap an engine's 20 MJ a tick fill its power handler; released, it takes them again.
		s.storedEnergy = s.maxstoredEnergy;
		PowerHandler.PowerReceiver engine = s.getPowerReceiver(ForgeDirection.WEST);
		double taken = 0;
		for (int i = 0; i < 60; i++)
			engine.receiveEnergy(PowerHandler.Type.ENGINE, 20, ForgeDirection.WEST);
		for (int i = 0; i < 10; i++) {
			tick(w, 1);
			taken += engine.receiveEnergy(PowerHandler.Type.ENGINE, 20, ForgeDirection.WEST);
		}
		assertEquals(180, taken, "all but the offer that drains the full handler");
	}

	@Test
	void powerStorageKeepsEnergyAndSidesInNbtAndItsDescriptionPacket() throws Exception {
		// Sets a fractional energy and one side's mode, then checks both survive a tag round trip
		// and the description packet to a client world.
		TilePowerStorage s = put(world(), blockpowerstorage, 0, 10, 0);
		s.storedEnergy = 123.5f;
		s.inout[4] = 2;
		NBTTagCompound tag = new NBTTagCompound();
		s.func_145841_b(tag);
		// Creates a new tile entity from the tag alone, so the saved tag must carry what
		// identifies the tile type.
		TilePowerStorage loaded = (TilePowerStorage) TileEntity.func_145827_c(tag);
		World client = new World();
		// Marking the world as remote makes it the client side that receives the description
		// packet.
		client.field_72995_K = true;
		TilePowerStorage c = put(client, blockpowerstorage, 0, 10, 0);
		c.onDataPacket(null, (S35PacketUpdateTileEntity) s.func_145844_m());
		for (TilePowerStorage t : new TilePowerStorage[] {loaded, c}) {
			assertEquals(123.5f, t.storedEnergy);
			assertEquals(2, t.inout[4]);
		}
	}

	@Test
	void electronicFurnaceSmeltsOnItsThreeLinesWithPowerFromAStorage() throws Exception {
		World w = world();
		storage(w, 1, 2000);
		TileElectronicFurnace f = put(w, blockElectronicFurnace, 0, 10, 0);
		// Input slots are 0, 2 and 4, each smelting into the slot after it, so the three lines
		// each get 4 items.
		for (int i = 0; i < 6; i += 2)
			f.func_70299_a(i, new ItemStack(Blocks.field_150347_e, 4));
		tick(w, 50);
		// While smelting the block is swapped for its active variant, but the same tile entity
		// stays in place.
		assertSame(blockElectronicFurnaceActive, w.func_147439_a(0, 10, 0));
		assertSame(f, w.func_147438_o(0, 10, 0));
		use(w, 0, 10, 0);
		int draws = Tessellator.field_78398_a.draws;
		List<String> shown = draw(176, 165, 162, 30);
		// Opening the screen and drawing it makes five tessellator draws.
		assertEquals(5, Tessellator.field_78398_a.draws - draws, "background, energy bar, three arrows");
		// The energy text is the stored value cut to two decimals, e.g. 123.456 becomes 12345 /
		// 100 = 123.45, passed through the mod's power formatter.
		assertTrue(shown.contains(MJToPowerFormat((int) (f.storedEnergy * 100) / 100f)), shown.toString());

		// After 360 more ticks every input is used up, each output holds 4 of the smelted block,
		// and the block is back to its inactive form with the same tile entity.
		tick(w, 360);
		assertSame(blockElectronicFurnace, w.func_147439_a(0, 10, 0));
		assertSame(f, w.func_147438_o(0, 10, 0));
		for (int i = 0; i < 6; i += 2) {
			assertNull(f.func_70301_a(i));
			assertSame(Item.func_150898_a(Blocks.field_150348_b), f.func_70301_a(i + 1).func_77973_b());
			assertEquals(4, f.func_70301_a(i + 1).field_77994_a);
		}
		assertTrue(w.field_72996_f.isEmpty(), "nothing dropped");
		Item ore = new Item();
		// A new item whose recipe yields 2; after one tick the input is gone, and the recipe's
		// result must still be 2, so smelting does not change the stack held by the recipe.
		FurnaceRecipes.func_77602_a().func_151396_a(ore, new ItemStack(Items.field_151042_j, 2), 0);
		f.func_70299_a(0, new ItemStack(ore));
		f.func_70299_a(1, null);
		tick(w, 1);
		assertNull(f.func_70301_a(0));
		assertEquals(2, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(ore)).field_77994_a, "the recipe keeps its yield");
		ItemStack cobble = new ItemStack(Blocks.field_150347_e);
		// Input slots take a smeltable stack; an output slot takes nothing and an input slot
		// refuses a stack the test expects to have no smelting result.
		assertTrue(f.func_94041_b(0, cobble) && f.func_94041_b(2, cobble));
		assertFalse(f.func_94041_b(1, cobble) || f.func_94041_b(0, new ItemStack(Blocks.field_150344_f)));
	}

	/** A reactor at 0, 10, 0 with a lever on it switched on, fuel, water and heavy water. */
	static TileReactor reactor(World w, ItemStack fuel, int water, int heavy) {
		TileReactor r = put(w, blockReactor, 0, 10, 0);
		// The lever on top, switched on, gives the reactor the redstone signal it needs to run.
		w.func_147449_b(0, 11, 0, Blocks.field_150442_at);
		use(w, 0, 11, 0);
		r.func_70299_a(0, fuel);
		r.fill(UP, new FluidStack(FluidRegistry.WATER, water), true);
		r.fill(UP, new FluidStack(fluidHeavyWater, heavy), true);
		return r;
	}

	@Test
	void reactorBurnsUraniumIntoPowerAndPlutoniumWhileItHasARedstoneSignal() throws Exception {
		World w = world();
		// nextFloat always returning 0 makes every random roll in the world take its lowest value,
		// so the run is repeatable.
		w.field_73012_v = new Random() {
			public float nextFloat() { return 0; }
		};
		// Enough water and heavy water for two fuel units, with two ingots in slot 0.
		TileReactor r = reactor(w, new ItemStack(MCICraft.itemingotUranium, 2), 2 * MCICraft.WaterPerFuel, 2 * MCICraft.HeavyWaterPerFuel);
		// Nothing is made in the first 19 ticks; the 20th burns one unit of fuel, taking one ingot
		// and putting plutonium in slot 1.
		tick(w, 19);
		assertEquals(0, r.storedEnergy);
		tick(w, 1);
		assertEquals(MCICraft.MJPerFuel, r.storedEnergy);
		assertEquals(1, r.func_70301_a(0).field_77994_a);
		assertSame(MCICraft.itemPlutonium, r.func_70301_a(1).func_77973_b());

		use(w, 0, 10, 0);
		// Each tip is drawn at its own x on row 22; one fuel unit of each fluid is left, the
		// uranium shows FuelPerUranium - 1 units, and RF is shown at 10 per stored unit.
		String[] tips = {"Has Redstone Signal", "HW:" + MCICraft.HeavyWaterPerFuel, "W:" + MCICraft.WaterPerFuel, "U:" + (MCICraft.FuelPerUranium - 1), "RF:" + MCICraft.MJPerFuel * 10};
		for (int i = 0; i < 5; i++)
			assertTrue(draw(176, 165, new int[] {86, 105, 123, 141, 161}[i], 22).contains(tips[i]), tips[i]);
		// Switching the lever off changes the first tip to say a signal is needed.
		use(w, 0, 11, 0);
		assertTrue(draw(176, 165, 86, 22).contains("Needs Redstone Signal"));
	}

	@Test
	void fluidSeparatorTakesEachFluidAndGivesItOnItsOwnAxis() throws Exception {
		// Runs only while no fluid named oil exists: the separator then keeps water where oil
		// would be, and the test registers oil for the rest.
		if (FluidRegistry.getFluid("oil") == null) {
			TileFluidSeperator noOil = put(world(), blockfluidseperator, 0, 10, 0);
			assertEquals(FluidRegistry.WATER.getID(), noOil.getTankInfo(ForgeDirection.NORTH)[0].fluid.fluidID, "with no oil, oil is kept as water");
			FluidRegistry.registerFluid(new Fluid("oil"));
		}
		int[] ids = {FluidRegistry.LAVA.getID(), FluidRegistry.getFluid("oil").getID(), FluidRegistry.WATER.getID()};
		World w = world();
		TileFluidSeperator s = put(w, blockfluidseperator, 0, 10, 0);
		Tank[] tanks = new Tank[6];
		for (int i = 0; i < 3; i++) {
			// Orientations 1, 3 and 5 take lava, oil and water; each accepts 16000 of 20000, and
			// 1000 is drained back from the opposite side 0, 2 or 4, leaving 15000 each.
			assertEquals(16000, s.fill(ForgeDirection.getOrientation(i * 2 + 1), new FluidStack(ids[i], 20000), true));
			assertEquals(ids[i], s.drain(ForgeDirection.getOrientation(i * 2), 1000, true).fluidID);
		}
		// A counting tank on all six sides, side i at the offset of orientation i.
		for (int i = 0; i < 6; i++) {
			ForgeDirection d = ForgeDirection.getOrientation(i);
			tanks[i] = set(w, new Tank(), d.offsetX, 10 + d.offsetY, d.offsetZ);
		}
		tick(w, 1);
		for (int i = 0; i < 3; i++) {
			// Sides 2i and 2i + 1 are the two ends of one axis; together they get all 15000 of
			// that axis's fluid in one tick, and no other side gets any.
			assertEquals(15000, tanks[i * 2].got[ids[i]] + tanks[i * 2 + 1].got[ids[i]]);
			for (int j = 0; j < 6; j++)
				if (j / 2 != i)
					assertEquals(0, tanks[j].got[ids[i]], "side " + j);
		}
	}

	@Test
	void heavyWaterConverterTurnsWaterAndPowerIntoHeavyWaterForAReactor() throws Exception {
		World w = world();
		TileHeavyWaterConvertor c = put(w, blockheavywaterconvertor, 0, 10, 0);
		TileReactor r = put(w, blockReactor, 1, 10, 0);
		// The converter takes 1000 water but, with no power, gives the reactor no heavy water.
		assertEquals(1000, c.fill(UP, new FluidStack(FluidRegistry.WATER, 1000), true));
		tick(w, 5);
		assertEquals(0, r.HeavyWaterStack.amount, "no power, no heavy water");
		// With a storage of 100 on its west side, 60 ticks turn all 1000 water into 500 heavy
		// water in the reactor, i.e. 2 water per unit of heavy water, and no plain water is passed
		// on.
		storage(w, -1, 100);
		tick(w, 60);
		assertEquals(0, c.WaterStack.amount);
		assertEquals(500, r.HeavyWaterStack.amount);
		assertEquals(0, r.WaterStack.amount);
	}

	@Test
	void transmogrifierTurnsAStackIntoTheFirstItemOfItsOreName() throws Exception {
		Item first = new Item(), other = new Item();
		// The first name lists first with damage 2, then other; the second lists first with any
		// damage, then other with damage 3.
		OreDictionary.registerOre("mciTestTransmogrify", new ItemStack(first, 1, 2));
		OreDictionary.registerOre("mciTestTransmogrify", new ItemStack(other));
		OreDictionary.registerOre("mciTestTransmogrifyAny", new ItemStack(first, 1, OreDictionary.WILDCARD_VALUE));
		OreDictionary.registerOre("mciTestTransmogrifyAny", new ItemStack(other, 1, 3));
		TileUniversalTransmogrifier t = put(world(), blockUniversalTransmogrifier, 0, 10, 0);
		// Setting a slot converts it at once, with no tick: 5 of other become 5 of first with
		// damage 2.
		t.func_70299_a(3, new ItemStack(other, 5));
		t.func_70299_a(4, new ItemStack(Blocks.field_150348_b, 7));
		t.func_70299_a(5, new ItemStack(other, 1, 3));
		assertSame(first, t.func_70301_a(3).func_77973_b());
		assertEquals(5, t.func_70301_a(3).field_77994_a);
		assertEquals(2, t.func_70301_a(3).func_77960_j(), "the first item's own damage");
		// When the first entry allows any damage, the stack keeps its own damage of 3; a stack
		// with no ore name is left as it is.
		assertEquals(3, t.func_70301_a(5).func_77960_j(), "any damage of the first item: the stack's own");
		assertSame(Item.func_150898_a(Blocks.field_150348_b), t.func_70301_a(4).func_77973_b());
	}

	@Test
	void heavyWaterIsAFluidWithBlockAndBucketThatFillsFromTheWorld() throws Exception {
		World w = world();
		assertSame(fluidHeavyWater, FluidRegistry.getFluid("heavywater"));
		assertSame(blockHeavyWater, fluidHeavyWater.getBlock());
		assertSame(blockHeavyWater, GameData.blockRegistry.get("mcicraft_machines:heavywater"));
		// The filled bucket is registered as a container of heavy water, and the fluid's icons are
		// those of its block's faces 1 and 2.
		assertEquals(fluidHeavyWater.getID(), FluidContainerRegistry.getFluidForFilledItem(new ItemStack(bucketHeavyWater)).fluidID);
		assertNotNull(fluidHeavyWater.getStillIcon());
		assertSame(blockHeavyWater.func_149733_h(1), fluidHeavyWater.getStillIcon());
		assertSame(blockHeavyWater.func_149733_h(2), fluidHeavyWater.getFlowingIcon());

		w.func_147465_d(0, 10, 0, blockHeavyWater, 0, 3);
		w.func_147465_d(1, 10, 0, Blocks.field_150355_j, 0, 3);
		FillBucketEvent[] e = new FillBucketEvent[2];
		// A fill event on the heavy water block at x 0 and on the water block at x 1, each hit on
		// side 1.
		for (int x = 0; x < 2; x++)
			MinecraftForge.EVENT_BUS.post(e[x] = new FillBucketEvent(player, new ItemStack(Items.field_151133_ar), w, new MovingObjectPosition(x, 10, 0, 1)));
		// Only the heavy water is taken: its event gets a heavy water bucket, ALLOW and an emptied
		// block, while the water event gets no result and its block stays.
		assertSame(bucketHeavyWater, e[0].result.func_77973_b());
		assertEquals(Event.Result.ALLOW, e[0].getResult());
		assertSame(Blocks.field_150350_a, w.func_147439_a(0, 10, 0));
		assertNull(e[1].result);
		assertSame(Blocks.field_150355_j, w.func_147439_a(1, 10, 0));

		Item bucket = bucketHeavyWater;
		// A null bucket stands for the bucket switched off in the settings; the static is set back
		// in the finally block.
		bucketHeavyWater = null;
		try {
			w.func_147465_d(0, 10, 0, blockHeavyWater, 0, 3);
			MinecraftForge.EVENT_BUS.post(e[0] = new FillBucketEvent(player, new ItemStack(Items.field_151133_ar), w, new MovingObjectPosition(0, 10, 0, 1)));
		} finally {
			bucketHeavyWater = bucket;
		}
		assertNull(e[0].result, "with the bucket switched off");
		assertSame(blockHeavyWater, w.func_147439_a(0, 10, 0));
	}

	/** The start with another mod's "heavywater" registered first: prints whether ours uses its block. */
	public static void main(String[] args) throws Exception {
		// Another mod's fluid named heavywater, with its own block, is registered before the mods
		// load.
		Fluid theirs = new Fluid("heavywater");
		FluidRegistry.registerFluid(theirs);
		theirs.setBlock(new BlockFluidClassic(theirs, Material.field_151586_h));
		Loader.loadMods(new File(args[0]), Loader.MODS);
		// Prints whether our fluid is used, whether our block field points to their block and
		// whether the registry still holds their fluid.
		System.out.println("ours " + OurHeavyWater + ", their block " + (blockHeavyWater == theirs.getBlock()) + ", registered " + (FluidRegistry.getFluid("heavywater") == theirs));
	}

	@Test
	void anotherModsEarlierHeavyWaterIsUsedInsteadOfOurs() throws Exception {
		// Runs main in a separate Java process, since this JVM has already loaded the mods and
		// registered our heavy water.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), getClass().getName(),
				Files.createTempDirectory("mcicraft").toString()).redirectErrorStream(true).start();
		// The \A delimiter makes next return the whole output as one string; it is read before
		// waitFor, and a non-zero exit fails with the output.
		String out = new java.util.Scanner(p.getInputStream()).useDelimiter("\\A").next();
		assertEquals(0, p.waitFor(), out);
		assertTrue(out.contains("ours false, their block true, registered true"), out);
	}

	@Test
	void settingsAreWrittenAndMaxPowerTransferCapsWhatAMachineSends() throws Exception {
		TestHost.load();
		String conf = new String(Files.readAllBytes(new File(TestHost.configDir, "mcicraft/settings.conf").toPath()));
		// Takes the text from "Machine Settings {" to the next closing brace, so the keys must be
		// inside that section.
		int at = conf.indexOf("Machine Settings {");
		String section = conf.substring(at, conf.indexOf('}', at));
		for (String key : ("PowerFormat FuelPerUranium MJPerFuel WaterPerFuel HeavyWaterPerFuel MaxReactorStoredEnergy MaxPowerStorageStoredEnergy "
				+ "MaxEFStoredEnergy solarDivider solarUpdate MaxPowerTransfer tidalUpdate tidalPowerPerTick tidalPeakPowerPerTick tidalPeakStart tidalPeakEnd").split(" "))
			assertTrue(section.contains(":" + key + "="), key);
		for (String key : ("solarpanel powerstorage fluidseperator blockHeavyWater heavywaterconvertor reactor blockElectronicFurnace "
				+ "blockElectronicFurnaceActive blockUniversalTransmogrifier blockTidalGenerator itemBucketHeavyWater").split(" "))
			assertTrue(conf.contains("I:" + key + ".id=1"), key);

		World w = world();
		storage(w, 0, 1000);
		Rf east = set(w, new Rf(), 1, 10, 0);
		// The transfer cap is a static setting, set back to 0 in the finally block.
		MCICraft.MaxPowerTransfer = 60;
		try {
			tick(w, 2);
		} finally {
			MCICraft.MaxPowerTransfer = 0;
		}
		// With a cap of 60 per tick, two ticks send 120 stored units, which is 120 * 10 = 1200 RF.
		assertEquals(1200, east.rf);
	}
}
