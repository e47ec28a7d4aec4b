package eltato.mcicraft.core.materials;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

/**
 * A material that is not solid and does not block movement, so entities pass through its blocks.
 */
public class MaterialNonSolid extends Material {

	public MaterialNonSolid(MapColor mapColor) {
		super(mapColor);
	}

	/**
	 * Both overrides return false: the material is neither solid nor blocks movement.
	 */
	@Override
	public boolean func_76220_a() {
		return false;
	}

	@Override
	public boolean func_76230_c() {
		return false;
	}
}
