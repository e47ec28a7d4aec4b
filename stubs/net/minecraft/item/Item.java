// Stand-in for Minecraft 1.7.10's Item (host stub, see README).
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Item {
	/** The item form of each registered block. */
	public static final Map<Block, Item> blockItems = new HashMap<Block, Item>();

	protected int field_77777_bU = 64;
	protected IIcon field_77791_bV;
	protected String field_111218_cA;
	public CreativeTabs field_77701_a;

	public static Item func_150898_a(Block block) { return blockItems.get(block); }

	/**
	 * The name is ignored here, unlike the real item, which stores it.
	 */
	public Item func_77655_b(String name) {
		return this;
	}

	public Item func_77637_a(CreativeTabs tab) {
		field_77701_a = tab;
		return this;
	}

	public Item func_111206_d(String texture) {
		field_111218_cA = texture;
		return this;
	}

	public Item func_77625_d(int max) {
		field_77777_bU = max;
		return this;
	}

	/**
	 * Ignored here; the real item keeps it as its container item.
	 */
	public Item func_77642_a(Item container) {
		return this;
	}
	public int func_77639_j() { return field_77777_bU; }

	public void func_94581_a(IIconRegister register) {
		field_77791_bV = register.func_94245_a(field_111218_cA == null ? "MISSING_ICON_ITEM" : field_111218_cA);
	}

	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz) {
		return false;
	}
}
