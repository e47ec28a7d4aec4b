package eltato.mcicraft.core.blocks;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

/**
 * Pushes the entities passing through it along the facing it was placed with (the way the placer
 * looked). Every UpdateEveryXTicks ticks their motion rises by IncMotion up to MaxMotion; up and
 * down use the _UpDown pair, and horizontal facings also lift them.
 */
public class BlockMassAccelerator extends Block {

	public BlockMassAccelerator() {
		super(MCICraft.nonSolid);
		func_149658_d("mcicraft:mass_accelerator");
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
		// Metadata holds the push direction as a facing index, and func_149670_a reads it back
		// with EnumFacing.
		world.func_72921_c(x, y, z, TileMole.facingopposite[BlockMole.getPlacedFacing(placer)], 2);
	}

	/**
	 * Raises the speed along dir (-1, 0 or 1) by inc, capped at max; dir 0 leaves the motion as it is.
	 */
	public static double accelerate(double motion, int dir, double inc, double max) {
		if (dir == 0) {
			return motion;
		}
		// Motion -0.45 with dir -1, inc 0.1 and max 0.5 gives 0.55, capped to -0.5. Motion against
		// dir is only reduced by inc on each call.
		return dir * Math.min(motion * dir + inc, max);
	}

	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {
		// Uses world time, so all accelerators push on the same ticks. The setting must be
		// positive, because % 0 throws.
		if (world.func_82737_E() % MCICraft.setting_Accelerator_UpdateEveryXTicks != 0) {
			return;
		}
		EnumFacing facing = EnumFacing.func_82600_a(world.func_72805_g(x, y, z));
		// Up and down facings change only the vertical motion.
		if (facing.func_96559_d() != 0) {
			entity.field_70181_x = accelerate(entity.field_70181_x, facing.func_96559_d(), MCICraft.setting_Accelerator_IncMotion_UpDown, MCICraft.setting_Accelerator_MaxMotion_UpDown);
			return;
		}
		entity.field_70159_w = accelerate(entity.field_70159_w, facing.func_82601_c(), MCICraft.setting_Accelerator_IncMotion, MCICraft.setting_Accelerator_MaxMotion);
		entity.field_70179_y = accelerate(entity.field_70179_y, facing.func_82599_e(), MCICraft.setting_Accelerator_IncMotion, MCICraft.setting_Accelerator_MaxMotion);
		// Horizontal facings always add lift as well, with their own increment and cap.
		entity.field_70181_x = accelerate(entity.field_70181_x, 1, MCICraft.setting_Accelerator_IncMotion_HorizontalLift, MCICraft.setting_Accelerator_MaxMotion_HorizontalLift);
	}
}
