/*
 * A container block with one texture whose tile, a TileHeavyWaterConvertor, does all the fluid and
 * power work.
 */
package eltato.mcicraft.machines.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockHeavyWaterConvertor extends BlockContainer {

	public BlockHeavyWaterConvertor() {
		super(Material.field_151573_f);
		// Sets the texture name that default icon registration loads for all six sides.
		func_149658_d("mcicraft:heavywaterconvertor");
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileHeavyWaterConvertor();
	}
}
