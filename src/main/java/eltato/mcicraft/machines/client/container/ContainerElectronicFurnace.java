package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.base.client.container.ContainerBaseInventory;
import eltato.mcicraft.core.inventory.NoneSlot;
import eltato.mcicraft.core.inventory.SmeltableSlot;

/**
 * The three input/output pairs of a TileElectronicFurnace, each above and below its progress
 * arrow. Reads its sendGUIUpdate: id 0 energy times 100, ids 1-3 progress 0..100 of each line.
 */
public class ContainerElectronicFurnace extends ContainerBaseInventory {
	public int storedEnergy = 0;
	public float[] smeltingProgress = new float[3];

	/**
	 * Arrow x of smelting lines 0, 1 and 2 on the screen.
	 */
	private static final int[] lineX = { 81, 124, 38 };

	public ContainerElectronicFurnace(InventoryPlayer invPlayer, TileEntity entity) {
		super(invPlayer, entity);
		AddPlayerInventory(invPlayer, 0, 0);
		for (int sn = 0; sn < 3; sn++) {
			// Even slots are smelting inputs on the top row. The odd slot after each one is its
			// output, 40 pixels below.
			func_75146_a(new SmeltableSlot((IInventory) entity, sn * 2, lineX[sn], 20));
			func_75146_a(new NoneSlot((IInventory) entity, sn * 2 + 1, lineX[sn], 60));
		}
	}

	public void func_75137_b(int id, int value) {
		if (id == 0) storedEnergy = value;
		else if (id < 4) smeltingProgress[id - 1] = value / 100.0f;
	}
}
