package eltato.mcicraft.redstone.client.render;

import eltato.mcicraft.core.client.base.render.RenderBase;

/**
 * Draws the block as usual, then hands its metadata to renderExtra for the parts on top.
 */
public class RenderRedstoneBlock extends RenderBase
{

	@Override
	public void doBaseRender()
	{
		super.doBaseRender();
		// renderExtra is empty here, so only the base render is drawn unless an override adds
		// more.
		renderExtra(renderer.field_147845_a.func_72805_g(x, y, z));
	}

	public void renderExtra(int metadata)
	{
	}

}
