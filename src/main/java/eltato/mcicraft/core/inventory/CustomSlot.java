/*
 * A slot that accepts only stacks whose item is the exact item given at construction. A block is
 * first converted to its item. The item is compared by identity, so count and damage do not
 * matter.
 */
package eltato.mcicraft.core.inventory;

import net.minecraft.block.Block;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CustomSlot extends Slot {
	protected Item item = null;

	public CustomSlot(Block block, IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
		this.item = Item.func_150898_a(block);
	}

	public CustomSlot(Item item, IInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
		this.item = item;
	}

	@Override
	public boolean func_75214_a(ItemStack itemstack) {
		return itemstack.func_77973_b() == item;
	}
}
