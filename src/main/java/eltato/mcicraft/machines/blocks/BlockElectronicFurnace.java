/*
 * Defines a furnace block in two variants chosen by the constructor flag. Each variant creates a
 * TileElectronicFurnace. The flag only decides which side icon is registered, so the two blocks
 * differ in appearance and in identity, not in behaviour.
 */
package eltato.mcicraft.machines.blocks;

import java.util.Random;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.machines.MCICraft_Machines;

/**
 * The idle or active electronic furnace; TileElectronicFurnace swaps between the two, holding
 * keepInventory (BlockBaseInventory's) meanwhile. Both drop the idle furnace.
 */
public class BlockElectronicFurnace extends BlockBaseInventory {

	/**
	 * Fixed at construction; read only by func_149651_a to pick the active or idle side icon.
	 */
	protected final boolean active;
	IIcon blockTexture;
	IIcon blockTexture_Top;

	public BlockElectronicFurnace(boolean active) {
		super(Material.field_151576_e, 2, MCICraft_Machines.instance);
		this.active = active;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileElectronicFurnace();
	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune) {
		// Looks up the static idle block rather than using this, so breaking the active instance
		// yields the same item.
		return Item.func_150898_a(MCICraft_Machines.blockElectronicFurnace);
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister) {
		blockTexture = iconRegister.func_94245_a(active ? "mcicraft:electronicfurnace_active" : "mcicraft:electronicfurnace");
		blockTexture_Top = iconRegister.func_94245_a("mcicraft:electronicfurnace_top");
	}

	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Sides 0 and 1 (bottom and top) share the top icon; any other side, e.g. 3, gets the
		// variant's own icon.
		return side < 2 ? blockTexture_Top : blockTexture;
	}
}
