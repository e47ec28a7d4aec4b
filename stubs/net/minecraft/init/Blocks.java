// Stand-in for Minecraft 1.7.10's vanilla blocks (host stub, see README): plain blocks with their names and materials.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameData;
import net.minecraft.block.Block;
import net.minecraft.block.BlockLever;
import net.minecraft.block.material.Material;

/**
 * Except the lever, each block is a plain block or a non-cube part without its real class's
 * behaviour, such as falling sand, chest storage or furnace smelting.
 */
public class Blocks {
	public static final Block field_150350_a = reg("air", new Part(Material.field_151579_a));
	public static final Block field_150348_b = reg("stone", new Block(Material.field_151576_e).func_149711_c(1.5F));
	public static final Block field_150347_e = reg("cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F));
	public static final Block field_150344_f = reg("planks", new Block(Material.field_151575_d).func_149711_c(2.0F));
	public static final Block field_150357_h = reg("bedrock", new Block(Material.field_151576_e).func_149711_c(-1.0F));
	public static final Block field_150358_i = reg("flowing_water", new Part(Material.field_151586_h));
	public static final Block field_150355_j = reg("water", new Part(Material.field_151586_h));
	public static final Block field_150356_k = reg("flowing_lava", new Part(Material.field_151587_i));
	public static final Block field_150353_l = reg("lava", new Part(Material.field_151587_i));
	public static final Block field_150354_m = reg("sand", new Block(Material.field_151577_b));
	public static final Block field_150364_r = reg("log", new Block(Material.field_151575_d));
	public static final Block field_150363_s = reg("log2", new Block(Material.field_151575_d));
	/**
	 * Glass uses the stone material here, unlike the real block, which has its own glass material.
	 */
	public static final Block field_150359_w = reg("glass", new Part(Material.field_151576_e));
	public static final Block field_150335_W = reg("tnt", new Block(Material.field_151590_u));
	public static final Block field_150343_Z = reg("obsidian", new Block(Material.field_151576_e).func_149711_c(50.0F));
	public static final Block field_150478_aa = reg("torch", new Part(Material.field_151594_q));
	public static final Block field_150486_ae = reg("chest", new Block(Material.field_151575_d));
	public static final Block field_150460_al = reg("furnace", new Block(Material.field_151576_e));
	public static final Block field_150468_ap = reg("ladder", new Part(Material.field_151594_q));
	public static final Block field_150448_aq = reg("rail", new Part(Material.field_151594_q));
	public static final Block field_150442_at = reg("lever", new BlockLever());
	public static final Block field_150429_aA = reg("redstone_torch", new Part(Material.field_151594_q));
	public static final Block field_150422_aJ = reg("fence", new Part(Material.field_151575_d));

	private static Block reg(String name, Block block) {
		GameData.registerBlock(block, "minecraft:" + name);
		return block.func_149663_c(name).func_149658_d(name);
	}

	/** A block that is not a full opaque cube. */
	private static class Part extends Block {
		Part(Material material) {
			super(material);
		}

		public boolean func_149662_c() { return false; }
		public boolean func_149686_d() { return false; }
	}
}
