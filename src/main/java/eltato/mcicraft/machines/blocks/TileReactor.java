/*
 * Burns fuel into stored energy once per second, and only while the block receives a redstone
 * signal. When the fuel counter is empty, one uranium item from slot 0 is turned into
 * FuelPerUranium fuel units. Each burn uses one fuel unit plus fixed amounts of water and heavy
 * water, and it may place plutonium in slot 1. Fluids arrive only through fill, since both drains
 * return null. Energy leaves through doSendPower, and only to power pipes or RF handlers. Fuel,
 * fluid amounts and items are saved to NBT and sent to the GUI.
 */
package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.PowerHandler;

import cofh.api.energy.IEnergyHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

public class TileReactor extends TileBasePowered implements IFluidHandler,ITileGUI,IInventory {
	
	/**
	 * Slot 0 takes uranium input and slot 1 receives plutonium output; func_94041_b accepts only
	 * uranium into slot 0.
	 */
	private ItemStack[] inventory;
	
	/**
	 * The fluid of each stack is fixed here and only amount changes; DoFill caps each at
	 * MaxReactorFluid.
	 */
	public FluidStack WaterStack;
	public FluidStack HeavyWaterStack;
	
    /**
     * Fuel units; one uranium adds FuelPerUranium, and each burn removes one.
     */
    public int storedfuel=0;
	
	public TileReactor() {
		super();
		WaterStack=new FluidStack(FluidRegistry.WATER,0);
		HeavyWaterStack=new FluidStack(MCICraft_Machines.fluidHeavyWater,0);
		inventory = new ItemStack[2];
		maxstoredEnergy=MCICraft.MaxReactorStoredEnergy;
	}
	
    /**
     * Set by checkRedstonePower; isMakingPower only reports state to the GUI.
     */
    protected boolean isRedstonePowered=false;
    protected boolean isMakingPower=false;	
    
	@Override
	public void initialize() {   	
		super.initialize();
		if (field_145850_b!=null&&!field_145850_b.field_72995_K) {
	        checkRedstonePower();
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		
		// Absent keys read as 0, so a new tile starts empty.
		storedfuel=data.func_74762_e("storedfuel");
		WaterStack.amount=data.func_74762_e("WaterStack.amount");
		HeavyWaterStack.amount=data.func_74762_e("HeavyWaterStack.amount");
        
        NBTTagList list = (NBTTagList) data.func_74781_a("ItemsReactor");
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound item = list.func_150305_b(i);
            int slot = item.func_74771_c("SlotReactor");
            // Out-of-range slot bytes are dropped; accepted stacks go through the setter, which
            // caps size and marks dirty.
            if (slot >= 0 && slot < func_70302_i_()) func_70299_a(slot, ItemStack.func_77949_a(item));
        }		
	}

	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);

		data.func_74768_a("storedfuel",storedfuel);
		data.func_74768_a("WaterStack.amount",WaterStack.amount);
		data.func_74768_a("HeavyWaterStack.amount",HeavyWaterStack.amount);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < func_70302_i_(); i++) {
            ItemStack itemstack = func_70301_a(i);

            if (itemstack != null) {
                NBTTagCompound item = new NBTTagCompound();
                // The slot index is stored as a byte under "SlotReactor", the key the read side
                // expects.
                item.func_74774_a("SlotReactor", (byte) i);
                itemstack.func_77955_b(item);
                list.func_74742_a(item);
            }
        }     	
        data.func_74782_a("ItemsReactor", list);
	}
    
    public boolean RandomPlutonium() {
        // nextFloat is in [0,1), so the truncated product is 0 only when the float is below
        // 1/FuelPerUranium: with FuelPerUranium 100 that is 1% per burn, about one plutonium per
        // uranium.
        return (int) (field_145850_b.field_73012_v.nextFloat() * MCICraft.FuelPerUranium) == 0;
    }
	
	@Override
	public void func_145845_h() {
		super.func_145845_h();
		
		if (field_145850_b==null||field_145850_b.field_72995_K) return;
		// Without a signal the flag is cleared and neither fuel nor fluids are used.
		if (!isRedstonePowered) {
			isMakingPower=false;
			return;
		}
        // World total time gates the work to one step every MinecraftTicksPerSec ticks.
        if (field_145850_b.func_82737_E() % MCICraft.MinecraftTicksPerSec != 0)    return;
        if (storedfuel<1) { // Out of fuel?
            ItemStack itemstack=func_70301_a(0); // Pull some in
            // Uranium is taken only when fuel has run out, one item per refill.
            if (itemstack != null && itemstack.field_77994_a > 0 && MCICraft.IsUranium(itemstack)) {
            	itemstack.field_77994_a--;
            	if (itemstack.field_77994_a<=0) func_70299_a(0,null); // Blank slot.
            	storedfuel+=MCICraft.FuelPerUranium;
        		func_70296_d();
            }
        }
        // Check fuel, free storage and water levels
        if (storedfuel>0&&storedEnergy+MCICraft.MJPerFuel<maxstoredEnergy&&WaterStack.amount>=MCICraft.WaterPerFuel&&HeavyWaterStack.amount>=MCICraft.HeavyWaterPerFuel) {
        	storedfuel--;
        	storedEnergy+=MCICraft.MJPerFuel;
        	WaterStack.amount-=MCICraft.WaterPerFuel;
        	HeavyWaterStack.amount-=MCICraft.HeavyWaterPerFuel;
        	isMakingPower=true;
            // The roll happens only on a successful burn and only when a plutonium item exists.
            if (RandomPlutonium() && MCICraft.itemPlutonium != null) {
                ItemStack itemstack=func_70301_a(1); // Output slot
                // If slot 1 holds another item or a full stack, the plutonium is not added.
                if (itemstack==null)
                	func_70299_a(1,new ItemStack(MCICraft.itemPlutonium));
                else
                	if (itemstack.func_77973_b()==MCICraft.itemPlutonium&&itemstack.field_77994_a<64)
                		itemstack.field_77994_a++;
        		func_70296_d();
            }
        } else isMakingPower=false;

	}
	
	@Override
	protected void doSendPower(ForgeDirection Dir,TileEntity tile,PowerHandler.PowerReceiver receptor) {
		// Unlike power storage there is no redstone gate, so output continues while the reactor is
		// off.
		float needed=PH.sendPower(storedEnergy,Dir,50);
		if (needed>0) {
			storedEnergy-=needed;
			if (MCICraft_Machines.isPowerPipe(tile)) storedEnergy+=MCICraft.WoodenPipePerdition;
			if (storedEnergy<0) storedEnergy=0;
			return;
		}
	}
	
	public boolean isValidPowerTile(TileEntity tile, ForgeDirection from){
		// Beyond the base checks, the neighbour must be a power pipe or an RF IEnergyHandler.
		return super.isValidPowerTile(tile, from)&&(MCICraft_Machines.isPowerPipe(tile)||tile instanceof IEnergyHandler);
	}
	
	public int DoFill(FluidStack Fluid,FluidStack resource,boolean doFill) {
		// Each stack has its own cap: with cap 4000, 3500 held and 1000 offered, 500 is accepted.
		// With doFill false, the same amount is only reported.
		int Space=MCICraft.MaxReactorFluid-Fluid.amount;
		if (Space<1||resource.amount<1) return 0;
		int tofill=Math.min(Space,resource.amount);
		if (doFill) {
			Fluid.amount+=tofill;
		}
		return tofill;
	}
	
	@Override
	public int fill(ForgeDirection from,FluidStack resource,boolean doFill) {
		if (resource==null) return 0;
		// Heavy water is matched first; any other fluid is refused with 0.
		if (HeavyWaterStack.isFluidEqual(resource)) return DoFill(HeavyWaterStack,resource,doFill);
		if (WaterStack.isFluidEqual(resource)) return DoFill(WaterStack,resource,doFill);
		return 0;
	}
	
	@Override
	public FluidStack drain(ForgeDirection from,int maxDrain,boolean doDrain) {
		return null;
	}
	@Override
	public FluidStack drain(ForgeDirection from,FluidStack resource,boolean doDrain) {
		return null;
	}
	
	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection direction) 
	{
		// Reports one tank labelled heavy water that holds both amounts, with a capacity of 64000.
		FluidTank compositeTank = new FluidTank(MCICraft_Machines.fluidHeavyWater,HeavyWaterStack.amount+WaterStack.amount,64000);
		return new FluidTankInfo[] {compositeTank.getInfo()};
	}
	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) {	
		// Compares the fluid IDs of both stored stacks with the offered fluid.
		return WaterStack.fluidID==fluid.getID()||HeavyWaterStack.fluidID==fluid.getID();
	}
	
	@Override
	public boolean canDrain(ForgeDirection from,Fluid fluid) {
		return false;
	}
    
	@Override
	public boolean func_70300_a(EntityPlayer entityplayer) {
        return MCICraft.isUseableByPlayer(entityplayer,field_145851_c, field_145848_d, field_145849_e);
	}
	
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player,field_145851_c, field_145848_d, field_145849_e);
	}
	
	@Override
	public void sendGUIUpdate(Container container,ICrafting iCrafting) {
        // Slots 0–7 carry energy×10, heavy water, water and fuel, each split in two; 8 and 9 carry
        // the making-power and redstone flags.
        int i=(int) (storedEnergy*10);
		iCrafting.func_71112_a(container, 0,MCICraft.splitIntA(i));
		iCrafting.func_71112_a(container, 1,MCICraft.splitIntB(i));		
		i=HeavyWaterStack.amount;
		iCrafting.func_71112_a(container, 2,MCICraft.splitIntA(i));
		iCrafting.func_71112_a(container, 3,MCICraft.splitIntB(i));		
		i=WaterStack.amount;
		iCrafting.func_71112_a(container, 4,MCICraft.splitIntA(i));
		iCrafting.func_71112_a(container, 5,MCICraft.splitIntB(i));	
		i=storedfuel;	
		iCrafting.func_71112_a(container, 6,MCICraft.splitIntA(i));
		iCrafting.func_71112_a(container, 7,MCICraft.splitIntB(i));	
		iCrafting.func_71112_a(container, 8,MCICraft.BoolToInt(isMakingPower));
		iCrafting.func_71112_a(container, 9,MCICraft.BoolToInt(isRedstonePowered));
	}

	@Override
	public int func_70302_i_() {
		return inventory.length;
	}

	@Override
	public ItemStack func_70301_a(int i) {
		// Indices past the end return null.
		if (i<inventory.length)
			return inventory[i];
		else
			return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int count) {
        ItemStack itemstack = func_70301_a(slot);

        if (itemstack == null)
            return null;
        // When count covers the stack, the setter empties the slot; otherwise a split-off part is
        // returned and the rest stays.
        if (itemstack.field_77994_a <= count) {
            func_70299_a(slot, null);
        } else {
            itemstack = itemstack.func_77979_a(count);
            func_70296_d();
        }
        return itemstack;
	}

    /**
     * Hands back whatever is in the slot and leaves it empty.
     */
    public ItemStack func_70304_b(int slot) {
        ItemStack itemstack = func_70301_a(slot);
        func_70299_a(slot, null);
        return itemstack;
    }

	@Override
	public void func_70299_a(int slot, ItemStack itemstack) {
				
        inventory[slot] = itemstack;
        // Caps the passed stack itself at 64.
        if (itemstack != null && itemstack.field_77994_a > func_70297_j_()) itemstack.field_77994_a = func_70297_j_();
        func_70296_d();
	}

	@Override
	public String func_145825_b() {
		return "Reactor";
	}

	@Override
	public boolean func_145818_k_() {
		return true;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() {}

	@Override
	public boolean func_94041_b(int slot, ItemStack itemstack) {
        // Only slot 0 accepts items, and only uranium; the output slot accepts nothing.
        if (slot==0) return MCICraft.IsUranium(itemstack);
        else return false;
	}
	
    public void checkRedstonePower() {
    	isRedstonePowered=field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);
    }
	
}
