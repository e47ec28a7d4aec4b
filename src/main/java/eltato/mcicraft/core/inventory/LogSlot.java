/*
 * A slot whose acceptance test is left entirely to MCICraft.ItemStackIsLogs. Changing that check
 * changes what every LogSlot takes.
 */
package eltato.mcicraft.core.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;

public class LogSlot extends Slot {

	public LogSlot(IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack itemstack) {
		return MCICraft.ItemStackIsLogs(itemstack);
	}
}
