/*
 * A container block with one texture that gives each placed block a new TileFluidSeperator.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockFluidSeperator extends BlockContainer {

	public BlockFluidSeperator() {
		super(Material.field_151573_f);
		// Sets the texture name the default icon registration loads for every side.
		func_149658_d("mcicraft:fluidseperator");
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileFluidSeperator();
	}
}
