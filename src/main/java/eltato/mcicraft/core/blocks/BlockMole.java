package eltato.mcicraft.core.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.core.client.gui.GUIHandler;

/**
 * The Mineshaft Mole. Its metadata is the side that faces the player who placed it; TileMole digs
 * the other way.
 */
public class BlockMole extends BlockBaseInventory
{
	protected IIcon front;
	protected IIcon side;

	public BlockMole()
	{
		super(Material.field_151573_f, GUIHandler.MOLE, MCICraft.instance);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileMole();
	}

	public static EnumFacing getFacing(int metadata)
	{
		// Only the low three bits are read as the facing.
		return EnumFacing.func_82600_a(metadata & 7);
	}

	/**
	 * The side facing the placer: up when they look down on it, down when they look up at it,
	 * otherwise the horizontal side toward them.
	 */
	public static int getPlacedFacing(EntityLivingBase placer)
	{
		// Pitch above 45 means the placer looks down, so side 1 (up) faces them.
		if (placer.field_70125_A > 45.0F) { return 1; }
		if (placer.field_70125_A < -45.0F) { return 0; }
		// Yaw is turned into a quarter: 0 gives 2 and 90 gives 5. With & 3, negative yaws wrap
		// round, so -90 gives floor(-0.5) = -1, then 3, then 4.
		return new int[] {2, 5, 3, 4}[MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3];
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// Flag 2 sends the change to clients.
		world.func_72921_c(x, y, z, getPlacedFacing(placer), 2);
	}

	@Override
	public int func_149645_b()
	{
		return MCICraft.IDModelMole;
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		front = iconRegister.func_94245_a("mcicraft:mole_front");
		side = iconRegister.func_94245_a("mcicraft:mole_side");
	}

	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		// The front icon shows on the side whose index equals the facing bits.
		return side == (meta & 7) ? front : this.side;
	}
}
