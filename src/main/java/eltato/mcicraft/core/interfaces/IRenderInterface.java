/*
 * Client-only rendering hooks: a custom draw reporting a boolean, a sub render id, and a
 * visibility test for each side given as an int.
 */
package eltato.mcicraft.core.interfaces;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import eltato.mcicraft.core.client.base.render.RenderBase;

public interface IRenderInterface {
	@SideOnly(Side.CLIENT)
	public boolean doRender(RenderBase renderer);

	@SideOnly(Side.CLIENT)
	public int subRenderID();

	@SideOnly(Side.CLIENT)
	public boolean mci_shouldSideBeRendered(int i);
}
