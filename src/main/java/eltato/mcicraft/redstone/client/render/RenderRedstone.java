/*
 * Renderer for redstone circuit blocks. A block reporting subRenderID 1 through IRenderInterface
 * gets a full cube plus a top face, rotated by the facing in metadata bits 0 and 1. Torches are
 * then added, with their states taken from bits 2 and 3. A second subRenderID, read from
 * BlockBaseRedstone or BlockBaseAdvRedstone, selects the torch layout. Position, block, renderer
 * and tessellator are inherited fields from RenderBase.
 */
package eltato.mcicraft.redstone.client.render;

import net.minecraft.block.Block;
import net.minecraft.util.Direction;
import net.minecraft.util.IIcon;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.interfaces.IRenderInterface;
import eltato.mcicraft.redstone.MCICraft_Redstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseAdvRedstone;
import eltato.mcicraft.redstone.base.blocks.BlockBaseRedstone;

public class RenderRedstone extends RenderBase
{
	/**
	 * Lengths in block units, where one pixel is 1/16. side is 5 pixels and off is 3, and both
	 * place the signal extender's sliding torch.
	 */
	public static final double pixel = 0.0625;
	public static final double pixel2 = 0.0625 * 2;
	public static final double side = 0.0625 * 5;
	public static final double off = 0.0625 * 3;

	@Override
	public boolean shouldRender3DInInventory(int modelId)
	{
		return false;
	}

	@Override
	public int getRenderId()
	{
		return MCICraft.IDModelRedstone;
	}

	@Override
	public void doBaseRender()
	{
		int id = 0;

		// A block without IRenderInterface keeps id 0 and is drawn as a plain cube. Ids other than
		// 0 and 1 draw nothing.
		if (block instanceof IRenderInterface)
			id = ((IRenderInterface) block).subRenderID();

		int md = renderer.field_147845_a.func_72805_g(x, y, z);
		switch (id)
		{
		case 0:
			renderStandardBlock_Safe(block, x, y, z);
			break;
		case 1:
			doRenderCircuit(md);
			break;
		}
	}

	/**
	 * Draws the torch 0.2 below the given offset. data is passed through as the torch's metadata.
	 */
	public void renderTorch(double xOff, double yOff, double zOff, int data)
	{
		renderer.func_147747_a(block, x + xOff, y + yOff - 0.2d, z + zOff, 0,
				0, data);
	}

	/**
	 * Directions 0 to 3 place the torch 0.375 from the centre toward -z, +x, +z and -x
	 * respectively. Any other value draws nothing.
	 */
	public void renderDirectionalTorch(int dir, int data)
	{
		switch (dir)
		{
		case 0:
			renderTorch(0, 0, -0.375, data);
			break;
		case 1:
			renderTorch(0.375, 0, 0, data);
			break;
		case 2:
			renderTorch(0, 0, 0.375, data);
			break;
		case 3:
			renderTorch(-0.375, 0, 0, data);
			break;
		}
	}

	public void doRenderCircuit_Basic(int data)
	{
		// Bit 2 is the on state. For example, data 6 (binary 0110) faces direction 2 with the
		// torch lit.
		renderDirectionalTorch(data & 3, ((data & 12) >> 2 & 1) == 1 ? 1 : 0);
	}

	public void doRenderCircuit_2Output(int data)
	{
		// The toggle latch always lights exactly one of its two torches, the second being the
		// inverse of the first. Other two-output blocks read bit 2 for the facing torch and bit 3
		// for the second torch independently.
		if (block == MCICraft_Redstone.blockRedstoneToggleLatch2Output)
		{
			int torchon = ((data & 12) >> 2 & 1);
			renderDirectionalTorch(data & 3, torchon);
			renderDirectionalTorch(Direction.field_71577_f[data & 3],
					torchon == 1 ? 0 : 1);
		} else
		{
			int d = (data & 12) >> 2;
			renderDirectionalTorch(data & 3, (d & 1) > 0 ? 1 : 0);
			renderDirectionalTorch(Direction.field_71577_f[data & 3],
					(d & 2) > 0 ? 1 : 0);
		}

	}

	public void doRenderCircuit_InOut2(int data)
	{
		// The two-bit state selects which torch is lit. State 1 lights the facing torch, state 2
		// lights the second torch, and states 0 or 3 light neither.
		renderDirectionalTorch(data & 3, ((data & 12) >> 2) == 1 ? 1 : 0);
		renderDirectionalTorch(Direction.field_71580_e[data & 3],
				((data & 12) >> 2) == 2 ? 1 : 0);
	}

	public void doRenderCircuit_SignalExtender(int data)
	{
		// The facing torch always gets data 0, the value the basic layout uses when its bit 2 is
		// clear.
		renderDirectionalTorch(data & 3, 0);
		// The second torch slides two pixels per step of the two-bit value. pos is 0, 0.125, 0.25
		// or 0.375, so off - pos runs from 0.1875 down to -0.1875 along a line set 0.3125 to one
		// side.
		double pos = pixel2 * ((data & 12) >> 2);
		switch (data & 3)
		{
		case 0:
			renderTorch(-side, 0, off - pos, 1);
			break;
		case 1:
			renderTorch(-(off - pos), 0, -side, 1);
			break;
		case 2:
			renderTorch(side, 0, -(off - pos), 1);
			break;
		case 3:
			renderTorch(off - pos, 0, side, 1);
			break;
		}

	}

	/**
	 * Draws a full-block quad at height 0.125. Each direction shifts which corner receives (u0,
	 * v0) by a quarter turn, so the texture follows the facing.
	 */
	public void renderTop(int dir, double u0, double u1, double v0, double v1)
	{
		switch (dir)
		{
		case 0:
			tes.func_78374_a(x, y + 0.125, z, u0, v0);
			tes.func_78374_a(x, y + 0.125, z + 1, u0, v1);
			tes.func_78374_a(x + 1, y + 0.125, z + 1, u1, v1);
			tes.func_78374_a(x + 1, y + 0.125, z, u1, v0);
			break;
		case 1:
			tes.func_78374_a(x + 1, y + 0.125, z, u0, v0);
			tes.func_78374_a(x, y + 0.125, z, u0, v1);
			tes.func_78374_a(x, y + 0.125, z + 1, u1, v1);
			tes.func_78374_a(x + 1, y + 0.125, z + 1, u1, v0);
			break;
		case 2:
			tes.func_78374_a(x + 1, y + 0.125, z + 1, u0, v0);
			tes.func_78374_a(x + 1, y + 0.125, z, u0, v1);
			tes.func_78374_a(x, y + 0.125, z, u1, v1);
			tes.func_78374_a(x, y + 0.125, z + 1, u1, v0);
			break;
		case 3:
			tes.func_78374_a(x, y + 0.125, z + 1, u0, v0);
			tes.func_78374_a(x + 1, y + 0.125, z + 1, u0, v1);
			tes.func_78374_a(x + 1, y + 0.125, z, u1, v1);
			tes.func_78374_a(x, y + 0.125, z, u1, v0);
			break;
		}
	}

	public void doRenderCircuit(int data)
	{
		// Keeps -1 for any other block, which matches no case below, so only the cube and top face
		// are drawn.
		int id = -1;
		if (block instanceof BlockBaseRedstone)
			id = ((BlockBaseRedstone) block).subRenderID;
		else if (block instanceof BlockBaseAdvRedstone)
			id = ((BlockBaseAdvRedstone) block).subRenderID;

		renderStandardBlock_Safe(block, x, y, z);

		// Brightness is taken from the block at this position, and colour is set to white before
		// the top quad and torches are emitted.
		tes.func_78380_c(block.func_149677_c(renderer.field_147845_a, x, y, z));
		tes.func_78386_a(1, 1, 1);

		IIcon icon = renderer.func_147787_a(block, 1, data);
		double u0 = icon.func_94209_e();
		double u1 = icon.func_94212_f();
		double v0 = icon.func_94206_g();
		double v1 = icon.func_94210_h();

		// The crossover always uses direction 0, so its top texture ignores the facing bits.
		if (block != MCICraft_Redstone.blockRedstoneCrossover)
			renderTop(data & 3, u0, u1, v0, v1);
		else
			renderTop(0, u0, u1, v0, v1);

		switch (id)
		{
		case 0:// Basic
			doRenderCircuit_Basic(data);
			break;
		case 1:// 2output
			doRenderCircuit_2Output(data);
			break;
		case 2:// In&out2
			doRenderCircuit_InOut2(data);
			break;
		case 3:// Signal Extender
			doRenderCircuit_SignalExtender(data);
			break;
		}
	}

	public boolean renderStandardBlock_Safe(Block blockToRender, int x, int y,
			int z)
	{
		return renderer.func_147784_q(blockToRender,
				x, y, z);
	}

}
