// Stand-in for Forge's Configuration (host stub, see README): reads and writes Forge's config text
// format, categories of `T:key=value` lines (T is I, D, B or S) with `# comment` lines.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {
	private final File file;
	private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();
	private boolean changed;

	/**
	 * Does not read the file; Forge's constructor already loads it, so here load() must be called.
	 */
	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		if (!file.exists())
			return;
		try (BufferedReader in = new BufferedReader(new FileReader(file))) {
			Map<String, Property> category = null;
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				// A closing brace leaves any category, so nested categories are not tracked as in
				// Forge.
				if (line.endsWith("{"))
					category = category(line.substring(0, line.length() - 1).trim());
				else if (line.equals("}"))
					category = null;
				else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.contains("="))
					category.put(line.substring(2, line.indexOf('=')), new Property(line.charAt(0), line.substring(line.indexOf('=') + 1)));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private Map<String, Property> category(String name) {
		if (!categories.containsKey(name))
			categories.put(name, new TreeMap<String, Property>());
		return categories.get(name);
	}

	/** The property under that key, created with the default (which marks the config changed) when missing. */
	private Property get(String category, String key, char type, String def) {
		Map<String, Property> c = category(category);
		if (!c.containsKey(key)) {
			c.put(key, new Property(type, def));
			changed = true;
		}
		return c.get(key);
	}

	public Property get(String category, String key, int def) { return get(category, key, 'I', String.valueOf(def)); }
	public Property get(String category, String key, double def) { return get(category, key, 'D', String.valueOf(def)); }
	public Property get(String category, String key, boolean def) { return get(category, key, 'B', String.valueOf(def)); }
	public Property get(String category, String key, String def) { return get(category, key, 'S', def); }

	public boolean hasChanged() { return changed; }

	public void save() {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
			out.println("# Configuration file");
			for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
				out.println();
				out.println(c.getKey() + " {");
				for (Map.Entry<String, Property> p : c.getValue().entrySet()) {
					if (p.getValue().comment != null)
						out.println("    # " + p.getValue().comment);
					out.println("    " + p.getValue().type + ":" + p.getKey() + "=" + p.getValue().getString());
				}
				out.println("}");
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		changed = false;
	}
}
