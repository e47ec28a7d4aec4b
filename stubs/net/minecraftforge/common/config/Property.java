// Stand-in for Forge's config Property (host stub, see README): one typed value kept as text.
package net.minecraftforge.common.config;

public class Property {
	public final char type;
	public String comment;
	private String value;

	public Property(char type, String value) {
		this.type = type;
		this.value = value;
	}

	public String getString() { return value; }

	public int getInt(int def) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public double getDouble(double def) {
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public boolean getBoolean(boolean def) {
		return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value) ? Boolean.parseBoolean(value) : def;
	}
}
