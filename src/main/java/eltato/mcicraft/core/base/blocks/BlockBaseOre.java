/*
 * A plain block of the stone material with nothing of its own.
 */
package eltato.mcicraft.core.base.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockBaseOre extends Block {
	public BlockBaseOre() {
		super(Material.field_151576_e);
	}
}
