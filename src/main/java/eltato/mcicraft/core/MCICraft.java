/*
 * Central mod class that holds shared state and runs the three-stage loading sequence. preInit
 * reads the configuration file, registers packet types, builds each enabled block and item and
 * registers them, then hooks up the world generator, tile entity, GUI handler and event bus.
 * initialise registers the primed-nuke entity, recipes and ore dictionary names, then the
 * renderers, and starts the packet pipeline. postInitialise finishes the pipeline and writes the
 * configuration back if it changed. The remaining static helpers are shared utilities for
 * configuration lookup, NBT inventory storage, world queries and integer packing.
 */
package eltato.mcicraft.core;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameData;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;

import eltato.mcicraft.core.base.blocks.BlockBaseFluid;
import eltato.mcicraft.core.base.blocks.BlockBaseOre;
import eltato.mcicraft.core.blocks.BlockMassAccelerator;
import eltato.mcicraft.core.blocks.BlockMole;
import eltato.mcicraft.core.blocks.BlockNuke;
import eltato.mcicraft.core.blocks.BlockSlowdownBlock;
import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.client.gui.GUIHandler;
import eltato.mcicraft.core.entity.EntityNukePrimed;
import eltato.mcicraft.core.materials.MaterialColumn;
import eltato.mcicraft.core.materials.MaterialNonSolid;
import eltato.mcicraft.core.util.PacketPipeline;

@Mod(modid = "mcicraft", name = "MCICraft", version = MCICraft.VERSION, acceptedMinecraftVersions = "[1.7.2,)", dependencies = "required-after:Forge@[10.12.0.1024,)")
public class MCICraft {

	/**
	 * The icon is only asked for after preInit, so blockMole has been built by the time this
	 * method runs.
	 */
	public static CreativeTabs tabMCICraft = new CreativeTabs("tabMCICraft") {
		@Override
		public Item func_78016_d() {
			return Item.func_150898_a(blockMole);
		}
	};

	public static final String VERSION = "1.0.4";
	/**
	 * Counter for mod entity IDs, advanced by each RegisterEntity call.
	 */
	private static int ModEntityID = 0;

	public static  Material nonSolid;
	public static Material materialColumn;

	public static Block blockoreUranium;
	public static Block blockNuke;
	public static Block blockMole;
	public static Block blockMassAccelerator;
	public static Block blockSlowdownBlock;
	public static Block blockTest;

	public static Item itemingotUranium;
	public static Item itemPlutonium;
	public static Item itemTECapacitor = null;
	public static Boolean itemTECapacitorInit = false;

	// worldGen
    public static WorldGen_Eltato WorldGen = new WorldGen_Eltato();

	public static Configuration Config;

	public static final int IDStart = 2000;
	public static final int IDItemStart = 17000;
	
    /**
     * After loadConfig these values only act as switches in preInit. A value above zero builds the
     * object; zero or below leaves it null, and registration then prints a disabled warning.
     */
    public static int IDblockoreUranium = IDStart + 300;
    public static int IDblockNuke = IDStart + 301;
    public static int IDblockMole = IDStart + 302;
    public static int IDblockMassAccelerator = IDStart + 302;
    public static int IDblockSlowdownBlock = IDStart + 303;
    public static int IDitemingotUranium = IDItemStart + 0;
    public static int IDitemPlutonium = IDItemStart + 1;

    public static int IDModelBaseRender = 0;
    public static int IDModelMole = 0;
    public static int IDModelAdvRedstoneBlock = 0;
	public static int IDModelRedstone = 0;
    public static int IDModelRedstone3D = 0;

	public static boolean worldGen_Uranium_Enabled = true;
	public static  int worldGen_Uranium_BaseVeinSize = 2;
	public static int worldGen_Uranium_MinDepth = 15;
	public static int worldGen_Uranium_MaxDepth = 50;
	public static int worldGen_Uranium_SpawnChances = 10;

    public static int setting_Accelerator_UpdateEveryXTicks = 2;
    public static double setting_Accelerator_MaxMotion_UpDown = 1D;
    public static double setting_Accelerator_IncMotion_UpDown = 1D;
    public static double setting_Accelerator_MaxMotion = 5D;
    public static double setting_Accelerator_IncMotion = 1D;
    public static double setting_Accelerator_MaxMotion_HorizontalLift = 5D;
    public static double setting_Accelerator_IncMotion_HorizontalLift = 0.05D;

    public static final int MinecraftTicksInDay = 24000;
    public static final int MinecraftTicksPerSec = 20;
    public static final int MaxFluid = 16000;
    /**
     * Two tanks' worth of fluid, 16000 * 2 = 32000.
     */
    public static final int MaxReactorFluid = MCICraft.MaxFluid * 2;
    public static final int WoodenPipePerdition = 2;
    public static int FuelPerUranium = 4800;
    public static int MJPerFuel = 500;
    public static int WaterPerFuel = 500;
    /**
     * Integer division of the water cost by two, so the default 500 gives 250.
     */
    public static int HeavyWaterPerFuel = (MCICraft.WaterPerFuel / 2);

    public static float MaxReactorStoredEnergy = 100000F;
    public static float MaxPowerStorageStoredEnergy = 10000F;
    public static float MaxEFStoredEnergy = 1000F;

	//Gets the direction from Forge rotation function and gives a direction value
	public static final int[] ForgeDirectiontodirection = { -1, -1, 2, 0, 1, 3 };
	/**
	 * Inverse of the table above for values 0 to 3. For example, ForgeDirectiontodirection[3] is 0
	 * and directiontoForgeDirection[0] is 3; index 4 maps to 1 and back to 4. Indexes 0 and 1 of
	 * the first table give -1 and have no inverse.
	 */
	public static final int[] directiontoForgeDirection = { 3, 4, 2, 5 };

    public static float solarDivider = 140;
	public static long solarUpdate = 20;
    public static int MaxPowerTransfer = 0;

    /**
     * Lazily filled by GetOil.
     */
    private static Fluid fluidOil = null;

	@Mod.Instance("mcicraft")
    public static MCICraft instance;

	@SidedProxy(clientSide = "eltato.mcicraft.core.client.ClientProxy", serverSide = "eltato.mcicraft.core.CommonProxy")
    public static CommonProxy proxy;

	/**
	 * Packet classes must be registered on this pipeline in preInit before initialise and
	 * postInitialise are called on it.
	 */
	public static final PacketPipeline packetPipeline = new PacketPipeline();

	/**
	 * loadConfig must run first, because the ID switches it overwrites decide which blocks and
	 * items get built below.
	 */
	@Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
		//Registers the configuration file
		loadConfig(event);

		packetPipeline.registerPacket(PacketMCI.class);
		packetPipeline.registerPacket(PacketMCI_XYZ.class);
		LanguageRegistry.instance().addStringLocalization("itemGroup.tabMCICraft", "MCI Craft");

		//Creates new custom materials
		nonSolid = new MaterialNonSolid(MapColor.field_151660_b);
		materialColumn = new MaterialColumn(MapColor.field_151665_m);

		// Create item/blocks
        if (IDblockoreUranium>0) {
			// Each builder chain sets hardness, resistance, step sound and texture name as needed.
			// Each chain ends with the creative tab.
			blockoreUranium = new BlockBaseOre()
        		.func_149711_c(3.0F)
        		.func_149752_b(5.0F)
        		.func_149672_a(Block.field_149769_e)
        		.func_149658_d("mcicraft:oreUranium")
				.func_149647_a(tabMCICraft);
		}

        if (IDblockNuke>0) {
			blockNuke = new BlockNuke()
				.func_149647_a(tabMCICraft)
        		.func_149711_c(0)
        		.func_149672_a(Block.field_149779_h)
        		.func_149658_d("tnt");
		}

        if (IDblockMole>0) {
			blockMole = new BlockMole()
        		.func_149711_c(3.0F)
        		.func_149672_a(Block.field_149779_h)
				.func_149647_a(tabMCICraft);
		}

        if (IDblockMassAccelerator>0) {
			blockMassAccelerator = new BlockMassAccelerator()
        		.func_149711_c(3.0F)
        		.func_149672_a(Block.field_149779_h)
				.func_149647_a(tabMCICraft);
		}

        if (IDblockSlowdownBlock>0) {
			blockSlowdownBlock = new BlockSlowdownBlock()
        		.func_149711_c(3.0F)
        		.func_149672_a(Block.field_149779_h)
        		.func_149658_d("mcicraft:slimeblock")
				.func_149647_a(tabMCICraft);
		}

        if (IDitemingotUranium>0) {
			itemingotUranium = new Item()
				.func_77655_b("ingotUranium")
				.func_77637_a(tabMCICraft)
				.func_111206_d("mcicraft:ingotUranium");
		}

        if (IDitemPlutonium>0) {
			itemPlutonium = new Item()
				.func_77655_b("itemPlutonium")
				.func_77637_a(tabMCICraft)
				.func_111206_d("mcicraft:plutonium");
		}

		//Registers the blocks/items
		RegisterBlock(blockoreUranium,"Uranium Ore","uranium_ore");
		RegisterBlock(blockNuke,"Nuclear Bomb","nuke");
		RegisterBlock(blockMole,"Mineshaft Mole","mole");
		RegisterBlock(blockMassAccelerator,"Mass Accelerator","mass_accelerator");
		RegisterBlock(blockSlowdownBlock,"Slowdown Block","slowdown_block");
		RegisterItem(itemingotUranium,"Uranium Ingot","uranium_ingot");
		RegisterItem(itemPlutonium,"Plutonium","plutonium");

		//Register tile entities
		GameRegistry.registerTileEntity(TileMole.class, "eltato_TileMole");

		//Register the world genarator
		GameRegistry.registerWorldGenerator(WorldGen, 0);

		// new GUIs
		new GUIHandler();

		//Subscribe to the forge event bus
		MinecraftForge.EVENT_BUS.register(this);
	}

    /**
     * Accepts a null block, so disabled entries can be passed straight in. The block is stored in
     * the game registry under uniquename, while its unlocalized name gets the mcicraft_ prefix.
     */
    public static void RegisterBlock(Block block, String name, String uniquename)
    {
        if (block==null)
        {
            Print("Warning: " + name + " is disabled");
        }
		else
		{
			block.func_149663_c("mcicraft_" + uniquename);
			GameRegistry.registerBlock(block,uniquename);
		}
	}

    /**
     * Same scheme as RegisterBlock. This unlocalized name replaces the one set when the item was
     * built.
     */
    public static void RegisterItem(Item item, String name, String uniquename)
    {
        if (item==null)
        {
            Print("Warning: " + name + " is disabled");
        }
		else
		{
			item.func_77655_b("mcicraft_" + uniquename);
			GameRegistry.registerItem(item,uniquename);
		}
	}

	public int RegisterEntity(Class<? extends Entity> entityClass, String entityName, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		EntityRegistry.registerModEntity(entityClass, entityName, ModEntityID, this, trackingRange, updateFrequency, sendsVelocityUpdates);
		// Post-increment returns the ID that was just used and moves the counter on, so the first
		// entity gets 0 and the next gets 1.
		return ModEntityID++;
	}

	/**
	 * When Our is true, a new fluid block is created and bound to the given fluid. Otherwise the
	 * block of a fluid already registered under FluidName is returned, and fluid and material play
	 * no part.
	 */
	public static Block SetupFluid(boolean Our, Fluid fluid,Material material, String BlockName,String FluidName) {
        Block block;
        if (Our)
        {
            block = new BlockBaseFluid(fluid,material);
            fluid.setBlock(block);
        }
        else
        {
			block = FluidRegistry.getFluid(FluidName).getBlock();
        }

        return block;
	}

	@Mod.EventHandler
	public void initialise(FMLInitializationEvent evt) {
		// Tracking range 80 and update frequency 1 are passed unchanged to the entity registry,
		// with velocity updates on.
		RegisterEntity(EntityNukePrimed.class, "eltato_EntityNukePrimed", 80, 1, true);

		// Each recipe is guarded by the null checks, so disabling an ingredient or result in the
		// config also drops that recipe. The nuke needs both itself and plutonium.
		if (blockNuke!=null && itemPlutonium!=null) {
			// Plutonium goes in the centre, with four of one vanilla block on the edges.
			GameRegistry.addRecipe(new ItemStack(blockNuke), " b ", "bab", " b ", 'a', new ItemStack(itemPlutonium), 'b', new ItemStack(Blocks.field_150335_W));
		}
		if (blockMole!=null) {
			GameRegistry.addRecipe(new ItemStack(blockMole), "aba", "cdc", "aaa", 'a', new ItemStack(Items.field_151042_j), 'b', new ItemStack(Items.field_151046_w), 'c', new ItemStack(Blocks.field_150486_ae), 'd', new ItemStack(Blocks.field_150460_al));
		}
		if (blockSlowdownBlock!=null) {
			GameRegistry.addRecipe(new ItemStack(blockSlowdownBlock, 2), "##", "##", '#', new ItemStack(Items.field_151123_aH));
		}
		if (blockMassAccelerator!=null) {
			GameRegistry.addRecipe(new ItemStack(blockMassAccelerator, 4), "aba", "bcb", "aaa", 'a', new ItemStack(Items.field_151042_j), 'b', new ItemStack(Blocks.field_150429_aA), 'c', new ItemStack(Items.field_151137_ax));
		}
		if (itemingotUranium!=null) {
			OreDictionary.registerOre("ingotUranium", new ItemStack(itemingotUranium));
		}
		if (blockoreUranium!=null) {
			OreDictionary.registerOre("oreUranium", new ItemStack(blockoreUranium));
		}

		//Register the renderers
		proxy.registerRenderers();

		// Packet classes were added in preInit, so they are all known when the pipeline is
		// initialised here.
		packetPipeline.initialise();
	}

	@Mod.EventHandler
	public void postInitialise(FMLPostInitializationEvent evt) {
		packetPipeline.postInitialise();

        // The get calls in loadConfig add any missing keys, and this only writes the file when
        // such a change happened.
        if (Config.hasChanged()) {
            Config.save();
        }

	}

    /**
     * Keys go in the item category as name.id. The stored value is returned, with 1 both as the
     * value written for a missing key and as the fallback for an unreadable one.
     */
    public static int GetConfigPropertyIDItem(String name, int def) {
		return MCICraft.Config.get("item", name + ".id", 1).getInt(1);
	}

    /**
     * Same as the item lookup, but in the block category.
     */
    public static int GetConfigPropertyIDBlock(String name, int def) {
		return MCICraft.Config.get("block", name + ".id", 1).getInt(1);
	}

    /**
     * Key form is blockName.propertyName inside the worldGen category. For example, ("Uranium",
     * "MinDepth", 15) reads worldGen / Uranium.MinDepth.
     */
    public static int GetConfigPropertyWorldGen(String blockName, String propertyName, int def) {
		return MCICraft.Config.get("worldGen", blockName + "." + propertyName, def).getInt(def);
	}

    public static boolean GetConfigPropertyWorldGen(String blockName, String propertyName, boolean def) {
		return MCICraft.Config.get("worldGen", blockName + "." + propertyName, def).getBoolean(def);
	}

    public static int GetConfigPropertyMisc(String section, String propertyName, int def) {
		return MCICraft.Config.get(section, propertyName, def).getInt(def);
	}

    public static double GetConfigPropertyMisc(String section, String propertyName, double def) {
		return MCICraft.Config.get(section, propertyName, def).getDouble(def);
	}

    /**
     * Sets the property comment on every call, so it is written to the file on the next save.
     */
    public static int GetConfigPropertyAdv(String section, String propertyName, int def, String comment) {
		Property prop = MCICraft.Config.get(section, propertyName, def);
		prop.comment = comment;
		return prop.getInt(def);
	}

    public static double GetConfigPropertyAdv(String section, String propertyName, double def, String comment) {
		Property prop = MCICraft.Config.get(section, propertyName, def);
		prop.comment = comment;
		return prop.getDouble(def);
	}

    public static String GetConfigPropertyAdv(String section, String propertyName, String def, String comment) {
		Property prop = MCICraft.Config.get(section, propertyName, def);
		prop.comment = comment;
		return prop.getString();
	}

    public static Boolean GetConfigPropertyAdv(String section, String propertyName, Boolean def, String comment) {
		Property prop = MCICraft.Config.get(section, propertyName, def);
		prop.comment = comment;
		return prop.getBoolean(def);
	}

    /**
     * Config is static and stays null until this runs, so every GetConfigProperty helper depends
     * on this call coming first. The file is read from a mcicraft subfolder of the configuration
     * directory.
     */
    public void loadConfig(FMLPreInitializationEvent evt) {
		MCICraft.Config = new Configuration(new File(evt.getModConfigurationDirectory(), "mcicraft/settings.conf"));
        Config.load();

        // Each setting is read with its current field value passed as the default, so the field
        // initialisers above serve as the file defaults where the helper uses them.
        IDblockoreUranium = GetConfigPropertyIDBlock("oreUranium", IDblockoreUranium);
        IDblockNuke = GetConfigPropertyIDBlock("blockNuke", IDblockNuke);
        IDblockMole = GetConfigPropertyIDBlock("blockMole", IDblockMole);
        IDblockMassAccelerator = GetConfigPropertyIDBlock("blockMassAccelerator", IDblockMassAccelerator);
        IDblockSlowdownBlock = GetConfigPropertyIDBlock("blockSlowdownBlock", IDblockSlowdownBlock);
        IDitemingotUranium = GetConfigPropertyIDItem("ingotUranium", IDitemingotUranium);
        IDitemPlutonium = GetConfigPropertyIDItem("itemPlutonium", IDitemPlutonium);

        worldGen_Uranium_Enabled = GetConfigPropertyWorldGen("Uranium", "Enabled", worldGen_Uranium_Enabled);
        worldGen_Uranium_BaseVeinSize = GetConfigPropertyWorldGen("Uranium", "BaseVeinSize", worldGen_Uranium_BaseVeinSize);
        worldGen_Uranium_MinDepth = GetConfigPropertyWorldGen("Uranium", "MinDepth",worldGen_Uranium_MinDepth);
        worldGen_Uranium_MaxDepth = GetConfigPropertyWorldGen("Uranium", "MaxDepth",worldGen_Uranium_MaxDepth);
		worldGen_Uranium_SpawnChances = GetConfigPropertyWorldGen("Uranium", "SpawnChances",MCICraft.worldGen_Uranium_SpawnChances);

        MCICraft.setting_Accelerator_UpdateEveryXTicks = MCICraft.GetConfigPropertyMisc("setting", "Accelerator_UpdateEveryXTicks",MCICraft.setting_Accelerator_UpdateEveryXTicks);
        MCICraft.setting_Accelerator_MaxMotion = MCICraft.GetConfigPropertyMisc("setting", "Accelerator_MaxMotion",MCICraft.setting_Accelerator_MaxMotion);
        MCICraft.setting_Accelerator_IncMotion = MCICraft.GetConfigPropertyMisc("setting", "Accelerator_IncMotion",MCICraft.setting_Accelerator_IncMotion);
        MCICraft.setting_Accelerator_MaxMotion_UpDown = MCICraft.GetConfigPropertyMisc("setting", "Accelerator_MaxMotion_UpDown",MCICraft.setting_Accelerator_MaxMotion_UpDown);
        MCICraft.setting_Accelerator_IncMotion_UpDown = MCICraft.GetConfigPropertyMisc("setting", "Accelerator_IncMotion_UpDown",MCICraft.setting_Accelerator_IncMotion_UpDown);
        MCICraft.setting_Accelerator_MaxMotion_HorizontalLift = MCICraft.GetConfigPropertyMisc("setting", "Accelerator_MaxMotion_HorizontalLift",MCICraft.setting_Accelerator_MaxMotion_HorizontalLift);
        MCICraft.setting_Accelerator_IncMotion_HorizontalLift = MCICraft.GetConfigPropertyMisc("setting", "Accelerator_IncMotion_HorizontalLift",MCICraft.setting_Accelerator_IncMotion_HorizontalLift);

	}

	/**
	 * Maps true to 1 and false to 0. It pairs with IntToBool for storing flags as integers.
	 */
	public static int BoolToInt(Boolean value)
	{
		if (value) { return 1; }

		return 0;
	}

	/**
	 * Only exactly 1 reads as true, so 2 or -1 give false.
	 */
	public static Boolean IntToBool(int Value)
	{
		if (Value == 1) { return true; }
		return false;
	}

    /**
     * Only the amount is copied from NBT, so the fluid type of Stack is kept. If the tag holds no
     * readable fluid, Stack is left as it was.
     */
    public static void LoadFluid(FluidStack Stack, NBTTagCompound data)
    {
        FluidStack Temp = FluidStack.loadFluidStackFromNBT(data);
        if (Temp != null)
        {
            Stack.amount = Temp.amount;
        }
    }

    public static void Print(String text) {
		System.out.println("MCICraft: " + text);
	}

    /**
     * Two items match when they share the same ore dictionary ID as the given name.
     */
    public static boolean IsOre(ItemStack itemstack, String Name) {
		return OreDictionary.getOreID(itemstack) == OreDictionary.getOreID(Name);
	}

    public static boolean IsUranium(ItemStack itemstack) {
		return (IsOre(itemstack, "oreUranium") || IsOre(itemstack, "ingotUranium"));
	}

	/**
	 * Rounds up for values of zero and above. For example, 2.3 truncates to 2, which differs from
	 * 2.3, so the result is 3, while 4.0 stays 4.
	 */
	public static int RoundUp(float value) {
        float Temp = (int) value;
        if (Temp!=value) { Temp++; }
        return (int)Temp;
	}

	/**
	 * Caches the first non-null lookup. While no fluid named oil is registered, each call looks it
	 * up again and returns null.
	 */
	public static Fluid GetOil() {
        if (fluidOil == null)
        {
            fluidOil = FluidRegistry.getFluid("oil");
        }
        return fluidOil;
	}

	/**
	 * Compares the squared distance from the player to the block centre with 64, so the reach
	 * limit is 8 blocks.
	 */
	public static boolean isUseableByPlayer(EntityPlayer player, int x, int y, int z)
    {
        return player.func_70092_e(x + 0.5D, y + 0.5D, z + 0.5D) <= 64.0D;
	}

    public static boolean itemCanSmelt(ItemStack input)
    {
	    // A null input gives false without touching the furnace recipe table.
	    return (input != null) && (FurnaceRecipes.func_77602_a().func_151395_a(input) != null);
	}

    /**
     * Reads the format written by writeInventory, with a list of compounds under InvItems, each
     * tagged with its slot.
     */
    public static void readInventory(NBTTagCompound data, IInventory Inv)
    {
        NBTTagList list = data.func_150295_c("InvItems", 10);

	    for (int i = 0; i < list.func_74745_c(); i++)
	    {
            NBTTagCompound item = list.func_150305_b(i);
            int slot = item.func_74771_c("InvSlot");

            // Entries whose slot falls outside the inventory, for example after it shrank, are
            // skipped instead of stored.
            if ((slot >= 0) && (slot < Inv.func_70302_i_())) {
                Inv.func_70299_a(slot, ItemStack.func_77949_a(item));
	        }
	    }
	}

    /**
     * Empty slots are left out, so on reading they keep whatever the inventory already held.
     */
    public static void writeInventory(NBTTagCompound data, IInventory Inv) {
        NBTTagList list = new NBTTagList();

	    for (int i = 0; i < Inv.func_70302_i_(); i++) {
            ItemStack itemstack = Inv.func_70301_a(i);
            if (itemstack != null) {
                NBTTagCompound item = new NBTTagCompound();
                // The byte cast holds slot indexes up to 127.
                item.func_74774_a("InvSlot", (byte)i);
                itemstack.func_77955_b(item); //WriteToNBT
                list.func_74742_a(item);
	        }
	    }
	    
		data.func_74782_a("InvItems", list);
	}

	/**
	 * Stores a list with one entry, or an empty list for null, so readItemStack can tell the two
	 * cases apart.
	 */
	public static void writeItemStack(NBTTagCompound data, ItemStack itemStack, String name) {
        NBTTagList list = new NBTTagList();

        if (itemStack!=null) {
            NBTTagCompound item = new NBTTagCompound();
            itemStack.func_77955_b(item); //WriteToNBT
            list.func_74742_a(item);
	    }

		data.func_74782_a(name, list);
	}

	public static ItemStack readItemStack(NBTTagCompound data, String name) {
        NBTTagList list = (NBTTagList)data.func_74781_a(name);

	    // An empty list, as written for a null stack, reads back as null.
	    if (list.func_74745_c() < 1) { return null; }

        NBTTagCompound item = list.func_150305_b(0);

	    return ItemStack.func_77949_a(item);
	}

	/**
	 * Returns false and changes nothing if the block can stay. Otherwise it drops the block's
	 * items, clears the position and returns true.
	 */
	public static boolean dropIfCantStay(World world,int x,int y,int z, Block block) {
		if (block.func_149718_j(world,x,y,z)) {
			return false;
		}

		// Passes the current metadata and a fortune level of 0 to the drop routine, and does this
		// before the position is cleared so the metadata is still there.
		block.func_149697_b(world,x,y,z,world.func_72805_g(x, y, z),0);
		world.func_147468_f(x, y, z); //set to air

		// notify the blocks next to it
		world.func_147459_d(x+1, y, z, block);
		world.func_147459_d(x-1, y, z, block);
		world.func_147459_d(x, y, z+1, block);
		world.func_147459_d(x, y, z-1, block);
		world.func_147459_d(x, y-1, z, block);
		world.func_147459_d(x, y+1, z, block);

		// Neighbours are told in the order east, west, south, north, below, above.
		return true;
	}

    /**
     * The registry key is the name given at registration, not the unlocalized name.
     */
    public static Block getBlockFromName(String unlocalizedName) {
		return GameData.blockRegistry.get(unlocalizedName);
	}

    public static Item getItemFromName(String unlocalizedName) {
		return GameData.itemRegistry.get(unlocalizedName);
	}

	/**
	 * The init flag caches a failed lookup too, so if the capacitor item does not exist, the
	 * registry is searched only once.
	 */
	public static Item getTECapacitor() {
        if ((itemTECapacitor==null) && (!itemTECapacitorInit)) {
			itemTECapacitor = getItemFromName("thermalexpansion.capacitor");
            itemTECapacitorInit = true;
		}

	    return itemTECapacitor;
	}

	public static Block getBlock(IBlockAccess blockAccess,int x,int y,int z) {
		return blockAccess.func_147439_a(x, y, z);
	}

	public static boolean getBlockcanConnectRedstone(IBlockAccess blockAccess,int x,int y,int z,int rotside) {
        Block block = getBlock(blockAccess, x,y,z);
		if (block==null) { return false; }
		
		return block.canConnectRedstone(blockAccess,x,y,z,rotside);
	}

	/**
	 * Air is checked first, and a null block also counts as passable.
	 */
	public static boolean isLiquidorAir(IBlockAccess blockAccess,int x,int y,int z) {
	    if (blockAccess.func_147437_c(x, y, z)) { return true; }

        Block block = getBlock(blockAccess, x, y, z);
		if (block==null) { return true; }

        // A block counts if Forge maps it to a fluid or its material is one of two fixed vanilla
        // liquid materials.
        return ((FluidRegistry.lookupFluidForBlock(block)!=null)
                || (block.func_149688_o()==Material.field_151586_h)
	        	|| (block.func_149688_o()==Material.field_151587_i));
	}

	/**
	 * Low 16 bits of a value packed by mergeInt.
	 */
	public static int splitIntA(int value) { return value & 0xFFFF; }

	public static int splitIntB(int value) { return (value >> 16) & 0xFFFF; }

	/**
	 * Packs two 16-bit values into one int. For example, mergeInt(5, 3) = 5 + (3 << 16) = 196613,
	 * and splitIntA gives back 5 and splitIntB gives back 3. Bits above the low 16 of either input
	 * are dropped.
	 */
	public static int mergeInt(int valueA,int valueB) { return (valueA & 0xFFFF) + ((valueB & 0xFFFF) << 16); }

	public static boolean isNormalCube(IBlockAccess world,int x,int y,int z)
	{
		Block block = world.func_147439_a(x, y, z);

		return (block != null) && block.func_149721_r();
	}

	public static boolean isBlockOpaqueCube(IBlockAccess world,int x,int y,int z)
	{
		Block block = world.func_147439_a(x, y, z);

		return (block != null) && block.func_149662_c();
	}

	public static boolean ItemStackIsLogs(ItemStack stack)
	{
		return ((stack.func_77973_b()==Item.func_150898_a(Blocks.field_150364_r)) || (stack.func_77973_b()==Item.func_150898_a(Blocks.field_150363_s)));
	}

	/**
	 * Any text that does not parse, including null, empty text or a number beyond int range,
	 * returns 0.
	 */
	public static int StringToInt(String str) {
	    try {
	    	return Integer.parseInt(str);
	    }
	    catch( NumberFormatException nfe ) {
	    	return 0;
	    }
	}

	/**
	 * Each channel is masked to 8 bits before shifting. For example, RGB(255, 128, 0) = 0xFF8000 =
	 * 16744448, and a channel of 256 becomes 0.
	 */
	public static int RGB(int r,int g,int b)
	{
		return (r & 255) << 16 | (g & 255) << 8 | (b & 255);
	}
}
