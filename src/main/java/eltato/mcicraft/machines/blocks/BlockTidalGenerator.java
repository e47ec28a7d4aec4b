/*
 * Places a block whose metadata records a facing of 0–5, chosen from the placer's position and
 * look direction. The two faces on that facing's axis are textured with the head icon and the rest
 * with the side icon. determineOrientation runs once at placement through func_149689_a, and the
 * icon lookup later reads that metadata back. Rendering uses a custom render type id from
 * MCICraft.
 */
package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

public class BlockTidalGenerator extends BlockContainer
{

	public IIcon[] blockTextures = new IIcon[3];
	
	public BlockTidalGenerator()
	{
		super(Material.field_151573_f);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileTidalGenerator();
	}
	
	
    public static int determineOrientation(World world, int x, int y, int z, EntityLivingBase placer)
    {
        // An up or down facing is considered only when the placer stands within 2 blocks of the
        // target on both x and z.
        if (MathHelper.func_76135_e((float)placer.field_70165_t - x) < 2.0F && MathHelper.func_76135_e((float)placer.field_70161_v - z) < 2.0F)
        {
            // The eye-height estimate is the placer's y plus 1.82, minus its y offset.
            double eyeY = placer.field_70163_u + 1.82D - placer.field_70129_M;

            // An eye more than 2 above the block gives facing 1, and an eye below the block gives
            // 0; anything between falls through to the yaw rule.
            if (eyeY - y > 2.0D)
            {
                return 1;
            }

            if (y - eyeY > 0.0D)
            {
                return 0;
            }
        }

        // Yaw is turned into quarter turns, where +0.5 rounds to the nearest one and &3 wraps
        // negative values. Example: yaw 90 gives 1.5, floored to 1, so facing 5; yaw 0 gives
        // facing 2.
        int facing = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        return facing == 0 ? 2 : (facing == 1 ? 5 : (facing == 2 ? 3 : (facing == 3 ? 4 : 0)));
    }

    /**
     * Called when the block is placed in the world.
     */
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        // The chosen facing is stored as metadata with flag 3, so the icon lookup can read it
        // back.
        world.func_72921_c(x, y, z, determineOrientation(world, x, y, z, placer), 3);
    }
    
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
    	
    	blockTextures[0] = iconRegister.func_94245_a("mcicraft:tideside");
    	blockTextures[1] = iconRegister.func_94245_a("mcicraft:tidehead");
    }

    /**
     * From the specified side and block metadata retrieves the blocks texture. Args: side, metadata
     */
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
    	
    	// Each case gives the head texture to both faces of one axis (0/1, 2/3 or 4/5), so a
    	// facing and its opposite look identical.
    	switch(meta){
    	case 0:
    		return side == 1 ? blockTextures[1] : 
    			side == 0 ? blockTextures[1] : 
    				blockTextures[0];
    	case 1:
    		return side == 0 ? blockTextures[1] : 
    			side == 1 ? blockTextures[1] : 
    				blockTextures[0];
    	case 2:
    		return side == 3 ? blockTextures[1] : 
    			side == 2 ? blockTextures[1] : 
    				blockTextures[0];
    	case 3:
    		return side == 2 ? blockTextures[1] : 
    			side == 3 ? blockTextures[1] : 
    				blockTextures[0];
    	case 4:
    		return side == 5 ? blockTextures[1] : 
    			side == 4 ? blockTextures[1] : 
    				blockTextures[0];
    	case 5:
    		return side == 4 ? blockTextures[1] : 
    			side == 5 ? blockTextures[1] : 
    				blockTextures[0];
    	}
    	
        // Metadata outside 0–5 returns the third array slot.
        return blockTextures[2];
    }
    
    
    @Override
    public int func_149645_b(){
    	// The render type id comes from MCICraft, so a custom renderer draws this block rather
    	// than the standard cube.
    	return MCICraft.IDModelMole;
    }
    
    @Override
    public boolean func_149686_d() {
    	return false;
    }
	
}
