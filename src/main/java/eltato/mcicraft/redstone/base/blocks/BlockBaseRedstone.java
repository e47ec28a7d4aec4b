package eltato.mcicraft.redstone.base.blocks;

import java.util.Random;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;

/**
 * A flat circuit block. Metadata bits 0-1 hold the direction d: its front is the side where
 * RenderRedstone draws torch d, which is opposite the Direction offset of d (as for vanilla
 * repeaters), and its right is Direction.field_71577_f[d]. Bits 2-3 hold the state.
 * This class runs the toggle latch and the crossover: bit 2 powers the front, and the right is
 * powered by bit 3 (crossover) or while bit 2 is off (latch, whose bit 3 keeps the last input).
 */
public class BlockBaseRedstone extends Block implements IRenderInterface
{
	public int subRenderID;

	/**
	 * Torch icons for RenderRedstone, which asks for side 0 with metadata 0 (off) or 1 (on).
	 */
	protected IIcon[] torch = new IIcon[2];

	public BlockBaseRedstone(int subRenderID)
	{
		super(Material.field_151594_q);
		this.subRenderID = subRenderID;
		// One eighth of a block tall.
		func_149676_a(0F, 0F, 0F, 1F, 0.125F, 1F);
	}

	/**
	 * Whether the neighbour on side dir (a direction index, counted like d) powers this block.
	 */
	public static boolean getInput(World world, int x, int y, int z, int dir)
	{
		// dir is turned into the neighbour's position and the face it powers, and any power above
		// 0 counts as on.
		return world.func_72878_l(x - Direction.field_71583_a[dir], y, z - Direction.field_71581_b[dir],
				MCICraft.directiontoForgeDirection[Direction.field_71580_e[dir]]) > 0;
	}

	/**
	 * Sets the state bits, telling the neighbours only when they change.
	 */
	public static void setState(World world, int x, int y, int z, int state)
	{
		int md = world.func_72805_g(x, y, z);
		// Compares bits 2 and 3 as a whole, keeping the direction bits. Flag 3 tells both
		// neighbours and clients. With md 6 and state 1 nothing is written.
		if (md >> 2 != state)
			world.func_72921_c(x, y, z, (md & 3) | state << 2, 3);
	}

	/**
	 * Whether the side rel (0 front, 1 right, 2 back, 3 left) is powered.
	 */
	protected boolean outputs(int md, int rel)
	{
		if (rel == 0)
			return (md & 4) != 0;
		// The latch's right side is lit while bit 2 is off. The crossover's right side follows bit
		// 3.
		return rel == 1 && (this == MCICraft_Redstone.blockRedstoneToggleLatch2Output ? (md & 4) == 0 : (md & 8) != 0);
	}

	@Override
	public int func_149709_b(IBlockAccess world, int x, int y, int z, int side)
	{
		int md = world.func_72805_g(x, y, z);
		// Top and bottom, sides 0 and 1, are never powered. rel is the side's direction index
		// minus d, mod 4. For direction 1 and d 3, this gives (1 - 3) & 3 = 2, the back.
		return side > 1 && outputs(md, (MCICraft.ForgeDirectiontodirection[side] - (md & 3)) & 3) ? 15 : 0;
	}

	@Override
	public boolean func_149744_f()
	{
		return true;
	}

	/**
	 * The front faces away from the placer.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// Yaw 0 gives floor(2.5) & 3 = 2, and yaw 90 gives floor(3.5) = 3. Flag 2 updates clients
		// only. The tick scheduled next sets the first state.
		world.func_72921_c(x, y, z, MathHelper.func_76128_c(placer.field_70177_z * 4F / 360F + 2.5D) & 3, 2);
		world.func_147464_a(x, y, z, this, 1);
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbour)
	{
		// Input is read one tick later in func_149674_a, not at once.
		world.func_147464_a(x, y, z, this, 1);
	}

	/**
	 * Latch: bit 2 flips on each rising back input, bit 3 keeps the input. Crossover: bit 2
	 * follows the back input, bit 3 the left one.
	 */
	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
		int md = world.func_72805_g(x, y, z);
		boolean back = getInput(world, x, y, z, Direction.field_71580_e[md & 3]);
		if (this == MCICraft_Redstone.blockRedstoneToggleLatch2Output)
			setState(world, x, y, z, (back ? 2 : 0) | (md >> 2 & 1) ^ (back && (md & 8) == 0 ? 1 : 0));
		else
			setState(world, x, y, z, (back ? 1 : 0) | (getInput(world, x, y, z, Direction.field_71578_g[md & 3]) ? 2 : 0));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister register)
	{
		super.func_149651_a(register);
		torch[0] = register.func_94245_a("redstone_torch_off");
		torch[1] = register.func_94245_a("redstone_torch_on");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Side 0 is RenderRedstone's torch request. Every other side uses the block icon.
		return side == 0 ? torch[meta & 1] : field_149761_L;
	}

	@Override
	public boolean func_149662_c()
	{
		// Not opaque and not a full cube, so neighbouring faces still render.
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public int func_149645_b()
	{
		return MCICraft.IDModelRedstone;
	}

	@Override
	public boolean doRender(RenderBase renderer)
	{
		return true;
	}

	@Override
	public int subRenderID()
	{
		return 1;
	}

	@Override
	public boolean mci_shouldSideBeRendered(int side)
	{
		return true;
	}
}
