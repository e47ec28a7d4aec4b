/*
 * Client-side state for the screen of an advanced signal extender or clock. Numbered (id, value)
 * updates from the server land in public fields that the GUI reads. Each coordinate arrives split
 * across two updates. An odd id stashes the first half, and the next even id merges it with the
 * second half through MCICraft.mergeInt, so each pair must arrive in that order.
 */
package eltato.mcicraft.redstone.client.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.container.ContainerBase;
import eltato.mcicraft.redstone.blocks.TileRedstoneClockAdv;
import eltato.mcicraft.redstone.blocks.TileRedstoneSignalExtenderAdv;

public class ContainerAdvExtender extends ContainerBase
{
	/**
	 * Holds the first half of a coordinate between its odd-id update and the following even-id
	 * one. All three coordinates share it.
	 */
	private int partialValue = 0;

	public short currticks = 0;
	
	public int xCoord = 0;
	public int yCoord = 0;
	public int zCoord = 0;
	
	/**
	 * These are the bounds the GUI clamps an entered tick count to. The defaults of 1 and 200 hold
	 * until ids 7 and 8 arrive.
	 */
	public int minTicks = 1;
	public int maxTicks = 200;
	
	public ContainerAdvExtender(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(invPlayer, entity);
		// Fails at construction for any tile entity other than the two advanced tile types this
		// container serves.
		if (!(entity instanceof TileRedstoneSignalExtenderAdv) && !(entity instanceof TileRedstoneClockAdv))
			throw new IllegalArgumentException(
					"ContainerAdvExtender needs a TileRedstoneSignalExtenderAdv or "+
					"TileRedstoneClockAdv as its entity");
	}

	@Override
	public void func_75137_b(int id, int value)
	{
		switch (id)
		{
		case 0:
			// Narrowed to short, so a value outside the short range wraps.
			this.currticks = (short) value;
			break;
		case 1:
		case 3:
		case 5:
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
		case 7:
			this.minTicks = value;
			break;
		case 8:
			this.maxTicks = value;
			break;
		}
	}
}
