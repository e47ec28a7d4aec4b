// Stand-in for FML's FMLControlledNamespacedRegistry (host stub, see README): objects by name and id.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FMLControlledNamespacedRegistry<T> {
	private final Map<String, T> byName = new LinkedHashMap<String, T>();
	private final List<T> byId = new ArrayList<T>();

	public int add(String name, T object) {
		byName.put(name, object);
		byId.add(object);
		return byId.size() - 1;
	}

	/** A name without a domain is looked up as "minecraft:name"; null for unknown names. */
	public T get(String name) {
		return byName.get(name.contains(":") ? name : "minecraft:" + name);
	}

	public int getId(T object) { return byId.indexOf(object); }

	public String getNameForObject(T object) {
		for (Map.Entry<String, T> e : byName.entrySet())
			if (e.getValue() == object)
				return e.getKey();
		return null;
	}

	public Set<String> getKeys() { return byName.keySet(); }
}
