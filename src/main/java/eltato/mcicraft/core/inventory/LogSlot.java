package eltato.mcicraft.core.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;

/**
 * A slot whose accepted items are decided entirely by the shared log check in MCICraft.
 */
public class LogSlot extends Slot {

	public LogSlot(IInventory inventory, int par2, int par3, int par4) {
		super(inventory, par2, par3, par4);
	}

	@Override
	public boolean func_75214_a(ItemStack itemstack) {
		return MCICraft.ItemStackIsLogs(itemstack);
	}
}
