/*
 * Plain block carrying the IMCIChunkDataBlock interface; its constructor ignores the id argument
 * and passes only the material.
 */
package eltato.mcicraft.core.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

import eltato.mcicraft.core.interfaces.IMCIChunkDataBlock;

public class BlockTest extends Block implements IMCIChunkDataBlock
{

	public BlockTest(int id, Material material)
	{
		super(material);
	}

}
