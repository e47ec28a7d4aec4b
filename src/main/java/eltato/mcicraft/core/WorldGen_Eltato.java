/*
 * For each chunk in dimension 0, when uranium generation is enabled and the ore block exists,
 * makes worldGen_Uranium_SpawnChances vein attempts of worldGen_Uranium_BaseVeinSize at random
 * spots in the chunk.
 */
package eltato.mcicraft.core;

import java.util.Random;

import cpw.mods.fml.common.registry.IWorldGenerator;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.feature.WorldGenMinable;

/**
 * Places uranium ore veins in the stone of overworld chunks, within the configured depths.
 */
public class WorldGen_Eltato implements IWorldGenerator {

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {
		if (world.field_73011_w.field_76574_g != 0 || !MCICraft.worldGen_Uranium_Enabled || MCICraft.blockoreUranium == null) {
			return;
		}
		WorldGenMinable vein = new WorldGenMinable(MCICraft.blockoreUranium, MCICraft.worldGen_Uranium_BaseVeinSize);
		for (int i = 0; i < MCICraft.worldGen_Uranium_SpawnChances; i++) {
			// y falls in [MinDepth, MaxDepth); with 5 and 20 it is 5 to 19. MaxDepth must be above
			// MinDepth, as Random.nextInt rejects a bound of zero or less.
			int y = MCICraft.worldGen_Uranium_MinDepth + random.nextInt(MCICraft.worldGen_Uranium_MaxDepth - MCICraft.worldGen_Uranium_MinDepth);
			// x and z stay in this chunk: chunkX 3 gives 48 to 63.
			vein.func_76484_a(world, random, chunkX * 16 + random.nextInt(16), y, chunkZ * 16 + random.nextInt(16));
		}
	}
}
