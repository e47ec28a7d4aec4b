// Stand-in for FML's RenderingRegistry (host stub, see README): render ids, block handlers and entity renderers.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.world.IBlockAccess;

public class RenderingRegistry {
	private static int nextRenderId = 42;
	private static final Map<Integer, ISimpleBlockRenderingHandler> blockHandlers = new HashMap<Integer, ISimpleBlockRenderingHandler>();
	public static final Map<Class<? extends Entity>, Render> entityRenderers = new HashMap<Class<? extends Entity>, Render>();

	public static int getNextAvailableRenderId() { return nextRenderId++; }

	public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
		blockHandlers.put(handler.getRenderId(), handler);
	}

	public static void registerEntityRenderingHandler(Class<? extends Entity> type, Render renderer) {
		entityRenderers.put(type, renderer);
	}

	/** Draws a block in the world with the handler of its render type; false when none is registered. */
	public static boolean renderWorldBlock(RenderBlocks renderer, IBlockAccess world, int x, int y, int z, Block block, int modelId) {
		ISimpleBlockRenderingHandler handler = blockHandlers.get(modelId);
		return handler != null && handler.renderWorldBlock(world, x, y, z, block, modelId, renderer);
	}

	public static void renderInventoryBlock(RenderBlocks renderer, Block block, int metadata, int modelId) {
		ISimpleBlockRenderingHandler handler = blockHandlers.get(modelId);
		if (handler != null)
			handler.renderInventoryBlock(block, metadata, modelId, renderer);
	}
}
