package eltato.mcicraft.core.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;

/**
 * Accepts only the registered plutonium item. The item is read on every check, not cached.
 */
public class PlutoniumSlot extends Slot {

	public PlutoniumSlot(IInventory inventory, int par2, int par3, int par4) {
		super(inventory, par2, par3, par4);
	}

	@Override
	public boolean func_75214_a(ItemStack itemstack) {
		return itemstack.func_77973_b() == MCICraft.itemPlutonium;
	}
}
