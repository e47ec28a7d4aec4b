/*
 * Same circuit rendering as RenderRedstone, under its own render ID, but the item is shown as a 3D
 * block in inventory.
 */
package eltato.mcicraft.redstone.client.render;

import eltato.mcicraft.core.MCICraft;

public class RenderRedstone3D extends RenderRedstone
{

	@Override
	public boolean shouldRender3DInInventory(int modelId)
	{
		return true;
	}

	@Override
	public int getRenderId()
	{
		return MCICraft.IDModelRedstone3D;
	}

}
