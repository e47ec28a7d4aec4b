// Stand-in for Minecraft 1.7.10's RenderBlocks (host stub, see README): each face is four vertices on
// the Tessellator; `faces` counts the faces drawn.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks {
	private static final IIcon MISSING = new TextureAtlasSprite("missingno");
	public IBlockAccess field_147845_a;
	public boolean field_147837_f;
	public int field_147865_v, field_147867_u, field_147869_t, field_147871_s, field_147873_r, field_147875_q;
	public int faces;

	public RenderBlocks(IBlockAccess world) {
		field_147845_a = world;
	}

	public RenderBlocks() {}

	private void face(double x, double y, double z, IIcon icon) {
		faces++;
		for (int i = 0; i < 4; i++)
			Tessellator.field_78398_a.func_78374_a(x, y, z, icon.func_94209_e(), icon.func_94206_g());
	}

	public void func_147768_a(Block b, double x, double y, double z, IIcon icon) { face(x, y, z, icon); }
	public void func_147806_b(Block b, double x, double y, double z, IIcon icon) { face(x, y, z, icon); }
	public void func_147761_c(Block b, double x, double y, double z, IIcon icon) { face(x, y, z, icon); }
	public void func_147734_d(Block b, double x, double y, double z, IIcon icon) { face(x, y, z, icon); }
	public void func_147798_e(Block b, double x, double y, double z, IIcon icon) { face(x, y, z, icon); }
	public void func_147764_f(Block b, double x, double y, double z, IIcon icon) { face(x, y, z, icon); }

	public IIcon func_147787_a(Block block, int side, int meta) {
		IIcon icon = block.func_149691_a(side, meta);
		return icon == null ? MISSING : icon;
	}

	/**
	 * Sets no render bounds here; the real method copies the block's bounds.
	 */
	public void func_147775_a(Block block) {}

	/**
	 * All six faces are drawn here, whereas the real renderer skips faces that neighbours hide and
	 * applies lighting.
	 */
	public boolean func_147784_q(Block block, int x, int y, int z) {
		int meta = field_147845_a.func_72805_g(x, y, z);
		for (int side = 0; side < 6; side++)
			face(x, y, z, func_147787_a(block, side, meta));
		return true;
	}

	public void func_147800_a(Block block, int meta, float brightness) {
		for (int side = 0; side < 6; side++)
			face(0, 0, 0, func_147787_a(block, side, meta));
	}

	/** A torch: its four sides and top. */
	public boolean func_147747_a(Block block, double x, double y, double z, double dx, double dz, int meta) {
		IIcon icon = func_147787_a(block, 0, meta);
		for (int i = 0; i < 5; i++)
			face(x, y, z, icon);
		return true;
	}
}
