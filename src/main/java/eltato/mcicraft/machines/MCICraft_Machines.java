/*
 * Sets up the machines module: it reads configuration, creates and registers the machine blocks,
 * the heavy water fluid and its bucket, the tile entities and the crafting recipes, and offers
 * helpers the machines share. preInit must call loadConfig first, because each block and the
 * bucket is created only when its configured ID is above zero. Blocks left null are then skipped
 * when load adds recipes. The instance registers itself on the Forge event bus so its texture and
 * bucket-fill handlers receive events. The settings read from config here and in MCICraft are
 * global static state that the energy, display and transfer helpers read on every call.
 */
package eltato.mcicraft.machines;

import buildcraft.api.power.PowerHandler;
import buildcraft.api.transport.IPipeTile;
import buildcraft.core.IItemPipe;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.oredict.ShapedOreRecipe;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.blocks.BlockElectronicFurnace;
import eltato.mcicraft.machines.blocks.BlockFluidSeperator;
import eltato.mcicraft.machines.blocks.BlockHeavyWaterConvertor;
import eltato.mcicraft.machines.blocks.BlockPowerStorage;
import eltato.mcicraft.machines.blocks.BlockReactor;
import eltato.mcicraft.machines.blocks.BlockSolarPanel;
import eltato.mcicraft.machines.blocks.BlockTidalGenerator;
import eltato.mcicraft.machines.blocks.BlockUniversalTransmogrifier;
import eltato.mcicraft.machines.blocks.TileElectronicFurnace;
import eltato.mcicraft.machines.blocks.TileFluidSeperator;
import eltato.mcicraft.machines.blocks.TileHeavyWaterConvertor;
import eltato.mcicraft.machines.blocks.TilePowerStorage;
import eltato.mcicraft.machines.blocks.TileReactor;
import eltato.mcicraft.machines.blocks.TileSolarPanel;
import eltato.mcicraft.machines.blocks.TileTidalGenerator;
import eltato.mcicraft.machines.blocks.TileUniversalTransmogrifier;
import eltato.mcicraft.machines.client.gui.GUIHandler;

@Mod(
   modid = "mcicraft_machines",
   name = "MCICraft Machines",
   version = "1.0.4",
   useMetadata = false,
   dependencies = "required-after:mcicraft;after:BuildCraft|Core;after:BuildCraft|Energy;after:BuildCraft|Transport;after:BuildCraft|Factory;after:CoFHCore"
)
public class MCICraft_Machines {

    /**
     * Selects the text MJToPowerFormat builds: 0 gives an RF figure and any other value gives the
     * raw MJ figure.
     */
    public static int PowerFormat = 0;

    /**
     * Each block field stays null when its ID is zero or negative, and later code tests for null
     * before using it.
     */
    public static Block blocksolarpanel;
    public static Block blockpowerstorage;
    public static Block blockfluidseperator;
    public static Block blockheavywaterconvertor;
    public static Block blockHeavyWater; //Custom Water
    public static Block blockReactor;
    public static Block blockElectronicFurnace;
    public static Block blockElectronicFurnaceActive;
    public static Block blockUniversalTransmogrifier;
    public static Block blockTidalGenerator;

    /**
     * Stays null unless both the bucket ID and the heavy water block are enabled, and
     * fillCustomBucket depends on that.
     */
    public static Item bucketHeavyWater; //Custom Water

    public static Fluid fluidHeavyWater;

    /**
     * Holds the result of FluidRegistry.registerFluid, so it is true only if this module's
     * "heavywater" fluid was the one registered; textureHook only sets fluid icons when it is
     * true.
     */
    public static boolean OurHeavyWater =false;

    /**
     * These IDs are only tested for being above zero, to enable or disable each block. Defaults
     * count up from 2500 by fixed offsets, and loadConfig replaces each one before preInit reads
     * it.
     */
    public static int IDStart = 2500;
    public static int IDblocksolarpanel = IDStart;
    public static int IDblockpowerstorage = IDStart + 1;
    public static int IDblockfluidseperator = IDStart + 2;
    public static int IDblockHeavyWater = IDStart + 3;
    public static int IDblockheavywaterconvertor = IDStart + 4;
    public static int IDblockreactor = IDStart + 5;
    public static int IDblockElectronicFurnace = IDStart + 6;
    public static int IDblockElectronicFurnaceActive = IDStart + 7;
    public static int IDblockUniversalTransmogrifier = IDStart + 8;
    public static int IDblockTidalGenerator = IDStart + 9;

    /**
     * Like the block IDs, this item ID only acts as an on/off switch, with 0 or below disabling
     * the heavy water bucket.
     */
    public static int IDItemStart = 17500;
    public static int IDitemBucketHeavyWater = IDItemStart;

    /**
     * tidalUpdate is measured in ticks. The peak window is given in ticks of the day (0 to 23999)
     * from tidalPeakStart to tidalPeakEnd; with both at 0 the window is empty.
     */
    public static long tidalUpdate = 100;
    /**
     * The normal and peak per-tick power caps, in MJ, are read from config in loadConfig and
     * exposed as statics.
     */
    public static float tidalPowerPerTick = 0.25f;
    public static float tidalPeakPowerPerTick = 0.5f;
    public static long tidalPeakStart = 0;
    public static long tidalPeakEnd = 0;

    public static ZeroPerditionCalculator ZPC = new ZeroPerditionCalculator(0.0F);

    /**
     * Forge injects the live mod object here under the modid given in the annotation.
     */
    @Mod.Instance("mcicraft_machines")
    public static MCICraft_Machines instance;

    /**
     * Forge picks the client or server proxy class by side, so registerRenderers in load runs the
     * side-specific code.
     */
    @SidedProxy(clientSide = "eltato.mcicraft.machines.client.ClientProxy", serverSide = "eltato.mcicraft.machines.CommonProxy")
    public static CommonProxy proxy;

    /**
     * Runs before load. It creates the objects, registers them and hooks the event bus, so recipes
     * and handlers can refer to objects that already exist.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Must stay first, because every enable check below reads IDs that loadConfig overwrites
        // from config.
        loadConfig(event);

        // Each block gets hardness 3.5 and a step sound through the chained setters, and goes into
        // the shared creative tab.
        if(IDblocksolarpanel > 0) {
            blocksolarpanel = new BlockSolarPanel().func_149711_c(3.5F).func_149672_a(Block.field_149766_f).func_149647_a(MCICraft.tabMCICraft);
        }
        if(IDblockpowerstorage > 0) {
            blockpowerstorage = new BlockPowerStorage().func_149711_c(3.5F).func_149672_a(Block.field_149766_f).func_149647_a(MCICraft.tabMCICraft);
        }
        if(IDblockfluidseperator > 0) {
            blockfluidseperator = new BlockFluidSeperator().func_149711_c(3.5F).func_149672_a(Block.field_149766_f).func_149647_a(MCICraft.tabMCICraft);
        }
        if(IDblockheavywaterconvertor > 0) {
            blockheavywaterconvertor = new BlockHeavyWaterConvertor().func_149711_c(3.5F).func_149672_a(Block.field_149766_f).func_149647_a(MCICraft.tabMCICraft);
        }
        if(IDblockreactor > 0){
            blockReactor = new BlockReactor().func_149711_c(3.5F).func_149672_a(Block.field_149766_f).func_149647_a(MCICraft.tabMCICraft);
        }
        if(IDblockElectronicFurnace > 0) {
            blockElectronicFurnace = new BlockElectronicFurnace(false).func_149711_c(3.5F).func_149672_a(Block.field_149769_e).func_149647_a(MCICraft.tabMCICraft);
        }
        if(IDblockElectronicFurnaceActive > 0) {
            // The active furnace variant has no creative tab call, so it has to be created after
            // the idle one. It still registers under its own name below.
            blockElectronicFurnaceActive = new BlockElectronicFurnace(true).func_149711_c(3.5F).func_149672_a(Block.field_149769_e);
        }
        if(IDblockUniversalTransmogrifier > 0) {
            blockUniversalTransmogrifier = new BlockUniversalTransmogrifier().func_149711_c(3.5F).func_149672_a(Block.field_149769_e).func_149647_a(MCICraft.tabMCICraft);
        }
        if(IDblockTidalGenerator > 0) {
            blockTidalGenerator = new BlockTidalGenerator().func_149711_c(3.5F).func_149672_a(Block.field_149769_e).func_149647_a(MCICraft.tabMCICraft);
        }

        // The fluid is always created and registration is attempted whatever the ID settings are;
        // only the block and bucket depend on config.
        fluidHeavyWater = new Fluid("heavywater");
        OurHeavyWater = FluidRegistry.registerFluid(fluidHeavyWater);
        // Passes along whether this module owns the fluid registration, so MCICraft.SetupFluid can
        // act on it. A disabled ID leaves the block null.
        blockHeavyWater = IDblockHeavyWater > 0 ? MCICraft.SetupFluid(OurHeavyWater, fluidHeavyWater, Material.field_151586_h, "blockHeavyWater", "heavywater") : null;
        // The bucket needs the block as its placeable contents, so it is skipped when the block is
        // null, even if its own ID is enabled.
        if(IDitemBucketHeavyWater > 0 && blockHeavyWater != null) {
            bucketHeavyWater = new ItemBucket(blockHeavyWater).func_77655_b("bucketHeavyWater").func_77642_a(Items.field_151133_ar).func_111206_d("mcicraft:bucket_heavywater").func_77637_a(MCICraft.tabMCICraft);
            // Pairs the heavy water fluid with the filled bucket and the given empty container, so
            // Forge fluid handlers can fill and drain it.
            FluidContainerRegistry.registerFluidContainer(fluidHeavyWater, new ItemStack(bucketHeavyWater), new ItemStack(Items.field_151133_ar));
        }

        // Disabled blocks reach these calls as null, because no null check is made at this point.
        MCICraft.RegisterBlock(blocksolarpanel, "Solar Panel","solar_panel");
        MCICraft.RegisterBlock(blockpowerstorage, "Power Storage","power_storage");
        MCICraft.RegisterBlock(blockfluidseperator, "Fluid Separator","fluid_separator");
        MCICraft.RegisterBlock(blockheavywaterconvertor, "Water to Heavy Water Converter","heavywater_converter");
        MCICraft.RegisterBlock(blockHeavyWater, "Heavy Water","heavywater");
        MCICraft.RegisterBlock(blockReactor, "PHW Reactor","phw_reactor");
        MCICraft.RegisterBlock(blockElectronicFurnace, "Electronic Furnace","electronic_furnace");
        MCICraft.RegisterBlock(blockElectronicFurnaceActive, "Electronic Furnace (On)","electronic_furnace_active");
        MCICraft.RegisterBlock(blockUniversalTransmogrifier, "Universal Transmogrifier","ut");
        MCICraft.RegisterBlock(blockTidalGenerator, "Tidal Generator","tidal_generator");

        MCICraft.RegisterItem(bucketHeavyWater, "Bucket (Heavy Water)","bucket_heavywater");

        // Tile entity classes are registered under fixed string keys whether or not their blocks
        // are enabled.
        GameRegistry.registerTileEntity(TileSolarPanel.class, "eltato_TileSolarPanel");
        GameRegistry.registerTileEntity(TilePowerStorage.class, "eltato_TilePowerStorage");
        GameRegistry.registerTileEntity(TileFluidSeperator.class, "eltato_TileFluidSeperator");
        GameRegistry.registerTileEntity(TileHeavyWaterConvertor.class, "eltato_TileHeavyWaterConvertor");
        GameRegistry.registerTileEntity(TileReactor.class, "eltato_TileReactor");
        GameRegistry.registerTileEntity(TileElectronicFurnace.class, "eltato_TileElectronicFurnace");
        GameRegistry.registerTileEntity(TileUniversalTransmogrifier.class, "eltato_TileUniversalTransmogrifier");
        GameRegistry.registerTileEntity(TileTidalGenerator.class, "eltato_TileTidalGenerator");

        // The handler is created for its constructor's effect, and no reference to it is kept.
        new GUIHandler();

        // Without this registration, textureHook and onBucketFill would never be called.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Runs after preInit, so every enabled block exists by now. Each recipe is added only when its
     * output block, and any block used as an ingredient, is non-null.
     */
    @Mod.EventHandler
    public void load(FMLInitializationEvent event) {

        if(blocksolarpanel != null) {
            // The recipe is three rows: a full row of 'a', a full row of 'b', then 'c' between two
            // 'd'.
            GameRegistry.addRecipe(new ItemStack(blocksolarpanel),
                    "aaa", "bbb", "dcd", 'a', new ItemStack(Blocks.field_150359_w), 'b', new ItemStack(Blocks.field_150354_m), 'c', new ItemStack(Items.field_151137_ax), 'd', new ItemStack(Blocks.field_150347_e));
        }

        if(blockpowerstorage != null) {
            // Eight 'b' form a ring, with 'a' in the centre and 'c' in the bottom middle.
            GameRegistry.addRecipe(new ItemStack(blockpowerstorage),
                    "bbb", "bab", "bcb", 'a', new ItemStack(Items.field_151042_j), 'b', new ItemStack(Blocks.field_150347_e), 'c', new ItemStack(Items.field_151137_ax));
        }

        if(blockfluidseperator != null) {
            // With true, ShapedOreRecipe also accepts the mirrored shape. Two rows of 'b' enclose
            // a row of 'a'.
            GameRegistry.addRecipe(new ShapedOreRecipe(blockfluidseperator, true, new Object[]{
                    "bbb", "aaa", "bbb", 'a', Blocks.field_150359_w, 'b', Blocks.field_150344_f
            }));
        }

        if(blockheavywaterconvertor != null) {
            // This is a two-row recipe, so it fits in the top two rows of the crafting grid.
            GameRegistry.addRecipe(new ItemStack(blockheavywaterconvertor),
                    "bab", "cdc", 'a', new ItemStack(Items.field_151043_k), 'b', new ItemStack(Blocks.field_150359_w), 'c', new ItemStack(Items.field_151042_j), 'd', new ItemStack(Items.field_151137_ax));
        }

        if(blockReactor != null) {
            GameRegistry.addRecipe(new ItemStack(blockReactor),
                    "aaa", "b b", "cdc", 'a', new ItemStack(Blocks.field_150343_Z), 'b', new ItemStack(Blocks.field_150359_w), 'c', new ItemStack(Items.field_151042_j), 'd', new ItemStack(Items.field_151137_ax));
        }

        // The power storage block is an ingredient here, so the recipe also needs that block to be
        // enabled.
        if(blockElectronicFurnace != null && blockpowerstorage != null) {
            GameRegistry.addRecipe(new ItemStack(blockElectronicFurnace),
                    " a ", "aba", 'a', new ItemStack(Blocks.field_150460_al), 'b', new ItemStack(blockpowerstorage));
        }

        if(blockUniversalTransmogrifier != null) {
            // The 'a' blocks form an outline with two empty middle cells; with true, the mirrored
            // form matches as well.
            GameRegistry.addRecipe(new ShapedOreRecipe(blockUniversalTransmogrifier, true, new Object[]{
                    "aaa", "a a", "a a", 'a', Blocks.field_150344_f
            }));
        }

        // This recipe yields two tidal generators. Like the furnace recipe, it needs
        // blockpowerstorage.
        if(blockTidalGenerator != null && blockpowerstorage != null) {
            GameRegistry.addRecipe(new ItemStack(blockTidalGenerator, 2),
                    "bab", "aca", "bab", 'a', new ItemStack(Items.field_151042_j), 'b', new ItemStack(Blocks.field_150347_e), 'c', new ItemStack(blockpowerstorage));
        }


        // Runs after all recipes. On the server proxy it may do nothing, depending on the proxy
        // class.
        proxy.registerRenderers();
    }

    /**
     * This handler is empty, so no post-initialisation work takes place.
     */
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
    }

    /**
     * Each call passes the current field value as the default and stores the configured value
     * back. The defaults are the built-in ones only when this runs once, before anything else sets
     * the fields.
     */
    public void loadConfig(FMLPreInitializationEvent evt){
        IDblocksolarpanel = MCICraft.GetConfigPropertyIDBlock("solarpanel",IDblocksolarpanel);
        IDblockpowerstorage = MCICraft.GetConfigPropertyIDBlock("powerstorage",IDblockpowerstorage);
        IDblockfluidseperator = MCICraft.GetConfigPropertyIDBlock("fluidseperator",IDblockfluidseperator);
        IDblockHeavyWater = MCICraft.GetConfigPropertyIDBlock("blockHeavyWater",IDblockHeavyWater);
        IDblockheavywaterconvertor = MCICraft.GetConfigPropertyIDBlock("heavywaterconvertor",IDblockheavywaterconvertor);
        IDblockreactor = MCICraft.GetConfigPropertyIDBlock("reactor",IDblockreactor);
        IDblockElectronicFurnace = MCICraft.GetConfigPropertyIDBlock("blockElectronicFurnace",IDblockElectronicFurnace);
        IDblockElectronicFurnaceActive = MCICraft.GetConfigPropertyIDBlock("blockElectronicFurnaceActive",IDblockElectronicFurnaceActive);
        IDblockUniversalTransmogrifier = MCICraft.GetConfigPropertyIDBlock("blockUniversalTransmogrifier",IDblockUniversalTransmogrifier);
        IDblockTidalGenerator = MCICraft.GetConfigPropertyIDBlock("blockTidalGenerator",IDblockTidalGenerator);

        IDitemBucketHeavyWater = MCICraft.GetConfigPropertyIDItem("itemBucketHeavyWater",IDitemBucketHeavyWater);

        // The description string embeds the current value, so the "Default is" text shows whatever
        // the field holds at this call.
        PowerFormat = MCICraft.GetConfigPropertyAdv("Machine Settings", "PowerFormat", PowerFormat, "Determines which power format is displayed. 0 = RF 1 = MJ. Default is " + PowerFormat);
        // These settings write into static fields owned by MCICraft, which the machine tiles read
        // from there.
        MCICraft.FuelPerUranium = MCICraft.GetConfigPropertyAdv("Machine Settings","FuelPerUranium",MCICraft.FuelPerUranium,"Number of seconds that the fuel lasts. Each second <MJPerFuel>MJ is generated. Default is " + MCICraft.FuelPerUranium);
        MCICraft.MJPerFuel = MCICraft.GetConfigPropertyAdv("Machine Settings","MJPerFuel",MCICraft.MJPerFuel,"The number of MJ which is generated every second a PHW Reactor is running. Default is " + MCICraft.MJPerFuel);
        MCICraft.WaterPerFuel = MCICraft.GetConfigPropertyAdv("Machine Settings","WaterPerFuel",MCICraft.WaterPerFuel,"The amount of Water which is used every second when a PHW Reactor is running. Default is " + MCICraft.WaterPerFuel);
        MCICraft.HeavyWaterPerFuel = MCICraft.GetConfigPropertyAdv("Machine Settings","HeavyWaterPerFuel",MCICraft.HeavyWaterPerFuel,"The amount of Heavy Water which is used every second when a PHW Reactor is running. Default is " + MCICraft.HeavyWaterPerFuel);
        // Results used as float or long settings are cast to the field's type.
        MCICraft.MaxReactorStoredEnergy = (float)MCICraft.GetConfigPropertyAdv("Machine Settings","MaxReactorStoredEnergy",MCICraft.MaxReactorStoredEnergy,"The amount of power a PHW Reactor can hold (In MJ). Default is " + MCICraft.MaxReactorStoredEnergy);
        MCICraft.MaxPowerStorageStoredEnergy = (float)MCICraft.GetConfigPropertyAdv("Machine Settings","MaxPowerStorageStoredEnergy",MCICraft.MaxPowerStorageStoredEnergy,"The amount of power a Power Storage can hold (In MJ). Default is " + MCICraft.MaxPowerStorageStoredEnergy);
        MCICraft.MaxEFStoredEnergy = (float)MCICraft.GetConfigPropertyAdv("Machine Settings","MaxEFStoredEnergy",MCICraft.MaxEFStoredEnergy,"The amount of power an Electronic Furnace can hold (In MJ). Default is " + MCICraft.MaxEFStoredEnergy);
        MCICraft.solarDivider = (float)MCICraft.GetConfigPropertyAdv("Machine Settings","solarDivider",MCICraft.solarDivider,"The power generated (In MJ) by a solar panel is divided by this number. Use numbers like 0.1 for multiplication. Default is " + MCICraft.solarDivider);
        MCICraft.solarUpdate = (long)MCICraft.GetConfigPropertyAdv("Machine Settings","solarUpdate",MCICraft.solarUpdate,"How often a Solar panel checks its power level (In Ticks. There are 20 Ticks per Second). Default is " + MCICraft.solarUpdate);
        // A value of 0 or below means unlimited, and LimitPowerTransfer follows that same rule.
        MCICraft.MaxPowerTransfer = MCICraft.GetConfigPropertyAdv("Machine Settings","MaxPowerTransfer",MCICraft.MaxPowerTransfer,"Maximum amount (In MJ) that can be sent from machines (I.E PHW Reactor, Power Storage). Set to 0 to enable unlimited. Default is " + MCICraft.MaxPowerTransfer);

        // Tidal settings are kept in this class's own static fields and not in MCICraft.
        tidalUpdate = (long)MCICraft.GetConfigPropertyAdv("Machine Settings","tidalUpdate",tidalUpdate,"How often a Tidal Generator checks water blocks around it (In Ticks. There are 20 Ticks per Second). Default is " + tidalUpdate);
        tidalPowerPerTick = (float)MCICraft.GetConfigPropertyAdv("Machine Settings","tidalPowerPerTick",tidalPowerPerTick,"The amount of maximum power a Tidal Generator can produce in a single tick (In MJ). Default is " + tidalPowerPerTick);
        tidalPeakPowerPerTick = (float)MCICraft.GetConfigPropertyAdv("Machine Settings","tidalPeakPowerPerTick",tidalPeakPowerPerTick,"The amount of maximum power a Tidal Generator can produce in a single tick (In MJ) at Peak time. Default is " + tidalPeakPowerPerTick);
        tidalPeakStart = (long)MCICraft.GetConfigPropertyAdv("Machine Settings","tidalPeakStart",tidalPeakStart,"The time (In Ticks) when peak time starts. Default is " + tidalPeakStart);
        tidalPeakEnd = (long)MCICraft.GetConfigPropertyAdv("Machine Settings","tidalPeakEnd",tidalPeakEnd,"The time (In Ticks) when peak time starts. Default is " + tidalPeakEnd);

    }

    /**
     * Client only, because texture stitching happens on the client.
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void textureHook(TextureStitchEvent.Post event) {
        // Icons are set only for the stitched map whose func_130086_a value is 0, and every other
        // map is skipped.
        if (event.map.func_130086_a() ==0) {
            // The icon copy runs only if this module registered the fluid and the block exists, so
            // a fluid registered under the same name elsewhere keeps its icons.
            if (OurHeavyWater && blockHeavyWater != null) {
                // Uses the block's icons at indices 1 and 2 as the fluid's two icons.
                fluidHeavyWater.setIcons(blockHeavyWater.func_149733_h(1), blockHeavyWater.func_149733_h(2));
            }
        }
    }

    /**
     * Reacts when a player fills a bucket. A null result leaves the event unchanged for other
     * handlers; a stack becomes the event result and is marked ALLOW.
     */
    @SubscribeEvent
    public void onBucketFill(FillBucketEvent event)
    {
        ItemStack result = fillCustomBucket(event.world, event.target);

        if (result == null)
        {
            return;
        }

        event.result = result;
        event.setResult(Event.Result.ALLOW);
    }

    /**
     * It reads the block at the ray-trace target's x, y, z. On a match it replaces that block in
     * the world and returns one filled bucket, and otherwise it returns null with the world left
     * unchanged.
     */
    public ItemStack fillCustomBucket(World world, MovingObjectPosition pos)
    {
        Block block = world.func_147439_a(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d);

        // If the block is disabled, blockHeavyWater can be null. The comparison then never matches
        // a real block, so no bucket is produced; nor is one when the bucket is disabled.
        if (block == blockHeavyWater && bucketHeavyWater != null)
        {
            // The source block is replaced before the stack is returned, so each fill consumes
            // exactly one block.
            world.func_147449_b(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d, Blocks.field_150350_a);
            return new ItemStack(bucketHeavyWater);
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns the input, or the fallback when the input is null; the Item overload works the same
     * way.
     */
    public Block replaceIfNull(Block input, Block _default){
        return input != null ? input : _default;
    }

    public Item replaceIfNull(Item input, Item _default){
        return input != null ? input : _default;
    }

    /**
     * Builds a one-item stack from the input, or from the fallback when the input is null. The
     * overloads cover each mix of Item and Block arguments.
     */
    public ItemStack NewItemStack(Item input, Block _default){
        return input != null ? new ItemStack(input) : new ItemStack(_default);
    }

    public ItemStack NewItemStack(Block input, Block _default){
        return input != null ? new ItemStack(input) : new ItemStack(_default);
    }

    public ItemStack NewItemStack(Item input, Item _default){
        return input != null ? new ItemStack(input) : new ItemStack(_default);
    }

    /**
     * Moves whole buffered energy from the PowerHandler into a caller-held store capped at
     * maxStoredEnergy, and returns the new stored value. The caller has to save that value, since
     * the float is passed by value. Example: stored 80, max 100, handler 50; 50 exceeds the free
     * 20, so the handler is left with 30 and 100 is returned.
     */
    public static float extractEnergyFromPH(PowerHandler powerHandler, float storedEnergy ,float maxStoredEnergy) {

        if (storedEnergy < maxStoredEnergy) {
            float energyStored = (float)powerHandler.getEnergyStored();
            // A handler holding less than 1 energy gives nothing up, so fractions stay buffered
            // until they add up.
            if (energyStored>=1){
                // If everything fits, it is all absorbed and the handler is zeroed. For example,
                // stored 95, max 100, handler 5 gives 100 with the handler at 0.
                if(energyStored <= maxStoredEnergy-storedEnergy){
                    storedEnergy += energyStored;
                    powerHandler.setEnergy(0);
                }else{
                    energyStored -= maxStoredEnergy - storedEnergy;
                    // Only the part that did not fit stays in the handler, and Math.max keeps the
                    // value from going negative.
                    powerHandler.setEnergy(Math.max(energyStored, 0));

                    storedEnergy += maxStoredEnergy - storedEnergy;
                }
            }

        }
        // This also clamps a stored value that was already over the cap on entry, such as after
        // the cap is lowered in config, and any float rounding from the addition above.
        if ( storedEnergy > maxStoredEnergy) {
            storedEnergy = maxStoredEnergy;
        }

        return storedEnergy;

    }

    /**
     * The check passes for any BuildCraft pipe item or for the item form of block field_150442_at.
     * A stack with a null item gives false.
     */
    public static boolean itemStackIsPipeorLever(ItemStack itemStack){
        Item item = itemStack.func_77973_b();

        return item != null && (item instanceof IItemPipe || item == Item.func_150898_a(Blocks.field_150442_at));
    }

    /**
     * Returns false when func_71045_bC returns no stack, and otherwise defers to
     * itemStackIsPipeorLever.
     */
    public static boolean playerHasPipeorLeverInHand(EntityPlayer player){
        ItemStack itemStack = player.func_71045_bC();

        return itemStack != null && itemStackIsPipeorLever(itemStack);
    }

    /**
     * Returns false for a null tile, since instanceof fails on null, and for any pipe tile whose
     * type is not POWER.
     */
    public static boolean isPowerPipe(TileEntity tile) {

        return tile instanceof IPipeTile && ((IPipeTile) tile).getPipeType() == IPipeTile.PipeType.POWER;
    }

    public static String MJToPowerFormat(float input){
        switch(PowerFormat){
            case 0:
                // RF is shown as MJ times 10, cast to long, which drops the fraction. For example,
                // 2.57 MJ gives 25.7 and then "RF:25".
                return "RF:" + ((long)(input * 10.0f));
            default:
                return "MJ:" + input;
        }
    }
    /**
     * Caps an outgoing amount at MCICraft.MaxPowerTransfer, with 0 or below meaning no cap. For
     * example, a cap of 100 with input 250 returns 100, and input 40 returns 40.
     */
    public static float LimitPowerTransfer(float input){
        if(MCICraft.MaxPowerTransfer <= 0) {
            return input;
        }else{
            return Math.min(input, MCICraft.MaxPowerTransfer);
        }
    }
}
