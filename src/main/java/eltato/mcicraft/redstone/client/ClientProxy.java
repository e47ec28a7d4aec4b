/*
 * Client-side setup that reserves three render IDs from the Forge rendering registry, stores them
 * on MCICraft, and then registers one block render handler for each ID.
 */
package eltato.mcicraft.redstone.client;

import cpw.mods.fml.client.registry.RenderingRegistry;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.redstone.CommonProxy;
import eltato.mcicraft.redstone.client.render.RenderAdvRedstoneBlock;
import eltato.mcicraft.redstone.client.render.RenderRedstone;
import eltato.mcicraft.redstone.client.render.RenderRedstone3D;

public class ClientProxy extends CommonProxy
{
	@Override
	public void registerRenderers()
	{
		MCICraft.IDModelAdvRedstoneBlock = RenderingRegistry
				.getNextAvailableRenderId();
		MCICraft.IDModelRedstone = RenderingRegistry.getNextAvailableRenderId();
		MCICraft.IDModelRedstone3D = RenderingRegistry
				.getNextAvailableRenderId();
		// The IDs are stored first because registerBlockHandler reads each handler's getRenderId,
		// and these handlers return the MCICraft fields set above.
		RenderingRegistry.registerBlockHandler(new RenderAdvRedstoneBlock());
		RenderingRegistry.registerBlockHandler(new RenderRedstone());
		RenderingRegistry.registerBlockHandler(new RenderRedstone3D());
	}

}
