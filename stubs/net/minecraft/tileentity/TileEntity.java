// Stand-in for Minecraft 1.7.10's TileEntity with Forge's onDataPacket (host stub, see README).
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
	public static final Map<String, Class<? extends TileEntity>> field_145855_i = new LinkedHashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> names = new HashMap<Class<? extends TileEntity>, String>();

	public World field_145850_b;
	public int field_145851_c, field_145848_d, field_145849_e;
	public Block field_145854_h;
	protected boolean field_145846_f;

	public static void func_145826_a(Class<? extends TileEntity> type, String name) {
		// A duplicate name silently replaces the mapping, where Minecraft throws.
		field_145855_i.put(name, type);
		names.put(type, name);
	}

	/** Builds the tile its "id" names and loads it, or null for an unknown id. */
	public static TileEntity func_145827_c(NBTTagCompound data) {
		Class<? extends TileEntity> type = field_145855_i.get(data.func_74779_i("id"));
		if (type == null)
			return null;
		try {
			TileEntity tile = type.newInstance();
			tile.func_145839_a(data);
			return tile;
		} catch (ReflectiveOperationException e) {
			// Minecraft logs a failed construction and returns null instead of throwing.
			throw new RuntimeException(e);
		}
	}

	public void func_145839_a(NBTTagCompound data) {
		field_145851_c = data.func_74762_e("x");
		field_145848_d = data.func_74762_e("y");
		field_145849_e = data.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound data) {
		// An unregistered class writes a null id here; Minecraft throws a RuntimeException for a
		// missing mapping.
		data.func_74778_a("id", names.get(getClass()));
		data.func_74768_a("x", field_145851_c);
		data.func_74768_a("y", field_145848_d);
		data.func_74768_a("z", field_145849_e);
	}

	public void func_145845_h() {}

	public Block func_145838_q() {
		if (field_145854_h == null && field_145850_b != null)
			field_145854_h = field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e);
		return field_145854_h;
	}

	public void func_70296_d() {}
	public boolean func_145837_r() { return field_145846_f; }
	public void func_145843_s() { field_145846_f = true; }
	public void func_145829_t() { field_145846_f = false; }
	public void func_145836_u() { field_145854_h = null; }
	public Packet func_145844_m() { return null; }

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {}
}
