package eltato.mcicraft.core.materials;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class MaterialColumn extends Material {

	@SuppressWarnings({ "deprecation" })
	public MaterialColumn(MapColor par1MapColor) {
		super(par1MapColor);
		// Called in the constructor so every instance carries this setting from creation.
		this.func_76225_o();
	}

}
