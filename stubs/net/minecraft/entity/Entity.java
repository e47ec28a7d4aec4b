// Stand-in for Minecraft 1.7.10's Entity (host stub, see README): position, motion and a plain block-stopping move.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public abstract class Entity {
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A;
	public float field_70129_M;
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	public boolean field_70122_E;
	public boolean field_70128_L;
	protected Random field_70146_Z = new Random();

	public Entity(World world) {
		field_70170_p = world;
	}

	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	public void func_70071_h_() {}

	public void func_70106_y() { field_70128_L = true; }

	public double func_70092_e(double x, double y, double z) {
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	private boolean blocked(double x, double y, double z) {
		return field_70170_p.func_147439_a((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)).func_149688_o().func_76230_c();
	}

	/** Moves axis by axis, stopping an axis at a block that blocks movement, then touches the blocks it is in. */
	public void func_70091_d(double dx, double dy, double dz) {
		field_70122_E = false;
		// Each axis tests one block at the entity's position here, not the real bounding box
		// against block collision boxes, and the landing snap assumes full-height blocks.
		if (blocked(field_70165_t, field_70163_u + dy, field_70161_v)) {
			if (dy < 0) {
				field_70163_u = Math.floor(field_70163_u + dy) + 1;
				field_70122_E = true;
			}
			field_70181_x = 0;
		} else {
			field_70163_u += dy;
		}
		if (blocked(field_70165_t + dx, field_70163_u, field_70161_v))
			field_70159_w = 0;
		else
			field_70165_t += dx;
		if (blocked(field_70165_t, field_70163_u, field_70161_v + dz))
			field_70179_y = 0;
		else
			field_70161_v += dz;
		double r = field_70130_N / 2;
		for (int x = (int) Math.floor(field_70165_t - r); x <= (int) Math.floor(field_70165_t + r); x++)
			for (int y = (int) Math.floor(field_70163_u); y <= (int) Math.floor(field_70163_u + field_70131_O); y++)
				for (int z = (int) Math.floor(field_70161_v - r); z <= (int) Math.floor(field_70161_v + r); z++) {
					Block block = field_70170_p.func_147439_a(x, y, z);
					block.func_149670_a(field_70170_p, x, y, z, this);
				}
	}
}
