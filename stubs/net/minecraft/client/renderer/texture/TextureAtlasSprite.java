// Stand-in for Minecraft 1.7.10's TextureAtlasSprite (host stub, see README): an icon spanning its whole texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon {
	private final String name;

	public TextureAtlasSprite(String name) {
		this.name = name;
	}

	public float func_94209_e() { return 0; }
	public float func_94212_f() { return 1; }
	public float func_94206_g() { return 0; }
	public float func_94210_h() { return 1; }
	public String func_94215_i() { return name; }
}
