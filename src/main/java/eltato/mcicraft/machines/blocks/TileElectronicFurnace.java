/*
 * Runs three independent smelting lines over a six-slot inventory, pairing input and output slots
 * as 0/1, 2/3 and 4/5. Each line has a progress counter and a held one-item result. BuildCraft
 * power reaches storedEnergy through doWork, and every server tick each active line spends
 * SmeltEnergyPerTick. When any line starts or all stop, the block is swapped between its active
 * and idle variants while the tile entity is preserved. Progress counters and held results are
 * saved to NBT with the inventory.
 */
package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

public class TileElectronicFurnace extends TileBasePowered implements IPowerReceptor,ITileGUI,IInventory
{
	
	private ItemStack[] inventory;
	protected PowerHandler powerHandler;
	
	/**
	 * Per-line progress: 0 is idle, 1–99 is in progress, and 100 means the result waits for room
	 * in the output slot.
	 */
	public int[] smeltingProgress = new int[3];
	
	/**
	 * The result being produced by each line, always a stack of one; it is null while the line is
	 * idle.
	 */
	public ItemStack[] SmeltingItem = new ItemStack[3];
	
	/**
	 * Energy charged per tick per active line, including the tick a smelt starts.
	 */
	public float SmeltEnergyPerTick = 1F;
	
	/**
	 * The last-known smelting state, compared each tick so the block swap happens only on a
	 * change.
	 */
	public boolean isActive = false;
	
	public TileElectronicFurnace()
    {
		this.powerHandler = new PowerHandler(this, PowerHandler.Type.STORAGE); 
		InitPower();
		inventory = new ItemStack[6];
		smeltingProgress[0] = 0;
		smeltingProgress[1] = 0;
		smeltingProgress[2] = 0;
		emitsPower = false;
		acceptsRF = true;
		
		maxstoredEnergy = MCICraft.MaxEFStoredEnergy;
    }
	
	public void InitPower()
	{
		powerHandler.configure(5, 100, 5, 100); 
		powerHandler.setPerdition(MCICraft_Machines.ZPC);
	}
	
	@Override
	public void initialize()
	{
		super.initialize();
		// Only the server side reconfigures the power handler.
		if(getWorld() != null && !getWorld().field_72995_K)
		{
			InitPower();
		}
		
	}
	
	@Override
	public void sendGUIUpdate(Container container, ICrafting iCrafting) {
		// Energy is scaled by 100 to fit an int progress-bar value (2.5 becomes 250); ids 1–3
		// carry the three progress counters.
		iCrafting.func_71112_a(container, 0, (int)(storedEnergy * 100)); 
		iCrafting.func_71112_a(container, 1, smeltingProgress[0]); 
		iCrafting.func_71112_a(container, 2, smeltingProgress[1]); 
		iCrafting.func_71112_a(container, 3, smeltingProgress[2]); 
	}

	@Override
	public boolean func_70300_a(EntityPlayer entityplayer) {
		return MCICraft.isUseableByPlayer(entityplayer, field_145851_c, field_145848_d, field_145849_e);
	}
	
	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player)
	{
		return MCICraft.isUseableByPlayer(player, field_145851_c, field_145848_d, field_145849_e);
	}
	
	@Override
	public PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side) {
		return this.powerHandler.getPowerReceiver();
	}

	@Override
	public void doWork(PowerHandler workProvider) {
		if (field_145850_b == null || field_145850_b.field_72995_K) {
			return;
		}

		// Moves energy from the handler into storedEnergy, capped at maxstoredEnergy.
		storedEnergy = MCICraft_Machines.extractEnergyFromPH(workProvider, storedEnergy, maxstoredEnergy);
		
		return;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data);
		
		this.powerHandler.readFromNBT(data);
		// Configuration is reapplied after loading so that saved handler state does not replace
		// these settings.
		InitPower();
		
		MCICraft.readInventory(data, this);
		
		// These keys must match the ones written in func_145841_b.
		smeltingProgress[0] = data.func_74762_e("smeltingProgress[0]");
		smeltingProgress[1] = data.func_74762_e("smeltingProgress[1]");
		smeltingProgress[2] = data.func_74762_e("smeltingProgress[2]");
		
		SmeltingItem[0] = MCICraft.readItemStack(data, "SmeltingItem[0]");
		SmeltingItem[1] = MCICraft.readItemStack(data, "SmeltingItem[1]");
		SmeltingItem[2] = MCICraft.readItemStack(data, "SmeltingItem[2]");
	}

	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data);

		this.powerHandler.writeToNBT(data);
		
		MCICraft.writeInventory(data, this);
		
		data.func_74768_a("smeltingProgress[0]", smeltingProgress[0]);
		data.func_74768_a("smeltingProgress[1]", smeltingProgress[1]);
		data.func_74768_a("smeltingProgress[2]", smeltingProgress[2]);
		
		

		MCICraft.writeItemStack(data,SmeltingItem[0],"SmeltingItem[0]");
		MCICraft.writeItemStack(data,SmeltingItem[1],"SmeltingItem[1]");
		MCICraft.writeItemStack(data,SmeltingItem[2],"SmeltingItem[2]");
	}

	@Override
	public int func_70302_i_()
	{
		return inventory.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		if (slot < inventory.length)
			return inventory[slot];

		return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int count)
	{
		ItemStack itemstack = func_70301_a(slot);
		if (itemstack == null)
		{
			return null;
		}
		else
		{
			// A request for at least the whole stack empties the slot and returns the stack.
			// Otherwise the stack is split: taking 3 from 10 returns 3 and leaves 7.
			if (itemstack.field_77994_a <= count)
			{
				func_70299_a(slot, null);
			}
			else
			{
				itemstack = itemstack.func_77979_a(count);
				func_70296_d();
			}

			return itemstack;
		}
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		ItemStack itemstack = func_70301_a(slot);
		func_70299_a(slot, null);
		return itemstack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack itemstack)
	{
		inventory[slot] = itemstack;

		// Oversized stacks are cut down to the 64-item limit.
		if ((itemstack != null) && (itemstack.field_77994_a > func_70297_j_()))
		{
			itemstack.field_77994_a = func_70297_j_();
		}

		func_70296_d();
	}

	@Override
	public String func_145825_b() {
		return "Electronic Furance";
	}

	@Override
	public boolean func_145818_k_() {
		return true;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70295_k_() {

	}

	@Override
	public void func_70305_f() {

	}

	@Override
	public boolean func_94041_b(int slot, ItemStack itemStack)
	{
		 
		// Slots 0 and 2 accept items that can smelt, and every other slot refuses.
		if(slot == 0 || slot == 2)
		{
			return MCICraft.itemCanSmelt(itemStack);
		}
		
		return false;
	}

	public boolean canSmelt(int slot1,int slot2)
	{
		ItemStack item0 = func_70301_a(slot1);
		ItemStack item1 = func_70301_a(slot2);
		
		// True when the output is empty or holds the same item as the recipe result for the input.
		// Metadata and stack size are not compared. Callers must ensure the input has a recipe
		// first.
		return item1 == null || item1.func_77973_b() == FurnaceRecipes.func_77602_a().func_151395_a(item0).func_77973_b();
	}
	
	public boolean canFinishSmelt(int slot)
	{
		ItemStack item = func_70301_a(slot);
		
		return item == null || item.field_77994_a < 64;
	}
	
	public void smeltUpdate(int slot1,int slot2,int sn)
	{
		// Without enough energy for one tick, nothing happens, not even finishing a completed
		// item.
		if(this.storedEnergy < this.SmeltEnergyPerTick)
		{
			return;
		}
		
		
		ItemStack item = func_70301_a(slot1);
		
		// Finishing puts a copy of the result into an empty output or adds one to the existing
		// stack. Resetting progress to 0 lets a new item start in the same call.
		if(smeltingProgress[sn] == 100 && canFinishSmelt(slot2))
		{
			ItemStack item1 = func_70301_a(slot2);
			if(item1 == null)
			{
				func_70299_a(slot2,SmeltingItem[sn].func_77946_l());
			}else
			{
				item1.field_77994_a++;
			}
			
			SmeltingItem[sn] = null;
			smeltingProgress[sn] = 0;
			func_70296_d();
		}
		
		// An item costs 100 ticks and 100 energy: the start sets progress to 1, and 99 further
		// ticks reach 100.
		if(smeltingProgress[sn] > 0 && smeltingProgress[sn] < 100)
		{
			smeltingProgress[sn]++;
			this.storedEnergy -= this.SmeltEnergyPerTick;
		}else if(smeltingProgress[sn] == 0 && MCICraft.itemCanSmelt(item) && canSmelt(slot1, slot2))
		{
			// The recipe result is copied and forced to a count of 1, whatever the recipe yields;
			// one input item is consumed.
			SmeltingItem[sn] = FurnaceRecipes.func_77602_a().func_151395_a(item).func_77946_l();
			SmeltingItem[sn].field_77994_a = 1;
			
			item.field_77994_a--;
			if(item.field_77994_a <= 0)
			{
				func_70299_a(slot1,null);
			}
			
			smeltingProgress[sn]++;
			this.storedEnergy -= this.SmeltEnergyPerTick;
			func_70296_d();
		}
	}
	
	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if (field_145850_b == null || field_145850_b.field_72995_K) {
			return;
		}
		
		smeltUpdate(0,1,0);
		smeltUpdate(2,3,1);
		smeltUpdate(4,5,2);
		
		if(func_145838_q() != null){
			// The furnace counts as smelting while any line has progress above 0.
			boolean smelting = !(smeltingProgress[0] <= 0
					&& smeltingProgress[1] <= 0
					&& smeltingProgress[2] <= 0);
			
			if(isActive != smelting){
				isActive = smelting;
	    		// keepInventory is set only for the duration of the block swap.
	    		BlockElectronicFurnace.keepInventory = true;
	    		if(isActive)
	    		{
	    			field_145850_b.func_147449_b(field_145851_c, field_145848_d, field_145849_e, MCICraft_Machines.blockElectronicFurnaceActive);
	    		}
	    		else
	    		{
	    			field_145850_b.func_147449_b(field_145851_c, field_145848_d, field_145849_e, MCICraft_Machines.blockElectronicFurnace);
	    			 
	    		}
	    		BlockElectronicFurnace.keepInventory = false;
	    		// Revalidating this tile and re-registering it at the position keeps the same
	    		// inventory and progress after the block change.
	    		func_145829_t();
	    		field_145850_b.func_147455_a(field_145851_c, field_145848_d, field_145849_e, this);
	    		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
			}
			
		}

	}

}
