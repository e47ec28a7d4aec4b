/*
 * Multiplies each of the three motion values of an entity touching the block by SLOWDOWN on every
 * collision call.
 */
package eltato.mcicraft.core.blocks;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

/**
 * Entities pass through it and are slowed while they touch it.
 */
public class BlockSlowdownBlock extends Block {
	public static final double SLOWDOWN = 0.4D;

	public BlockSlowdownBlock() {
		super(MCICraft.nonSolid);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {
		// Repeated calls compound: a motion of 1.0 becomes 0.4, then 0.16.
		entity.field_70159_w *= SLOWDOWN;
		entity.field_70181_x *= SLOWDOWN;
		entity.field_70179_y *= SLOWDOWN;
	}
}
