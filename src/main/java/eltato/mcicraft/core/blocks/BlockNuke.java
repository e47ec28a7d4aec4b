package eltato.mcicraft.core.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

import eltato.mcicraft.core.entity.EntityNukePrimed;

/**
 * The Nuclear Bomb. Like TNT, a redstone signal primes it: the block goes and a primed nuke takes
 * its place.
 */
public class BlockNuke extends Block {

	public BlockNuke() {
		super(Material.field_151590_u);
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z) {
		// Also checked on placement, so a block placed against power primes at once.
		primeIfPowered(world, x, y, z);
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbour) {
		primeIfPowered(world, x, y, z);
	}

	public void primeIfPowered(World world, int x, int y, int z) {
		if (!world.func_72864_z(x, y, z)) {
			return;
		}
		// The block is removed on both sides, but only the server spawns the primed entity.
		world.func_147468_f(x, y, z);
		if (!world.field_72995_K) {
			world.func_72838_d(new EntityNukePrimed(world, x + 0.5D, y + 0.5D, z + 0.5D, null));
		}
	}
}
