// Stand-in for Minecraft 1.7.10's ResourceLocation (host stub, see README).
package net.minecraft.util;

public class ResourceLocation {
	private final String domain, path;

	public ResourceLocation(String domain, String path) {
		this.domain = domain;
		this.path = path;
	}

	/**
	 * Keeps an empty or one-letter domain; Minecraft substitutes minecraft.
	 */
	public ResourceLocation(String name) {
		this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.substring(name.indexOf(':') + 1));
	}

	public String func_110624_b() { return domain; }
	public String func_110623_a() { return path; }

	public String toString() { return domain + ":" + path; }
}
