// Stand-in for Minecraft 1.7.10's NBTTagCompound (host stub, see README): named values in memory.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public byte func_74732_a() { return 10; }

	public NBTBase func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, Object> e : map.entrySet())
			copy.map.put(e.getKey(), e.getValue() instanceof NBTBase ? ((NBTBase) e.getValue()).func_74737_b() : e.getValue());
		return copy;
	}

	private Number num(String key) {
		Object o = map.get(key);
		return o instanceof Number ? (Number) o : 0;
	}

	public boolean func_74764_b(String key) { return map.containsKey(key); }
	public void func_74768_a(String key, int v) { map.put(key, v); }
	public int func_74762_e(String key) { return num(key).intValue(); }
	public void func_74774_a(String key, byte v) { map.put(key, v); }
	public byte func_74771_c(String key) { return num(key).byteValue(); }
	public void func_74777_a(String key, short v) { map.put(key, v); }
	public short func_74765_d(String key) { return num(key).shortValue(); }
	public void func_74776_a(String key, float v) { map.put(key, v); }
	public float func_74760_g(String key) { return num(key).floatValue(); }
	public void func_74757_a(String key, boolean v) { map.put(key, (byte) (v ? 1 : 0)); }
	public boolean func_74767_n(String key) { return num(key).byteValue() != 0; }
	public void func_74778_a(String key, String v) { map.put(key, v); }

	public String func_74779_i(String key) {
		Object o = map.get(key);
		return o instanceof String ? (String) o : "";
	}

	public void func_74782_a(String key, NBTBase tag) { map.put(key, tag); }

	/**
	 * Gives null for number and string entries, which are kept as plain Java values; Minecraft
	 * returns their NBT tag.
	 */
	public NBTBase func_74781_a(String key) {
		Object o = map.get(key);
		return o instanceof NBTBase ? (NBTBase) o : null;
	}

	public NBTTagCompound func_74775_l(String key) {
		Object o = map.get(key);
		return o instanceof NBTTagCompound ? (NBTTagCompound) o : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String key, int type) {
		Object o = map.get(key);
		if (o instanceof NBTTagList && (((NBTTagList) o).func_74745_c() == 0 || ((NBTTagList) o).func_150303_d() == type))
			return (NBTTagList) o;
		return new NBTTagList();
	}
}
