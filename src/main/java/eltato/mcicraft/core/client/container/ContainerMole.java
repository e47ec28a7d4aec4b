/*
 * Builds the inventory container for a TileMole. It adds the player inventory at offset 0,56, then
 * 27 plain slots, two fuel slots, six log slots, four slots for one block and two for another,
 * using tile indices 0 to 40. func_75137_b takes numbered int updates and rebuilds the fuel, on
 * state and coordinates from them. Split values arrive as two consecutive ids: the first stores a
 * half, and the next merges it.
 */
package eltato.mcicraft.core.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBaseInventory;
import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.inventory.CustomSlot;
import eltato.mcicraft.core.inventory.FuelSlot;
import eltato.mcicraft.core.inventory.LogSlot;

public class ContainerMole extends ContainerBaseInventory {
	/**
	 * Only one pending half exists for all split values. The first id of each pair must be
	 * followed directly by its partner, or the wrong halves get merged.
	 */
	private int pendingLow = 0;
	public int fuel = 0;
	public boolean isOn = false;
	public int xCoord = 0;
	public int yCoord = 0;
	public int zCoord = 0;

	public ContainerMole(InventoryPlayer invPlayer, TileEntity entity) {
		super(invPlayer, entity);
		// The superclass has already received the entity before this check rejects it.
		if (!(entity instanceof TileMole))
			throw new IllegalArgumentException("ContainerMole needs a TileMole as its entity");

		// These start at the tile's position. Updates with ids 4, 6 and 8 overwrite them later.
		this.xCoord = entity.field_145851_c;
		this.yCoord = entity.field_145848_d;
		this.zCoord = entity.field_145849_e;

		AddPlayerInventory(invPlayer, 0, 56);

		// The index is c*9+r, and rows climb as c grows. For example, c=0, r=0 gives index 0 at
		// (8,108), and c=2, r=8 gives index 26 at (152,72).
		for (int c = 0; c < 3; c++) {
			for (int r = 0; r < 9; r++) {
				func_75146_a(new Slot((TileMole) entity, c * 9 + r, 8 + 18 * r, 108 - 18 * c));
			}
		}
		func_75146_a(new FuelSlot((TileMole) entity, 27, 10, 43));
		func_75146_a(new FuelSlot((TileMole) entity, 28, 10, 25));
		// This gives indices 29 to 34. For example, c=1, r=2 gives 29+5=34 at (87,25).
		for (int c = 0; c < 2; c++) {
			for (int r = 0; r < 3; r++) {
				func_75146_a(new LogSlot((TileMole) entity, 29 + (c * 3 + r), 47 + 20 * r, 43 - 18 * c));
			}
		}
		// This gives indices 35 to 38. For example, c=1, r=1 gives 38 at (127,25).
		for (int c = 0; c < 2; c++) {
			for (int r = 0; r < 2; r++) {
				func_75146_a(new CustomSlot(Blocks.field_150448_aq, (TileMole) entity, 35 + (c * 2 + r), 107 + 20 * r, 43 - 18 * c));
			}
		}
		// This gives indices 39 and 40, stacked at x 147.
		for (int c = 0; c < 2; c++) {
			func_75146_a(new CustomSlot(Blocks.field_150478_aa, (TileMole) entity, 39 + c, 147, 43 - 18 * c));
		}
	}

	// Ids 0, 3, 5 and 7 hold the first half of a value that the following id completes
	public void func_75137_b(int id, int value) {
		// Id 2 is the only value sent whole. It is turned into a boolean without using pendingLow.
		switch (id) {
		case 0:
			pendingLow = value;
			break;
		case 3:
			pendingLow = value;
			break;
		case 5:
			pendingLow = value;
			break;
		case 7:
			pendingLow = value;
			break;
		case 1:
			fuel = MCICraft.mergeInt(pendingLow, value);
			break;
		case 2:
			isOn = MCICraft.IntToBool(value);
			break;
		case 4:
			xCoord = MCICraft.mergeInt(pendingLow, value);
			break;
		case 6:
			yCoord = MCICraft.mergeInt(pendingLow, value);
			break;
		case 8:
			zCoord = MCICraft.mergeInt(pendingLow, value);
			break;
		}
	}
}
