/*
 * A Material built from the caller's map color that also calls func_76225_o when constructed.
 */
package eltato.mcicraft.core.materials;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class MaterialColumn extends Material {

	@SuppressWarnings({ "deprecation" })
	public MaterialColumn(MapColor mapColor) {
		super(mapColor);
		this.func_76225_o();
	}

}
