/*
 * Server tile for the advanced extender. Each tick it reads the back input in the direction stored
 * in metadata bits 0 to 1, writes the front state through setState, and keeps count as a
 * countdown. The screen's packet or NBT sets ticks, clamped to minTicks to maxTicks, and the clock
 * subclass reuses ticks and count as its period and phase.
 */
package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

/**
 * Powers its front while its back input is on and for `ticks` ticks after it ends.
 */
public class TileRedstoneSignalExtenderAdv extends TileEntity implements ITileGUI, IMCIPacketHandler
{
	/**
	 * The lower bound keeps ticks at 1 or above, which the clock's modulo by ticks needs.
	 */
	public static final int minTicks = 1;
	public static final int maxTicks = 200;

	public int ticks = 20;
	/**
	 * Ticks left to hold the output after the input ends; reloaded to ticks while the input is on.
	 */
	protected int count = 0;

	@Override
	public void func_145845_h()
	{
		// Only the server runs the logic; clients see the result through metadata.
		if (field_145850_b.field_72995_K)
			return;
		// Input comes from the back, the direction opposite the front stored in metadata bits 0 to
		// 1.
		boolean in = BlockBaseRedstone.getInput(field_145850_b, field_145851_c, field_145848_d, field_145849_e,
				Direction.field_71580_e[field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e) & 3]);
		// The output uses count before it is updated. With ticks 20, after the input falls count
		// runs from 20 to 1 with the output on, giving 20 extra ticks.
		setOutput(in || count > 0);
		count = in ? ticks : Math.max(count - 1, 0);
	}

	protected void setOutput(boolean on)
	{
		BlockBaseRedstone.setState(field_145850_b, field_145851_c, field_145848_d, field_145849_e, on ? 1 : 0);
	}

	/**
	 * The screen's "Update" sends the new tick count.
	 */
	@Override
	public void HandlePacket(World world, int x, int y, int z, short id)
	{
		// The short is clamped, so 500 becomes 200 and 0 or a negative value becomes 1.
		ticks = Math.max(minTicks, Math.min(id, maxTicks));
	}

	@Override
	public void sendGUIUpdate(Container container, ICrafting icrafting)
	{
		// Id 0 carries ticks, ids 1 to 6 the x, y and z coordinates, and ids 7 to 8 the bounds.
		icrafting.func_71112_a(container, 0, ticks);
		int[] v = {field_145851_c, field_145848_d, field_145849_e};
		for (int i = 0; i < 3; i++)
		{
			// Each coordinate is sent as two values, splitIntA at the odd id and splitIntB at the
			// next even id.
			icrafting.func_71112_a(container, i * 2 + 1, MCICraft.splitIntA(v[i]));
			icrafting.func_71112_a(container, i * 2 + 2, MCICraft.splitIntB(v[i]));
		}
		icrafting.func_71112_a(container, 7, minTicks);
		icrafting.func_71112_a(container, 8, maxTicks);
	}

	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player)
	{
		return MCICraft.isUseableByPlayer(player, field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public void func_145839_a(NBTTagCompound data)
	{
		super.func_145839_a(data);
		// A missing key reads as 0 and so loads as 1, not the default 20.
		ticks = Math.max(minTicks, Math.min(data.func_74762_e("ticks"), maxTicks));
		// count is loaded without clamping.
		count = data.func_74762_e("count");
	}

	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data);
		data.func_74768_a("ticks", ticks);
		data.func_74768_a("count", count);
	}
}
