package eltato.mcicraft.core.base.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

/**
 * ContainerBase for a tile with an inventory, showing the player's inventory too.
 */
public class ContainerBaseInventory extends ContainerBase {

	public ContainerBaseInventory(InventoryPlayer invPlayer, TileEntity entity) {
		super(invPlayer, entity);
	}

	/**
	 * Adds the player's 27 storage slots and then the 9 hotbar slots, in the usual places shifted by
	 * x, y.
	 */
	public void AddPlayerInventory(InventoryPlayer invPlayer, int x, int y) {
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 9; c++) {
				// Storage slots are player indices 9 to 35. Row 1, column 2 is index 20, at (x +
				// 44, y + 102).
				func_75146_a(new Slot(invPlayer, 9 + r * 9 + c, x + 8 + c * 18, y + 84 + r * 18));
			}
		}
		for (int c = 0; c < 9; c++) {
			// Hotbar indices 0 to 8 go in a row of their own at y + 142, below the storage rows.
			func_75146_a(new Slot(invPlayer, c, x + 8 + c * 18, y + 142));
		}
	}
}
