/*
 * A primed TNT entity that runs its own tick. Each tick applies gravity, drag and a ground bounce,
 * then counts down the fuse. When the fuse runs out, the entity removes itself and, if the world
 * is set and its field_72995_K flag is false, explodes with strength 40.
 */
package eltato.mcicraft.core.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.world.World;

public class EntityNukePrimed extends EntityTNTPrimed {

	public EntityNukePrimed(World world) {
		super(world);
		// Only this constructor sets the fuse to 80. The positional one keeps the superclass
		// value.
		this.field_70516_a = 80;
	}

	public EntityNukePrimed(World world, double x, double y, double z, EntityLivingBase igniter) {
		super(world, x, y, z, igniter);
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	public void func_70071_h_() {
		// The previous position is saved before moving, so it holds last tick's spot.
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		// Gravity is applied before the move, then every axis is scaled by 0.98.
		this.field_70181_x -= 0.03999999910593033D;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70159_w *= 0.9800000190734863D;
		this.field_70181_x *= 0.9800000190734863D;
		this.field_70179_y *= 0.9800000190734863D;

		// On the ground, horizontal speed is cut to 70% and the vertical speed is flipped and
		// halved. For example, -0.4 becomes 0.2.
		if (this.field_70122_E) {
			this.field_70159_w *= 0.699999988079071D;
			this.field_70179_y *= 0.699999988079071D;
			this.field_70181_x *= -0.5D;
		}

		// The test uses the fuse value from before the decrement. A fuse of 80 gives 80 smoke
		// ticks, and the 81st call explodes.
		if (this.field_70516_a-- <= 0) {
			this.func_70106_y();

			if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
				this.func_70515_d();
			}
		} else {
			this.field_70170_p.func_72869_a("smoke", this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v, 0.0D, 0.0D, 0.0D);
		}
	}

	protected void func_70515_d() {
		// Explodes at this entity's position with strength 40.
		this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 40.0F, true);
	}

}
