/*
 * Client-side state for the wireless block's screen, filled from numbered (id, value) server
 * updates. Id 0 carries the input/output mode. Ids 1 to 12 carry six coordinates, each split into
 * an odd-id first half and an even-id second half that mergeInt joins. The first three coordinates
 * are the block's own position, and the last three are its linked target.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.redstone.blocks.TileRedstoneWireless;

public class ContainerWireless extends ContainerBase
{
	/**
	 * One holding slot shared by all six split coordinates, so the updates for different
	 * coordinates must not interleave.
	 */
	private int partialValue = 0;

	public boolean isInput = false;
	
	public int xCoord = 0;
	public int yCoord = 0;
	public int zCoord = 0;
	
	/**
	 * These are the target coordinates the GUI prints on its second line. xCoord to zCoord are the
	 * block's own position and are used to address packets.
	 */
	public int TxCoord = 0;
	public int TyCoord = 0;
	public int TzCoord = 0;
	
	public ContainerWireless(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(invPlayer, entity);
		if (!(entity instanceof TileRedstoneWireless))
			throw new IllegalArgumentException(
					"ContainerWireless needs a TileRedstoneWireless as its entity");
	}

	@Override
	public void func_75137_b(int id, int value)
	{
		switch (id)
		{
		case 0:
			// The GUI compares this against its own copy on every foreground draw to relabel the
			// switch button.
			this.isInput = MCICraft.IntToBool(value);
			break;
		case 1:
		case 3:
		case 5:
		case 7:
		case 9:
		case 11:
			this.partialValue = value;
			break;
		case 2:
			this.xCoord = MCICraft.mergeInt(partialValue,value);
			break;
		case 4:
			this.yCoord = MCICraft.mergeInt(partialValue,value);
			break;
		case 6:
			this.zCoord = MCICraft.mergeInt(partialValue,value);
			break;
		case 8:
			this.TxCoord = MCICraft.mergeInt(partialValue,value);
			break;
		case 10:
			this.TyCoord = MCICraft.mergeInt(partialValue,value);
			break;
		case 12:
			this.TzCoord = MCICraft.mergeInt(partialValue,value);
			break;
		}
	}
}
