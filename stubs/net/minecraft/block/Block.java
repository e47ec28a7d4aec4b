// Stand-in for Minecraft 1.7.10's Block with Forge's additions (host stub, see README).
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import cpw.mods.fml.common.registry.GameData;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
	public static class SoundType {
		public final String field_150501_a;

		public SoundType(String name) {
			field_150501_a = name;
		}
	}

	public static final SoundType field_149769_e = new SoundType("stone");
	public static final SoundType field_149766_f = new SoundType("wood");
	public static final SoundType field_149779_h = new SoundType("metal");

	protected final Material field_149764_J;
	protected IIcon field_149761_L;
	protected String field_149768_d;
	protected float field_149782_v;
	protected float field_149781_w;
	public double field_149759_B, field_149760_C, field_149754_D, field_149755_E = 1, field_149756_F = 1, field_149757_G = 1;
	public SoundType field_149762_H = field_149769_e;
	public CreativeTabs field_149772_a;

	public Block(Material material) {
		field_149764_J = material;
	}

	public static int func_149682_b(Block block) { return GameData.blockRegistry.getId(block); }

	public Block func_149711_c(float hardness) {
		field_149782_v = hardness;
		return this;
	}

	public Block func_149752_b(float resistance) {
		field_149781_w = resistance * 3.0F;
		return this;
	}

	public Block func_149672_a(SoundType sound) {
		field_149762_H = sound;
		return this;
	}

	public Block func_149658_d(String texture) {
		field_149768_d = texture;
		return this;
	}

	public Block func_149647_a(CreativeTabs tab) {
		field_149772_a = tab;
		return this;
	}

	/**
	 * Ignores the name, unlike vanilla, which stores it as the unlocalized name.
	 */
	public Block func_149663_c(String name) {
		return this;
	}

	public void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
		field_149759_B = minX;
		field_149760_C = minY;
		field_149754_D = minZ;
		field_149755_E = maxX;
		field_149756_F = maxY;
		field_149757_G = maxZ;
	}

	public float func_149712_f(World world, int x, int y, int z) { return field_149782_v; }
	public Material func_149688_o() { return field_149764_J; }
	public int func_149645_b() { return 0; }
	public boolean func_149662_c() { return true; }
	public boolean func_149686_d() { return true; }
	public boolean func_149744_f() { return false; }
	public boolean func_149721_r() { return field_149764_J.func_76220_a() && func_149686_d() && !func_149744_f(); }
	/**
	 * Fixed full brightness, unlike vanilla, which reads the world's light at the block.
	 */
	public int func_149677_c(IBlockAccess world, int x, int y, int z) { return 0xF000F0; }

	public void func_149651_a(IIconRegister register) {
		// Blocks without a texture name share one icon name; vanilla adds the block's id and
		// unlocalized name.
		field_149761_L = register.func_94245_a(field_149768_d == null ? "MISSING_ICON_BLOCK" : field_149768_d);
	}

	public IIcon func_149691_a(int side, int meta) { return field_149761_L; }
	public IIcon func_149733_h(int side) { return func_149691_a(side, 0); }

	// Hooks the world calls
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz) { return false; }
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {}
	public void func_149726_b(World world, int x, int y, int z) {}
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {}
	public void func_149695_a(World world, int x, int y, int z, Block neighbour) {}
	public void func_149674_a(World world, int x, int y, int z, Random rand) {}
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {}
	public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) { return 0; }
	public boolean func_149718_j(World world, int x, int y, int z) { return true; }

	// Drops
	public Item func_149650_a(int meta, Random rand, int fortune) { return Item.func_150898_a(this); }
	public int func_149745_a(Random rand) { return 1; }
	public int func_149692_a(int meta) { return 0; }

	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		// Makes one stack of the whole count; Forge picks the item per unit and adds stacks of
		// one.
		Item item = func_149650_a(meta, world.field_73012_v, fortune);
		if (item != null)
			drops.add(new ItemStack(item, func_149745_a(world.field_73012_v), func_149692_a(meta)));
		return drops;
	}

	public void func_149697_b(World world, int x, int y, int z, int meta, int fortune) {
		// Drops at the block's center on either side; vanilla scatters them, spawns only on the
		// server and honours doTileDrops.
		for (ItemStack stack : getDrops(world, x, y, z, meta, fortune))
			world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
	}

	// Forge
	public boolean isAir(IBlockAccess world, int x, int y, int z) { return field_149764_J == Material.field_151579_a; }
	public boolean hasTileEntity(int meta) { return this instanceof ITileEntityProvider; }

	public TileEntity createTileEntity(World world, int meta) {
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, meta) : null;
	}

	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		return func_149744_f() && side != -1;
	}
}
