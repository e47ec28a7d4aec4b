// Stand-in for Minecraft 1.7.10's Material (host stub, see README).
package net.minecraft.block.material;

/**
 * Colours here are 0 for all but one material, whereas each real material other than air carries a
 * non-zero map colour.
 */
public class Material {
	public static final Material field_151579_a = new Loose(MapColor.field_151660_b, false);
	public static final Material field_151577_b = new Material(MapColor.field_151660_b);
	public static final Material field_151575_d = new Material(MapColor.field_151660_b);
	public static final Material field_151576_e = new Material(MapColor.field_151660_b);
	public static final Material field_151573_f = new Material(MapColor.field_151665_m);
	public static final Material field_151586_h = new Loose(MapColor.field_151660_b, true);
	public static final Material field_151587_i = new Loose(MapColor.field_151660_b, true);
	public static final Material field_151590_u = new Material(MapColor.field_151660_b);
	public static final Material field_151594_q = new Loose(MapColor.field_151660_b, false);

	public final MapColor field_151605_G;
	public Material(MapColor colour) {
		field_151605_G = colour;
	}

	public boolean func_76220_a() { return true; }
	public boolean func_76230_c() { return true; }
	public boolean func_76224_d() { return false; }

	public Material func_76225_o() {
		return this;
	}

	/** Air, liquids and small parts: not solid and not in the way. */
	private static class Loose extends Material {
		private final boolean liquid;

		Loose(MapColor colour, boolean liquid) {
			super(colour);
			this.liquid = liquid;
		}

		public boolean func_76220_a() { return false; }
		public boolean func_76230_c() { return false; }
		public boolean func_76224_d() { return liquid; }
	}
}
