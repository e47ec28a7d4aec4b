/*
 * Holds the power storage screen's synced values. They are rebuilt on the client from the numbered
 * updates that func_75137_b receives.
 */
package eltato.mcicraft.machines.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;

/**
 * Reads TilePowerStorage.sendGUIUpdate: ids 0-1 energy times 10, 2 redstone, 3-8 inout.
 */
public class ContainerPowerStorage extends ContainerBase {
	/**
	 * Low half of the energy, kept until id 1 arrives with the high half. It relies on id 0 coming
	 * before id 1.
	 */
	private int pendingLow = 0;
	public int storedenergy = 0;
	public boolean isRedstonePowered = false;
	public byte[] inout = new byte[6];

	public ContainerPowerStorage(InventoryPlayer invPlayer, TileEntity entity) {
		super(invPlayer, entity);
	}

	public void func_75137_b(int id, int value) {
		// Ids 3 to 8 fill inout for sides 0 to 5; ids of 9 or more are ignored.
		if (id == 0) pendingLow = value;
		else if (id == 1) storedenergy = MCICraft.mergeInt(pendingLow, value);
		else if (id == 2) isRedstonePowered = MCICraft.IntToBool(value);
		else if (id < 9) inout[id - 3] = (byte) value;
	}
}
