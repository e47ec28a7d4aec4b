package eltato.mcicraft.core.base.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

/**
 * The block of a fluid this mod owns. Top and bottom show the still icon, the sides the flowing one.
 */
public class BlockBaseFluid extends BlockFluidClassic {
	protected IIcon[] icons = new IIcon[2];

	public BlockBaseFluid(Fluid fluid, Material material) {
		super(fluid, material);
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister) {
		// Icon names follow the fluid's name, as in "mcicraft:<name>_still" and
		// "mcicraft:<name>_flow".
		icons[0] = iconRegister.func_94245_a("mcicraft:" + stack.getName() + "_still");
		icons[1] = iconRegister.func_94245_a("mcicraft:" + stack.getName() + "_flow");
	}

	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Sides 0 and 1 are the bottom and top; 2 to 5 are the sides.
		return side < 2 ? icons[0] : icons[1];
	}
}
