/*
 * Proxy whose registerRenderers hook has an empty body, so calling it does nothing.
 */
package eltato.mcicraft.core;

public class CommonProxy
{
	public void registerRenderers(){
	}
}
