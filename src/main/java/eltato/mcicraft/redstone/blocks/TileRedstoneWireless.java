package eltato.mcicraft.redstone.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

/**
 * An input passes whether it is powered to the wireless output at its target each tick, and
 * turns it off when it stops being an input or is removed; an output powers its neighbours while
 * state bit 2 is set.
 */
public class TileRedstoneWireless extends TileEntity implements ITileGUI, IMCIPacketHandler, IMCIPacketHandler_XYZ
{
	public boolean isInput = true;
	public int TxCoord = 0;
	public int TyCoord = 0;
	public int TzCoord = 0;

	@Override
	public void func_145845_h()
	{
		// Only an input sends, and only while field_72995_K is false, so an output never writes to
		// its target from here.
		if (!field_145850_b.field_72995_K && isInput)
			send(field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e));
	}

	private void send(boolean on)
	{
		// The target is looked up again on every send, so a target broken or replaced after
		// linking is skipped. Only a wireless tile that is an output gets a state, never another
		// input or any other block.
		TileEntity t = field_145850_b.func_147438_o(TxCoord, TyCoord, TzCoord);
		if (t instanceof TileRedstoneWireless && !((TileRedstoneWireless) t).isInput)
			BlockBaseRedstone.setState(field_145850_b, TxCoord, TyCoord, TzCoord, on ? 1 : 0);
	}

	/**
	 * An input removed from the world turns its target off.
	 */
	@Override
	public void func_145843_s()
	{
		// The super call comes first, then the input turns its target off.
		super.func_145843_s();
		if (!field_145850_b.field_72995_K && isInput)
			send(false);
	}

	/**
	 * "Switch": 1 makes this an input, anything else an output. An input leaving turns its
	 * target off.
	 */
	@Override
	public void HandlePacket(World world, int x, int y, int z, short id)
	{
		// The old target is turned off before the role changes, so a block that stops being an
		// input leaves no output stuck on.
		if (isInput)
			send(false);
		isInput = MCICraft.IntToBool(id);
		// This block's own state drops to 0 on every switch, whichever role it takes.
		BlockBaseRedstone.setState(world, x, y, z, 0);
	}

	/**
	 * "Link": sets the target.
	 */
	@Override
	public void HandlePacket_XYZ(World world, int x, int y, int z, int xCoord, int yCoord, int zCoord)
	{
		// The old target is turned off before the coordinates change. The new target gets its
		// state on the next send.
		if (isInput)
			send(false);
		TxCoord = xCoord;
		TyCoord = yCoord;
		TzCoord = zCoord;
	}

	@Override
	public void sendGUIUpdate(Container container, ICrafting icrafting)
	{
		// Slot 0 holds the role. Each of the six coordinates (this block's three, then the
		// target's three) is split over two slots by splitIntA and splitIntB. Coordinate i goes to
		// slots 2i+1 and 2i+2, so TxCoord (i = 3) goes to slots 7 and 8.
		icrafting.func_71112_a(container, 0, MCICraft.BoolToInt(isInput));
		int[] v = {field_145851_c, field_145848_d, field_145849_e, TxCoord, TyCoord, TzCoord};
		for (int i = 0; i < 6; i++)
		{
			icrafting.func_71112_a(container, i * 2 + 1, MCICraft.splitIntA(v[i]));
			icrafting.func_71112_a(container, i * 2 + 2, MCICraft.splitIntB(v[i]));
		}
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
		isInput = data.func_74767_n("isInput");
		TxCoord = data.func_74762_e("TxCoord");
		TyCoord = data.func_74762_e("TyCoord");
		TzCoord = data.func_74762_e("TzCoord");
	}

	@Override
	public void func_145841_b(NBTTagCompound data)
	{
		super.func_145841_b(data);
		data.func_74757_a("isInput", isInput);
		data.func_74768_a("TxCoord", TxCoord);
		data.func_74768_a("TyCoord", TyCoord);
		data.func_74768_a("TzCoord", TzCoord);
	}
}
