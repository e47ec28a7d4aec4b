/*
 * Server proxy whose registerRenderers, called at init, does nothing.
 */
package eltato.mcicraft.redstone;

public class CommonProxy
{
	public void registerRenderers()
	{
	}
}
