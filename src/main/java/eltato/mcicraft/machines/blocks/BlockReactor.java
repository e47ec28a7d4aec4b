/*
 * The reactor block creates a TileReactor and passes neighbour changes on to it, so its redstone
 * state is rechecked whenever an adjacent block changes.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.machines.MCICraft_Machines;

public class BlockReactor extends BlockBaseInventory {

	public BlockReactor() {
		super(Material.field_151573_f, 1, MCICraft_Machines.instance);
		func_149658_d("mcicraft:reactor");
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileReactor();
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block) {
		TileEntity tile = world.func_147438_o(x, y, z);
		// The instanceof test skips the call if the tile is missing or of another type at this
		// position.
		if (tile instanceof TileReactor) ((TileReactor) tile).checkRedstonePower();
	}
}
