package eltato.mcicraft.machines;

/**
 * The common proxy; no renderers are registered here.
 */
public class CommonProxy
{
	/**
	 * Empty here; the client proxy may override it.
	 */
	public void registerRenderers(){
	}
}
