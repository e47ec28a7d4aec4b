/*
 * Draws a primed nuke by translating to the entity, binding the block atlas and rendering
 * MCICraft.blockNuke with metadata 0 at brightness 1.0, growing as the fuse nears its end.
 */
package eltato.mcicraft.core.client.render;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.entity.EntityNukePrimed;

/**
 * Draws a primed nuke as its block, swelling in its last 10 ticks like primed TNT.
 */
public class RenderNukePrimed extends Render {
	private final RenderBlocks blockRenderer = new RenderBlocks();

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		// Push and pop keep this entity's translation and scale out of later rendering.
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y, (float) z);
		// Subtracting partialTicks smooths the fuse between ticks: a fuse of 5 at partialTicks 0.5
		// gives 5.5.
		float fuse = ((EntityNukePrimed) entity).field_70516_a - partialTicks + 1.0F;
		if (fuse < 10.0F) {
			float swell = 1.0F - fuse / 10.0F;
			// With fuse 5.5, swell is 0.45 and the scale is 1 + 0.2025 * 0.3, about 1.061; at fuse
			// 0 it reaches 1.3.
			float scale = 1.0F + swell * swell * 0.3F;
			GL11.glScalef(scale, scale, scale);
		}
		func_110777_b(entity);
		blockRenderer.func_147800_a(MCICraft.blockNuke, 0, 1.0F);
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return TextureMap.field_110575_b;
	}
}
