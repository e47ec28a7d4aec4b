// Stand-in for Minecraft 1.7.10's TextureManager (host stub, see README): binding only checks that a mod texture exists.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public ResourceLocation bound;

	public void func_110577_a(ResourceLocation location) {
		bound = location;
		check(location);
	}

	static void check(ResourceLocation location) {
		String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		if (location.func_110624_b().equals("mcicraft") && TextureManager.class.getResource(path) == null)
			System.out.println("Warning: missing texture " + path);
	}
}
