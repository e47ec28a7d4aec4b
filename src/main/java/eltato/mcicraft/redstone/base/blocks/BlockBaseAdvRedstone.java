package eltato.mcicraft.redstone.base.blocks;

import java.util.Random;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler_XYZ;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.blocks.TileRedstoneWireless;

/**
 * A circuit block driven by its tile, which sets state bit 2 (the output) each tick. Right-click
 * opens the tile's screen, and the screen's packets are passed on to the tile.
 */
public class BlockBaseAdvRedstone extends BlockBaseRedstone implements ITileEntityProvider, IMCIPacketHandler, IMCIPacketHandler_XYZ
{
	private final Class<? extends TileEntity> tile;

	public BlockBaseAdvRedstone(int subRenderID, Class<? extends TileEntity> tile)
	{
		super(subRenderID);
		this.tile = tile;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		try
		{
			// Needs a public no-argument constructor. If it fails, the block has no tile.
			return tile.newInstance();
		} catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Forge asks this, which is only true for a BlockContainer unless overridden.
	 */
	@Override
	public boolean hasTileEntity(int meta)
	{
		// Without this, Forge would make no tile for this block, since it is no BlockContainer.
		return true;
	}

	/**
	 * The wireless output powers all four sides, the others their front.
	 */
	@Override
	protected boolean outputs(int md, int rel)
	{
		// Bit 2 is the tile-set output. Wireless powers every side; the others power only rel 0,
		// the front.
		return (md & 4) != 0 && (rel == 0 || tile == TileRedstoneWireless.class);
	}

	/**
	 * Left empty so that the base latch and crossover logic never overwrites the state the tile
	 * sets. Neighbour changes still schedule ticks, which do nothing.
	 */
	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz)
	{
		// Only the server opens the screen, and FML opens it on the client. Both sides return
		// true, so the click is used up.
		if (!world.field_72995_K)
			player.openGui(MCICraft_Redstone.instance, 0, world, x, y, z);
		return true;
	}

	@Override
	public void HandlePacket(World world, int x, int y, int z, short id)
	{
		TileEntity t = world.func_147438_o(x, y, z);
		// A packet for a tile that cannot handle it is dropped.
		if (t instanceof IMCIPacketHandler)
			((IMCIPacketHandler) t).HandlePacket(world, x, y, z, id);
	}

	@Override
	public void HandlePacket_XYZ(World world, int x, int y, int z, int xCoord, int yCoord, int zCoord)
	{
		TileEntity t = world.func_147438_o(x, y, z);
		if (t instanceof IMCIPacketHandler_XYZ)
			((IMCIPacketHandler_XYZ) t).HandlePacket_XYZ(world, x, y, z, xCoord, yCoord, zCoord);
	}

	@Override
	public int func_149645_b()
	{
		return MCICraft.IDModelAdvRedstoneBlock;
	}
}
