// Stand-in for Minecraft 1.7.10's TextureMap (host stub, see README): hands out icons and warns of a
// mod texture that is not on the classpath.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister {
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	private final int type;
	private final String basePath;
	public final Map<String, IIcon> icons = new LinkedHashMap<String, IIcon>();

	public TextureMap(int type, String basePath) {
		this.type = type;
		this.basePath = basePath;
	}

	public int func_130086_a() { return type; }

	public IIcon func_94245_a(String name) {
		if (!icons.containsKey(name)) {
			ResourceLocation location = new ResourceLocation(name);
			TextureManager.check(new ResourceLocation(location.func_110624_b(), basePath + "/" + location.func_110623_a() + ".png"));
			icons.put(name, new TextureAtlasSprite(name));
		}
		return icons.get(name);
	}
}
