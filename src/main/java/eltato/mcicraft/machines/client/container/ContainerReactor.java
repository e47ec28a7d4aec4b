/*
 * Adds the player inventory and the reactor's two slots. It rebuilds the reactor's synced values
 * on the client from numbered updates.
 */
package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBaseInventory;
import eltato.mcicraft.core.inventory.NoneSlot;
import eltato.mcicraft.core.inventory.UraniumSlot;

/**
 * Uranium slot 0 and output slot 1 of a TileReactor. Reads its sendGUIUpdate: ids 0-1 energy
 * times 10, 2-3 heavy water, 4-5 water, 6-7 fuel (each low half first), 8 making power,
 * 9 redstone.
 */
public class ContainerReactor extends ContainerBaseInventory {
	/**
	 * Shared by all four split values. Each even id stores its low half here, and the next odd id
	 * merges it, so each pair must arrive in order.
	 */
	private int pendingLow = 0;
	public int storedenergy = 0;
	public int storedHeavyWater = 0;
	public int storedWater = 0;
	public int storedFuel = 0;
	public boolean isMakingPower = false;
	public boolean isPowered = false;

	public ContainerReactor(InventoryPlayer invPlayer, TileEntity entity) {
		super(invPlayer, entity);
		AddPlayerInventory(invPlayer, 0, 0);
		func_75146_a(new UraniumSlot((IInventory) entity, 0, 80, 35));
		func_75146_a(new NoneSlot((IInventory) entity, 1, 80, 57));
	}

	public void func_75137_b(int id, int value) {
		// Even ids from 0 to 6 only stash a half; odd ids 1 to 7 complete the value for energy,
		// heavy water, water and fuel in that order. Unknown ids are ignored.
		switch (id) {
		case 0:
		case 2:
		case 4:
		case 6:
			pendingLow = value;
			break;
		case 1:
			storedenergy = MCICraft.mergeInt(pendingLow, value);
			break;
		case 3:
			storedHeavyWater = MCICraft.mergeInt(pendingLow, value);
			break;
		case 5:
			storedWater = MCICraft.mergeInt(pendingLow, value);
			break;
		case 7:
			storedFuel = MCICraft.mergeInt(pendingLow, value);
			break;
		// Ids 8 and 9 are single flags converted by IntToBool.
		case 8:
			isMakingPower = MCICraft.IntToBool(value);
			break;
		case 9:
			isPowered = MCICraft.IntToBool(value);
			break;
		}
	}
}
