// Stand-in for Minecraft 1.7.10's EntityTNTPrimed (host stub, see README): falls, counts its fuse down, explodes.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityTNTPrimed extends Entity {
	public int field_70516_a;

	public EntityTNTPrimed(World world) {
		super(world);
		field_70130_N = field_70131_O = 0.98F;
	}

	public EntityTNTPrimed(World world, double x, double y, double z, EntityLivingBase placer) {
		this(world);
		func_70107_b(x, y, z);
		field_70516_a = 80;
	}

	/**
	 * Unlike the real entity, motion here is never damped by 0.98 per tick.
	 */
	public void func_70071_h_() {
		field_70181_x -= 0.04D;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		if (field_70516_a-- <= 0) {
			func_70106_y();
			func_70515_d();
		}
	}

	protected void func_70515_d() {
		field_70170_p.func_72876_a(this, field_70165_t, field_70163_u, field_70161_v, 4.0F, true);
	}
}
