/*
 * Keeps a light level of 0–15 in the block's metadata and copies it into the TileSolarPanel at the
 * same position as that tile's energy. The top face and the other faces use separate textures.
 * updateLightLevel is the only code here that writes the metadata and the tile's energy, so
 * callers must invoke it to keep both current.
 */
package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

public class BlockSolarPanel extends BlockContainer
{

	IIcon blockTexture;
	IIcon blockTexture_Top;
	
	public BlockSolarPanel()
	{
		super(Material.field_151576_e);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileSolarPanel();
	}
	
	public void updateLightLevel(World world, int x, int y, int z){
		if(!world.field_73011_w.field_76576_e){	
			int meta = world.func_72805_g(x, y, z);
			// The sky light of the block above, minus a world-wide subtraction, is then scaled by
			// the cosine of the angle below. Example: an angle of π/2 is pulled toward 0, giving
			// 0.4π; its cosine is about 0.309, so a level of 15 becomes round(4.64) = 5.
			int lightLevel = world.func_72972_b(EnumSkyBlock.Sky, x, y +1, z) - world.field_73008_k;
			float angle = world.func_72929_e(1.0F);
			float noonAngle = angle < ((float)Math.PI) ? 0.0F : ((float)Math.PI * 2F);
			angle = angle + (noonAngle - angle) * 0.2F;
			
			lightLevel = Math.round(lightLevel * MathHelper.func_76134_b(angle));
			
			// Clamping keeps the value within metadata's 0–15 range, since a negative cosine or
			// subtraction could push it below 0.
			if(lightLevel < 0)lightLevel = 0;
			if(lightLevel > 15)lightLevel = 15;
			
			// Metadata is written with flag 3 only when it changes, which avoids a block update on
			// every call.
			if(meta != lightLevel){
				world.func_72921_c(x, y, z, lightLevel, 3);
			}
				
		}
		
			// Runs even when the recalculation above is skipped, so the tile always receives the
			// stored metadata; the cast requires a TileSolarPanel at this position.
			TileSolarPanel tile = (TileSolarPanel) world.func_147438_o(x, y, z);
			tile.energy = world.func_72805_g(x, y, z);
	}
	
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
    	
    	blockTexture = iconRegister.func_94245_a("mcicraft:solarpanelside");
    	blockTexture_Top = iconRegister.func_94245_a("mcicraft:solarpanel");
    }

    /**
     * From the specified side and block metadata retrieves the blocks texture. Args: side, metadata
     */
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
        // Side 1 is the top face; every other side gets the side texture.
        return side == 1 ? blockTexture_Top : blockTexture ;
    }
	
	
}
