/*
 * Renderer for advanced redstone blocks. On top of the base RenderRedstoneBlock drawing, it adds a
 * raised square plate with four low side walls, then calls AdvRendering for subclass-specific
 * detail. The tile entity at the rendered position is looked up first and kept in tile, so
 * AdvRendering can read it.
 */
package eltato.mcicraft.redstone.client.render;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import eltato.mcicraft.core.MCICraft;

public class RenderAdvRedstoneBlock extends RenderRedstoneBlock
{

	protected TileEntity tile;

	public RenderAdvRedstoneBlock()
	{
		isDirectional = true;
	}

	@Override
	public int getRenderId()
	{
		return MCICraft.IDModelAdvRedstoneBlock;
	}

	/**
	 * Empty hook called last in renderExtra with the same metadata. Subclasses draw further parts
	 * here, with tile already set for this position.
	 */
	public void AdvRendering(int data)
	{
	}

	/**
	 * Emits one horizontal quad at y + 0.125, spanning xSize by zSize from (x, z). Its corners are
	 * mapped to the given UV rectangle.
	 */
	public void renderTop(double x, double y, double z, double xSize,
			double zSize, double u0, double u1, double v0, double v1)
	{
		tes.func_78374_a(x, y + 0.125, z, u0, v0);
		tes.func_78374_a(x, y + 0.125, z + zSize, u0, v1);
		tes.func_78374_a(x + xSize, y + 0.125, z + zSize, u1, v1);
		tes.func_78374_a(x + xSize, y + 0.125, z, u1, v0);
	}

	@Override
	public void renderExtra(int data)
	{
		tile = renderer.field_147845_a.func_147438_o(x, y, z);

		IIcon icon = renderer.func_147787_a(block, 1, data);
		double u0 = icon.func_94209_e();
		double u1 = icon.func_94212_f();
		double v0 = icon.func_94206_g();
		double v1 = icon.func_94210_h();
		// p1 and p2 are one sixteenth of the icon, so the crop keeps texels 4 to 12 on each axis.
		// For example, an icon spanning u 0 to 0.0625 gives p1 = 0.00390625, u0 = 0.015625 and u1
		// = 0.046875.
		double p1 = (u1 - u0) / 16d;
		double p2 = (v1 - v0) / 16d;
		u0 = u0 + 4 * p1;
		u1 = u0 + p1 * 8;
		v0 = v0 + 4 * p2;
		v1 = v0 + p2 * 8;

		// The plate covers x + 0.25 to x + 0.75 and z + 0.25 to z + 0.75. Its surface sits at y +
		// 0.225, which is the 0.1 lift plus renderTop's 0.125.
		renderTop(x + 0.25, y + 0.1, z + 0.25, 0.5, 0.5, u0, u1, v0, v1);

		// The four wall quads reuse a one-texel-high strip of the crop. Each fills the gap between
		// y + 0.1 and y + 0.225 along one edge of the plate.
		v1 = v0 + p2 * 1;
		tes.func_78374_a(x + 0.25, y + 0.1, z + 0.25, u0, v0);
		tes.func_78374_a(x + 0.25, y + 0.1, z + 0.25 + 0.5, u0, v1);
		tes.func_78374_a(x + 0.25, y + 0.1 + 0.125, z + 0.25 + 0.5, u1, v1);
		tes.func_78374_a(x + 0.25, y + 0.1 + 0.125, z + 0.25, u1, v0);

		tes.func_78374_a(x + 1 - 0.25, y + 0.1 + 0.125, z + 0.25, u1, v0);
		tes.func_78374_a(x + 1 - 0.25, y + 0.1 + 0.125, z + 0.25 + 0.5, u1, v1);
		tes.func_78374_a(x + 1 - 0.25, y + 0.1, z + 0.25 + 0.5, u0, v1);
		tes.func_78374_a(x + 1 - 0.25, y + 0.1, z + 0.25, u0, v0);

		tes.func_78374_a(x + 0.25, y + 0.1, z + 0.25, u0, v0);
		tes.func_78374_a(x + 0.25, y + 0.1 + 0.125, z + 0.25, u0, v1);
		tes.func_78374_a(x + 0.25 + 0.5, y + 0.1 + 0.125, z + 0.25, u1, v1);
		tes.func_78374_a(x + 0.25 + 0.5, y + 0.1, z + 0.25, u1, v0);

		tes.func_78374_a(x + 0.25 + 0.5, y + 0.1, z + 1 - 0.25, u1, v0);
		tes.func_78374_a(x + 0.25 + 0.5, y + 0.1 + 0.125, z + 1 - 0.25, u1, v1);
		tes.func_78374_a(x + 0.25, y + 0.1 + 0.125, z + 1 - 0.25, u0, v1);
		tes.func_78374_a(x + 0.25, y + 0.1, z + 1 - 0.25, u0, v0);

		AdvRendering(data);
	}

}
