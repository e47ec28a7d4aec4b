/*
 * A slot whose acceptance test returns false for every stack, whatever its item, count or damage.
 */
package eltato.mcicraft.core.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class NoneSlot extends Slot {

	public NoneSlot(IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack itemstack) {
		return false;
	}
}
