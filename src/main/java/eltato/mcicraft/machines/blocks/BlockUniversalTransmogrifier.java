/*
 * Defines an inventory block built on BlockBaseInventory that creates a
 * TileUniversalTransmogrifier for each placed block. Its constructor passes the material, 3 and
 * the machines mod instance to the base class. Only the bottom face gets a different texture.
 */
package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.machines.MCICraft_Machines;

public class BlockUniversalTransmogrifier extends BlockBaseInventory {
    
	/**
	 * Index 0 is drawn on every face except side 0, which uses index 1.
	 */
	public IIcon[] blockTexture = new IIcon[2];
	
	public BlockUniversalTransmogrifier() {
		super(Material.field_151577_b, 3, MCICraft_Machines.instance);
	}
	
	@Override
    public TileEntity func_149915_a(World world, int metadata)
    {
		return new TileUniversalTransmogrifier();
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
    	
    	blockTexture[0] = iconRegister.func_94245_a("mcicraft:cardboard");
    	blockTexture[1] = iconRegister.func_94245_a("mcicraft:cardboard_bottom");
    }

    /**
     * From the specified side and block metadata retrieves the blocks texture. Args: side, metadata
     */
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
        return side == 0 ? blockTexture[1] : blockTexture[0];
    }
	
}
