/*
 * A slot whose acceptance test is left to MCICraft.itemCanSmelt, so it takes whatever stacks that
 * check accepts.
 */
package eltato.mcicraft.core.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;

public class SmeltableSlot extends Slot {

	public SmeltableSlot(IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack itemstack) {
		return MCICraft.itemCanSmelt(itemstack);
	}
}
