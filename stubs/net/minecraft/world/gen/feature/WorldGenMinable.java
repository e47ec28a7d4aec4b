// Stand-in for Minecraft 1.7.10's WorldGenMinable (host stub, see README): a vein of up to `count`
// blocks grown as a random walk on the start point's level, replacing only the target block (stone).
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class WorldGenMinable extends WorldGenerator {
	private final Block ore, target;
	private final int count;

	public WorldGenMinable(Block ore, int count) {
		this(ore, count, Blocks.field_150348_b);
	}

	public WorldGenMinable(Block ore, int count, Block target) {
		this.ore = ore;
		this.count = count;
		this.target = target;
	}

	public boolean func_76484_a(World world, Random rand, int x, int y, int z) {
		for (int i = 0; i < count; i++) {
			if (world.func_147439_a(x, y, z) == target)
				world.func_147465_d(x, y, z, ore, 0, 2);
			int step = rand.nextBoolean() ? 1 : -1;
			if (rand.nextBoolean())
				x += step;
			else
				z += step;
		}
		return true;
	}
}
