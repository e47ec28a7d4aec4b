/*
 * Turns every item put into a 27-slot inventory into the first item registered under that item's
 * ore dictionary ID. Each change to the inventory goes through func_70296_d, and once a world is
 * set that runs the conversion over all slots. The count carries over, and so does the original
 * damage when the registered entry uses the wildcard. The inventory is saved and loaded through
 * the shared MCICraft helpers. func_70300_a returns false for every player.
 */
package eltato.mcicraft.machines.blocks;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;

public class TileUniversalTransmogrifier extends TileBase  implements IInventory {
	protected ItemStack[] inventory;
	
	public TileUniversalTransmogrifier() {
		super();
		inventory = new ItemStack[27];
	}
	
	// Replaces every stack with the first registered item of its ore dictionary entry
	public void oreDictInventory() {
		for (int i=0;i<inventory.length;i++){
			ItemStack stack=inventory[i];
			if (stack!=null&&stack.field_77994_a>=1) {
				// -1 is taken as no ore dictionary entry, and the stack is left as it is.
				int OreID=OreDictionary.getOreID(stack);
				if (OreID!=-1) {
					ArrayList<ItemStack> array=OreDictionary.getOres(OreID);
					if (array!=null&&array.size()>0) {
						for (int j=0;j<array.size();j++) {
							ItemStack newstack=array.get(j);
							if (newstack!=null) {
								// Only item, count and damage carry over, and the new stack is
								// built without the old stack's tag data. For a wildcard entry and
								// a stack with damage 3, the result keeps damage 3.
								inventory[i]=new ItemStack(newstack.func_77973_b(),stack.field_77994_a,newstack.func_77960_j()==OreDictionary.WILDCARD_VALUE?stack.func_77960_j():newstack.func_77960_j());
								break;
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public void func_70296_d() {
		super.func_70296_d();
		// The null check skips conversion while no world is set.
		if (field_145850_b!=null)
			oreDictInventory();
	}
	
	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		MCICraft.readInventory(data, this);
	}
	
	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		MCICraft.writeInventory(data, this);
	}
	
	@Override
	public int func_70302_i_() {
		return inventory.length;
	}

	@Override
	public ItemStack func_70301_a(int i) {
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
        if (itemstack.field_77994_a <= count) {
            func_70299_a(slot, null);
        } else {
            itemstack = itemstack.func_77979_a(count);
            func_70296_d();
        }
        return itemstack;
	}

    public ItemStack func_70304_b(int slot) {
        ItemStack itemstack = func_70301_a(slot);
        func_70299_a(slot, null);
        return itemstack;
    }

	@Override
	public void func_70299_a(int slot, ItemStack itemstack) {
        inventory[slot] = itemstack;
        // Caps the passed stack at 64 before the conversion pass runs.
        if (itemstack != null && itemstack.field_77994_a > func_70297_j_()) itemstack.field_77994_a = func_70297_j_();
        func_70296_d();
	}

	@Override
	public String func_145825_b() {
		return "Universal Transmogrifier";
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
	public boolean func_94041_b(int slot, ItemStack itemStack) {
		// Any item is accepted in any slot.
		return true;
	}
	
	@Override
    public boolean func_70300_a(EntityPlayer entityplayer) { return false; }
	
}
