/*
 * Drives a tunnelling machine: on the server, while isOn is set, every twelfth world tick runs one
 * doMoling step, which draws fuel from coal or capacitors, clears a 3x3 face ahead, floors it with
 * planks, lays rails, ladders, torches and fence or plank supports, then moves the block and this
 * same tile object one step forward. Blocks it breaks, and the contents of any inventory among
 * them, go into storage slots 0-26 or are dropped when those are full. The counters fuel,
 * progress, blockprogress and storedPlanks persist through NBT and decide which action each call
 * takes.
 */
package eltato.mcicraft.core.blocks;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fluids.FluidRegistry;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;
import eltato.mcicraft.core.interfaces.ITileGUI;

public class TileMole extends TileBase implements IInventory, ITileGUI
{
	private ItemStack[] inventory;
	/*
	 * 0-26 Storage
	 * 27-28 Coal / RF Caps
	 * 29-34 Wood
	 * 35-38 Rails
	 * 39-40 Torches
	 */
	public TileMole()
	{
		// Sized 41 to cover the slot layout above; the slot helpers below index these ranges
		// directly.
		inventory = new ItemStack[41];
	}

	/**
	 * Block breaks left before more fuel is needed: each coal or capacitor draw adds fuelPerCoal
	 * and each broken block takes one.
	 */
	private int fuel = 0;
	public boolean isOn = false;
	/**
	 * Forward moves made in the current run; at sectionperrunlen (60) the mole stops and resets,
	 * and a multiple of sectionlength marks a section boundary where supports are built.
	 */
	public int progress = 0;
	/**
	 * Step within the boundary build: 0-6 index shaftblockpos, 7 lays rail or ladder and torch, 8
	 * moves the mole.
	 */
	public int blockprogress = 0;
	/**
	 * Planks available for placing; one log becomes six when this reaches zero.
	 */
	public int storedPlanks = 0;

	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		// Keys must match those written in func_145841_b; missing keys read as zero or false.
		super.func_145839_a(data);
		MCICraft.readInventory(data, this);
		fuel = data.func_74762_e("fuel");
		isOn = data.func_74767_n("isOn");
		progress = data.func_74762_e("progress");
		blockprogress = data.func_74762_e("blockprogress");
		storedPlanks = data.func_74762_e("storedPlanks");
	}

	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data);
		MCICraft.writeInventory(data, this);
		data.func_74768_a("fuel", fuel);
		data.func_74757_a("isOn", isOn);
		data.func_74768_a("progress", progress);
		data.func_74768_a("blockprogress", blockprogress);
		data.func_74768_a("storedPlanks", storedPlanks);
	}

	@Override
	public boolean func_70300_a(EntityPlayer entityplayer)
	{
		return MCICraft.isUseableByPlayer(entityplayer, field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public int func_70302_i_()
	{
		return inventory.length;
	}

	@Override
	public ItemStack func_70301_a(int i)
	{
		// Indexes past the end return null rather than throwing.
		if (i < inventory.length) { return inventory[i]; }
		return null;
	}

	/**
	 * Takes count items from a slot: a stack of count or fewer empties the slot, otherwise count
	 * is split off, e.g. 10 with count 4 returns 4 and leaves 6.
	 */
	public ItemStack func_70298_a(int slot, int count)
	{
		ItemStack itemstack = func_70301_a(slot);
		if (itemstack == null) { return null; }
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

	public ItemStack func_70304_b(int slot)
	{
		// Empties the slot and returns what it held, null if nothing.
		ItemStack itemstack = func_70301_a(slot);
		func_70299_a(slot, null);
		return itemstack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack itemstack)
	{
		// The stored stack itself is clamped to 64, so a caller's oversized stack loses its extra
		// count; every change marks the tile dirty.
		inventory[slot] = itemstack;
		if (itemstack != null && itemstack.field_77994_a > func_70297_j_()) // Max stack Size
		{
			itemstack.field_77994_a = func_70297_j_();
		}
		func_70296_d();
	}

	public String func_145825_b()
	{
		return "Mole";
	}

	public boolean func_145818_k_()
	{
		return true;
	}

	public int func_70297_j_() // Max stack Size
	{
		return 64;
	}

	public void func_70295_k_()
	{}

	public void func_70305_f()
	{}

	public boolean func_94041_b(int slot, ItemStack itemStack)
	{
		// Any item is accepted in any slot; the slot ranges are kept only by the removal helpers.
		return true;
	}

	@Override
	public void sendGUIUpdate(Container container, ICrafting iCrafting)
	{
		// Ints go out as two values from splitIntA and splitIntB on consecutive ids (0-1 fuel,
		// 3-4, 5-6 and 7-8 the position) and id 2 carries isOn, so the receiving side must pair
		// them in this order.
		iCrafting.func_71112_a(container, 0, MCICraft.splitIntA(fuel));
		iCrafting.func_71112_a(container, 1, MCICraft.splitIntB(fuel));
		iCrafting.func_71112_a(container, 2, MCICraft.BoolToInt(isOn));
		iCrafting.func_71112_a(container, 3, MCICraft.splitIntA(field_145851_c));
		iCrafting.func_71112_a(container, 4, MCICraft.splitIntB(field_145851_c));
		iCrafting.func_71112_a(container, 5, MCICraft.splitIntA(field_145848_d));
		iCrafting.func_71112_a(container, 6, MCICraft.splitIntB(field_145848_d));
		iCrafting.func_71112_a(container, 7, MCICraft.splitIntA(field_145849_e));
		iCrafting.func_71112_a(container, 8, MCICraft.splitIntB(field_145849_e));
	}

	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player)
	{
		return MCICraft.isUseableByPlayer(player, field_145851_c, field_145848_d, field_145849_e);
	}

	public void turnOn(boolean value)
	{
		isOn = value;
	}

	public void moveMole(int x, int y, int z, int md)
	{
		// BlockMole.keepInventory is true only for the span of this move and is cleared at its
		// end.
		BlockMole.keepInventory = true;
		// The old block is removed first, then the new one placed with the same metadata; this
		// same object is then validated and set at the new position, so inventory and counters
		// travel with it.
		field_145850_b.func_147468_f(field_145851_c, field_145848_d, field_145849_e);
		field_145850_b.func_147465_d(x, y, z, MCICraft.blockMole, md, 3);
		func_145829_t();
		field_145850_b.func_147455_a(x, y, z, this);
		BlockMole.keepInventory = false;
	}

	/**
	 * Pairs facing indices 0-1, 2-3 and 4-5, e.g. index 2 maps to 3.
	 */
	public static final int[] facingopposite = {1, 0, 3, 2, 5, 4};

	public EnumFacing getFacingOpposite(EnumFacing facing)
	{
		return EnumFacing.func_82600_a(facingopposite[facing.ordinal()]);
	}

	/**
	 * getnblockx, getnblocky and getnblockz turn a face offset (x across, z the second axis) into
	 * world offsets: for indices 0-1 x goes to X and z to Z; for 2-3 x to X and z to Y; for 4-5 x
	 * to Z and z to Y.
	 */
	public int getnblockx(EnumFacing facing, int x)
	{
		switch (facing.ordinal())
		{
		case 0:
		case 1:
		case 2:
		case 3:
			return x;
		default:
			return 0;
		}
	}

	public int getnblocky(EnumFacing facing, int z)
	{
		switch (facing.ordinal())
		{
		case 0:
		case 1:
			return 0;
		default:
			return z;
		}
	}

	public int getnblockz(EnumFacing facing, int x, int z)
	{
		switch (facing.ordinal())
		{
		case 2:
		case 3:
			return 0;
		case 4:
		case 5:
			return x;
		default:
			return z;
		}
	}

	public void doMoleProgress(EnumFacing facing, int md)
	{
		// Moves one block along the facing; after 60 moves the run ends and all counters reset.
		moveMole(field_145851_c + facing.func_82601_c(), field_145848_d + facing.func_96559_d(), field_145849_e + facing.func_82599_e(), md);
		blockprogress = 0;
		progress++;
		if (progress >= sectionperrunlen)
		{
			isOn = false;
			progress = 0;
			blockprogress = 0;
		}
	}

	/**
	 * Counts the wood slots 29-34, the same slots removeWood takes from.
	 */
	public int countWood()
	{
		int c = 0;
		for (int i = 29; i < 35; i++)
		{
			ItemStack Stack = inventory[i];
			if (Stack != null && MCICraft.ItemStackIsLogs(Stack) && Stack.field_77994_a > 0)
			{
				c += Stack.field_77994_a;
			}
		}
		return c;
	}

	public void removeWood(int c)
	{
		// Takes up to c logs from slots 29-34 in slot order, clearing emptied slots; e.g. slots
		// holding 2 and 5 with c=3 end empty and 4. If fewer logs than c exist, all are taken
		// without notice.
		for (int i = 29; i < 35; i++)
		{
			ItemStack Stack = inventory[i];
			if (Stack != null && MCICraft.ItemStackIsLogs(Stack) && Stack.field_77994_a > 0)
			{
				int d = Math.min(Stack.field_77994_a, c);
				c -= d;
				Stack.field_77994_a -= d;
				if (Stack.field_77994_a < 1)
				{
					func_70299_a(i, null);
				}
				if (c < 1)
				{
					return;
				}
			}
		}
	}

	public boolean removeItem(int start, int count, Item item)
	{
		// Removes one item from the first slot in [start, start+count) holding it; false when none
		// does.
		for (int i = start; i < start + count; i++)
		{
			ItemStack Stack = inventory[i];
			if (Stack != null && Stack.func_77973_b() == item && Stack.field_77994_a > 0)
			{
				Stack.field_77994_a -= 1;
				if (Stack.field_77994_a < 1)
				{
					func_70299_a(i, null);
				}
				return true;
			}
		}
		return false;
	}

	public static final int fuelPerCoal = 45; // 45 blocks
	public static final int rfPerCoal = fuelPerCoal * 10; // 10rf per block

	public boolean removeRFC(int start, int count)
	{
		// Draws fuelPerCoal (45) from the Energy tag of the first capacitor in the range holding
		// at least that much; the capacitor stays in its slot. False when the capacitor item is
		// unavailable or none has enough.
		Item RFC = MCICraft.getTECapacitor();
		if (RFC == null) { return false; }
		for (int i = start; i < start + count; i++)
		{
			ItemStack Stack = inventory[i];
			if (Stack != null && Stack.func_77973_b() == RFC && Stack.field_77994_a > 0 && Stack.func_77942_o())
			{
				NBTTagCompound tag = Stack.func_77978_p();
				if (tag == null)
				{
					continue;
				}
				else if (tag.func_74762_e("Energy") < fuelPerCoal)
				{
					continue;
				}
				tag.func_74768_a("Energy", tag.func_74762_e("Energy") - fuelPerCoal);
				return true;
			}
		}
		return false;
	}

	public boolean removeRail()
	{
		return removeItem(35, 4, Item.func_150898_a(Blocks.field_150448_aq));
	}

	public boolean removeTorch()
	{
		return removeItem(39, 2, Item.func_150898_a(Blocks.field_150478_aa));
	}

	public boolean removeCoal()
	{
		// Coal is tried before capacitors, both in slots 27-28.
		boolean hasRC = removeItem(27, 2, Items.field_151044_h);
		if (!hasRC) // no coal, try an RF capacitor
		{
			hasRC = removeRFC(27, 2);
		}
		return hasRC;
	}

	public boolean hasMaterials()
	{
		// Converts one log into six planks only once storedPlanks is zero, so a true result may
		// have consumed a log.
		if (storedPlanks > 0)
		{
			return true;
		}
		else if (countWood() > 0)
		{
			removeWood(1);
			storedPlanks += 6; // 6 planks per log
			return true;
		}
		return false;
	}

	public boolean hasFuel()
	{
		// Refills only when empty: one coal or capacitor draw gives 45 breaks.
		if (fuel < 1)
		{
			if (removeCoal())
			{
				fuel += fuelPerCoal;
			}
		}
		return fuel > 0;
	}

	public ItemStack GetItemStackFromBlock(int i, int j, int k)
	{
		// Builds the stack a block would drop from its drop item, quantity and damage for the
		// current metadata, using the world's random.
		Block block = field_145850_b.func_147439_a(i, j, k);

		return new ItemStack(block.func_149650_a(field_145850_b.func_72805_g(i, j, k), field_145850_b.field_73012_v, 0), block.func_149745_a(field_145850_b.field_73012_v), block.func_149692_a(field_145850_b.func_72805_g(i, j, k)));
	}

	public boolean isThisBlockAir(Block block, int x, int y, int z)
	{
		return block == null || block.isAir(field_145850_b, x, y, z);
	}

	public boolean isThisBlockFluid(Block block)
	{
		// A null block counts as fluid here as well as air.
		return block == null || FluidRegistry.lookupFluidForBlock(block) != null;
	}

	public int findStackInInventoryWithSpace(ItemStack stack)
	{
		// First storage slot (0-26) with the same item and damage and room left; tags are not
		// compared. -1 when none.
		for (int i = 0; i < 27; i++)
		{
			ItemStack Stack = inventory[i];
			if (Stack != null && Stack.func_77973_b() == stack.func_77973_b() && Stack.field_77994_a > 0 && Stack.field_77994_a < Stack.func_77976_d() && Stack.func_77960_j() == stack.func_77960_j()) { return i; }
		}
		return -1;
	}

	public int findFreeInventorySpace()
	{
		for (int i = 0; i < 27; i++)
		{
			ItemStack Stack = inventory[i];
			if (Stack == null || Stack.field_77994_a < 1) { return i; }
		}
		return -1;
	}

	public boolean transferStack(IInventory inv, ItemStack stack, int i)
	{
		// Moves slot i of another inventory into storage, topping up partial stacks before empty
		// slots and writing the remainder back to slot i after each step. New stacks are built
		// from item and damage only. False when storage fills with items left; e.g. 40 items with
		// one 50/64 stack and a free slot put 14 there and 26 in the free slot, clear slot i and
		// return true.
		do
		{
			int index = findStackInInventoryWithSpace(stack);
			if (index == -1)
			{
				index = findFreeInventorySpace();
			}
			if (index == -1) { return false; }
			ItemStack Stack = inventory[index];
			if (Stack == null || Stack.field_77994_a < 1)
			{
				Stack = new ItemStack(stack.func_77973_b(), 0, stack.func_77960_j());
			}
			int d = Math.min(stack.field_77994_a, Stack.func_77976_d() - Stack.field_77994_a);
			Stack.field_77994_a += d;
			stack.field_77994_a -= d;
			func_70299_a(index, Stack);
			if (stack.field_77994_a < 1)
			{
				inv.func_70299_a(i, null);
				return true;
			}
			else
			{
				inv.func_70299_a(i, stack);
			}
		}
		while (stack.field_77994_a > 0);
		inv.func_70299_a(i, null);
		return true;
	}

	public int transferStack(ItemStack stack)
	{
		// Same filling order for a loose stack; returns the count that did not fit, 0 when all
		// fit.
		do
		{
			int index = findStackInInventoryWithSpace(stack);
			if (index == -1)
			{
				index = findFreeInventorySpace();
			}
			if (index == -1) { return stack.field_77994_a; }
			ItemStack Stack = inventory[index];
			if (Stack == null || Stack.field_77994_a < 1)
			{
				Stack = new ItemStack(stack.func_77973_b(), 0, stack.func_77960_j());
			}
			int d = Math.min(stack.field_77994_a, Stack.func_77976_d() - Stack.field_77994_a);
			Stack.field_77994_a += d;
			stack.field_77994_a -= d;
			func_70299_a(index, Stack);
			if (stack.field_77994_a < 1) { return 0; }
		}
		while (stack.field_77994_a > 0);
		return stack.field_77994_a;
	}

	public void dropStack(ItemStack itemstack)
	{
		if (itemstack != null)
		{

			// Spawn point is random within 0.1-0.9 of the block on each axis, shared by all
			// chunks.
			float offsetX = field_145850_b.field_73012_v.nextFloat() * 0.8F + 0.1F;
			float offsetY = field_145850_b.field_73012_v.nextFloat() * 0.8F + 0.1F;
			float offsetZ = field_145850_b.field_73012_v.nextFloat() * 0.8F + 0.1F;
			while (itemstack.field_77994_a > 0)
			{
				// Chunks of 10-30 items until the stack count reaches zero; the passed stack ends
				// at zero.
				int count = field_145850_b.field_73012_v.nextInt(21) + 10;
				if (count > itemstack.field_77994_a)
				{
					count = itemstack.field_77994_a;
				}
				itemstack.field_77994_a -= count;
				EntityItem entityitem = new EntityItem(this.field_145850_b, field_145851_c + offsetX, field_145848_d + offsetY, field_145849_e + offsetZ, new ItemStack(itemstack.func_77973_b(), count, itemstack.func_77960_j()));

				entityitem.field_70159_w = (float) field_145850_b.field_73012_v.nextGaussian() * 0.05F;
				// Small random motion with an upward bias of 0.2.
				entityitem.field_70181_x = (float) field_145850_b.field_73012_v.nextGaussian() * 0.05F + 0.2F;
				entityitem.field_70179_y = (float) field_145850_b.field_73012_v.nextGaussian() * 0.05F;
				if (itemstack.func_77942_o())
				{
					entityitem.func_92059_d().func_77982_d((NBTTagCompound) itemstack.func_77978_p().func_74737_b());
				}
				field_145850_b.func_72838_d(entityitem);
			}
		}
	}

	public boolean addBlocktoInv(Block block, int x, int y, int z)
	{
		// Empties any inventory at the position into storage, dropping what will not fit, then
		// stores or drops the block's own drops at fortune 0. Returns true on every path.
		if (block != null && !block.isAir(field_145850_b, x, y, z))
		{
			TileEntity tile = field_145850_b.func_147438_o(x, y, z);
			if (tile != null && tile instanceof IInventory)
			{
				IInventory inv = (IInventory) tile;
				for (int i = 0; i < inv.func_70302_i_(); i++)
				{
					ItemStack stack = inv.func_70301_a(i);
					if (stack != null && stack.field_77994_a >= 1)
					{
						if (!transferStack(inv, stack, i))
						{
							// Re-read because transferStack wrote the remainder back to this slot.
							stack = inv.func_70301_a(i);
							if (stack != null && stack.field_77994_a >= 1)
							{
								dropStack(stack);
								inv.func_70299_a(i, null);
							}
						}
					}
				}
			}
			ArrayList<ItemStack> list = block.getDrops(field_145850_b, x, y, z, field_145850_b.func_72805_g(x, y, z), 0);
			for (ItemStack Stack : list)
			{
				Stack.field_77994_a = transferStack(Stack);
				if (Stack.field_77994_a > 0)
				{
					dropStack(Stack);
				}
			}
			return true;
		}
		return true;
	}

	/**
	 * Face positions built as supports, skipping 3 (the rail or ladder spot) and 4 (the centre).
	 * Index bp maps to across offset bp/3-1 and second offset bp%3-1, so 2, 5 and 8 form the +1
	 * row.
	 */
	public static final int[] shaftblockpos = {0, 1, 2, 5, 6, 7, 8};
	// 0 - Must be cleared, 1 - Fence, 2 - Planks or Fence, 3 - Rail or Ladder
	public static final int[] acceptableBlocks = {1, 1, 2, 3, 0, 2, 1, 1, 2};

	public boolean abtobid(int ab, Block bid)
	{
		// Codes 1-3 accept fence, planks or fence, and rail or ladder; code 0 matches nothing, so
		// such positions must be cleared.
		switch (ab)
		{
		case 1:
			return bid == Blocks.field_150422_aJ;
		case 2:
			return bid == Blocks.field_150344_f || bid == Blocks.field_150422_aJ;
		case 3:
			return bid == Blocks.field_150448_aq || bid == Blocks.field_150468_ap;
		}
		return false;
	}

	/**
	 * Scratch target written by SetNxNyNz and read straight after; every use sets them first.
	 */
	protected int nx;
	protected int ny;
	protected int nz;

	public void SetNxNyNz(EnumFacing facing, int x, int z)
	{
		// One block ahead of the mole plus the face offset; e.g. facing index 2 (dz -1) with x=-1,
		// z=1 gives (x-1, y+1, z-1).
		nx = field_145851_c + facing.func_82601_c() + getnblockx(facing, x);
		ny = field_145848_d + facing.func_96559_d() + getnblocky(facing, z);
		nz = field_145849_e + facing.func_82599_e() + getnblockz(facing, x, z);
	}

	public static final int sectionlength = 5;
	public static final int sectionperrun = 12;
	/**
	 * 60 moves per run; sectionperrun also sets the 12-tick update interval.
	 */
	public static final int sectionperrunlen = sectionperrun * sectionlength;

	public boolean clearBlocks()
	{
		// Scans the nine face positions and breaks at most one block per call, returning false
		// after it so the next call rechecks. Bedrock anywhere in the face stalls the mole. True
		// only when every position is acceptable, air, fluid, water or lava.
		int md = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		EnumFacing facing = getFacingOpposite(BlockMole.getFacing(md));

		for (int bp = 0; bp < 9; bp++)
		{
			SetNxNyNz(facing, (bp / 3) - 1, (bp % 3) - 1);
			Block bid = field_145850_b.func_147439_a(nx, ny, nz);
			if (bid == Blocks.field_150357_h)
			{
				return false;
			}
			else if (abtobid(acceptableBlocks[bp], bid) || isThisBlockAir(bid, nx, ny, nz) || isThisBlockFluid(bid) || bid == Blocks.field_150358_i || bid == Blocks.field_150355_j || bid == Blocks.field_150356_k || bid == Blocks.field_150353_l)
			{
				continue;
			}
			else
			{
				breakABlock(nx, ny, nz, bid, md);
			}
			return false; // We had to break something so might as well make sure
							// it was done
		}
		return true;
	}

	public boolean fillAirAndFluid(int x, int y, int z, Block block)
	{
		// Places the block only where there is air or fluid; anything else is left and false
		// returned.
		Block bid = field_145850_b.func_147439_a(x, y, z);
		if (!field_145850_b.func_147437_c(x, y, z) && !isThisBlockFluid(bid))
		{
			return false;
		}
		field_145850_b.func_147449_b(x, y, z, block);
		return true;
	}

	public boolean fillFloor(EnumFacing facing)
	{
		// Fills the first hole in the row at second offset -2, one plank per call; true when one
		// was placed.
		for (int i = 0; i < 3; i++)
		{
			SetNxNyNz(facing, i - 1, -2);
			if (hasMaterials() && fillAirAndFluid(nx, ny, nz, Blocks.field_150344_f))
			{
				storedPlanks--;
				return true;
			}
		}
		return false;
	}

	public boolean addRail(int x, int y, int z, Block bid)
	{
		// Skips bedrock or an existing rail; otherwise spends a rail item and replaces whatever is
		// there.
		if (bid != Blocks.field_150357_h && bid != Blocks.field_150448_aq)
		{
			if (removeRail())
			{
				field_145850_b.func_147449_b(x, y, z, Blocks.field_150448_aq);
				return true;
			}
		}
		return false;
	}

	public boolean addTorch(int x, int y, int z, Block bid)
	{
		if (bid != Blocks.field_150357_h && bid != Blocks.field_150478_aa)
		{
			if (removeTorch())
			{
				field_145850_b.func_147449_b(x, y, z, Blocks.field_150478_aa);
				return true;
			}
		}
		return false;
	}

	public boolean addTorch(int x, int y, int z, Block bid, int metadata)
	{
		// Same as the four-argument form but also sets the torch metadata.
		if (bid != Blocks.field_150357_h && bid != Blocks.field_150478_aa)
		{
			if (removeTorch())
			{
				field_145850_b.func_147465_d(x, y, z, Blocks.field_150478_aa, metadata, 3);
				return true;
			}
		}
		return false;
	}

	public void breakABlock(int x, int y, int z, Block bid, int md)
	{
		if (bid != Blocks.field_150357_h) // Bedrock
		{
			if (!addBlocktoInv(bid, x, y, z)) { return; }
			// World event 2001 plays break particles and sound; the id packs block id with the
			// broken block's metadata shifted into bits 12 and up.
			field_145850_b.func_72889_a(null, 2001, x, y, z, Block.func_149682_b(bid) + (field_145850_b.func_72805_g(x, y, z) << 12));
			field_145850_b.func_147468_f(x, y, z);
			// One fuel per broken block; bedrock costs nothing.
			fuel -= 1;
		}
	}

	public boolean setABlock(int x, int y, int z, Block bid, int md, Block block)
	{
		// No change on bedrock or when the block is already there.
		if (bid != Blocks.field_150357_h && bid != block)
		{
			field_145850_b.func_147465_d(x, y, z, block, md, 3);
			return true;
		}
		return false;
	}

	public boolean setBlockToLadder(int x, int y, int z)
	{
		// Each support placement spends one stored plank; the ladder uses metadata 3.
		if (hasMaterials())
		{
			if (setABlock(x, y, z, field_145850_b.func_147439_a(x, y, z), 3, Blocks.field_150468_ap))
			{
				storedPlanks--;
				return true;
			}
		}
		return false;
	}

	public boolean setBlockToPlanks(int x, int y, int z)
	{
		if (hasMaterials())
		{
			if (setABlock(x, y, z, field_145850_b.func_147439_a(x, y, z), 0, Blocks.field_150344_f))
			{
				storedPlanks--;
				return true;
			}
		}
		return false;
	}

	public boolean setBlockToFence(int x, int y, int z)
	{
		if (hasMaterials())
		{
			if (setABlock(x, y, z, field_145850_b.func_147439_a(x, y, z), 0, Blocks.field_150422_aJ))
			{
				storedPlanks--;
				return true;
			}
		}
		return false;
	}

	public boolean doMoling()
	{
		// Has Fuel
		if (!hasFuel())
		{
			return false;
		}
		else if (!clearBlocks())
		{
			return false;
		}
		// Values above 8 fall back to the move step.
		if (blockprogress > 8)
		{
			blockprogress = 8;
		}
		int md = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		EnumFacing facing = getFacingOpposite(BlockMole.getFacing(md));
		if (fillFloor(facing))
		{
			return false;
		}
		else if (progress % sectionlength != 0)
		{
			// Indices 0-1 are the vertical facings, which get ladders instead of rails.
			if (facing.ordinal() < 2)
			{
				SetNxNyNz(facing, 0, -1);
				if (setBlockToLadder(nx, ny, nz))
				{
					return false;
				}
				else if (progress % sectionlength == 1)
				{
					SetNxNyNz(facing, -1, -1);
					addTorch(nx, ny, nz, field_145850_b.func_147439_a(nx, ny, nz));
					SetNxNyNz(facing, 1, -1);
					addTorch(nx, ny, nz, field_145850_b.func_147439_a(nx, ny, nz));
				}
			}
			else
			{
				SetNxNyNz(facing, 0, -1);
				if (addRail(nx, ny, nz, field_145850_b.func_147439_a(nx, ny, nz))) { return false; }
			}
			doMoleProgress(facing, md);
			return false;
		}
		// Do progress
		if (!hasMaterials() && blockprogress < 7)
		{
			// Without planks the support steps are skipped.
			blockprogress = 7;
		}
		if (blockprogress == 7)
		{
			SetNxNyNz(facing, 0, -1);
			if (facing.ordinal() < 2)
			{
				// Ladder
				blockprogress++;
				setBlockToLadder(nx, ny, nz);
				return false;
			}
			else if (addRail(nx, ny, nz, field_145850_b.func_147439_a(nx, ny, nz)))
			{
				return false;
			}
			// A planks block at the top centre of the face means supports were built; a torch then
			// goes directly above the mole.
			SetNxNyNz(facing, 0, 1);
			if (field_145850_b.func_147439_a(nx, ny, nz) == Blocks.field_150344_f)
			{
				nx = field_145851_c;
				ny = field_145848_d + 1;
				nz = field_145849_e;
				addTorch(nx, ny, nz, field_145850_b.func_147439_a(nx, ny, nz));
			}
			blockprogress++; // +1
			return false;
		}
		else if (blockprogress == 8)
		{
			doMoleProgress(facing, md);
			return false;
		}
		int bp = shaftblockpos[blockprogress];
		SetNxNyNz(facing, (bp / 3) - 1, (bp % 3) - 1);
		Block bid = field_145850_b.func_147439_a(nx, ny, nz);
		if (bid == Blocks.field_150357_h) { return false; }
		if (isThisBlockAir(bid, nx, ny, nz) || isThisBlockFluid(bid))
		{
			// Vertical facings and the lower rows get fence; the +1 row on horizontal facings gets
			// planks. Solid blocks are left as they are.
			if ((facing.ordinal() == 0 || facing.ordinal() == 1 || (bp != 2 && bp != 5 && bp != 8)))
			{
				setBlockToFence(nx, ny, nz);
			}
			else
			{
				setBlockToPlanks(nx, ny, nz);
			}
		}
		blockprogress++; // +1
		return false;
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		// Runs only on the server side of a loaded world.
		if (this.field_145850_b == null || this.field_145850_b.field_72995_K) { return; }
		if (!isOn) { return; }

		// Update every sectionperrun ticks
		if (this.field_145850_b.func_82737_E() % sectionperrun == 0)
		{
			// doMoling always returns false, so this runs one step per twelfth tick of total world
			// time.
			while (doMoling())
			{}
		}

	}
}
