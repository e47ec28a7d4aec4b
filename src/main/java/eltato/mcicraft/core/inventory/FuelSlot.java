/*
 * A slot that accepts two items: one fixed vanilla item, and the item from
 * MCICraft.getTECapacitor(). That item is looked up once, when the slot is built, and kept in TEC.
 */
package eltato.mcicraft.core.inventory;

import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import eltato.mcicraft.core.MCICraft;

public class FuelSlot extends Slot {
	protected Item TEC = null;

	public FuelSlot(IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
		this.TEC = MCICraft.getTECapacitor();
	}

	@Override
	public boolean func_75214_a(ItemStack itemstack) {
		return itemstack.func_77973_b() == Items.field_151044_h || itemstack.func_77973_b() == TEC;
	}
}
