/*
 * A slot that accepts only stacks whose item is MCICraft.itemPlutonium, compared by identity. The
 * field is read on every check rather than stored.
 */
package eltato.mcicraft.core.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;

public class PlutoniumSlot extends Slot {

	public PlutoniumSlot(IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack itemstack) {
		return itemstack.func_77973_b() == MCICraft.itemPlutonium;
	}
}
