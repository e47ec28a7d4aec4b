package eltato.mcicraft.core.base.blocks;

import net.minecraft.tileentity.TileEntity;

/**
 * Base tile of the mod's machines: initialize() runs once, on the tile's first update in a world.
 */
public class TileBase extends TileEntity {
	protected boolean initialized = false;

	/**
	 * Subclasses overriding this must call super, or initialize runs again on every tick.
	 */
	public void initialize() {
		initialized = true;
	}

	@Override
	public void func_145845_h() {
		// Waits until the tile has a world, because initialize may need one.
		if (!initialized && field_145850_b != null) {
			initialize();
		}
	}
}
