// Stand-in for Minecraft 1.7.10's World (host stub, see README): one overworld held in maps,
// with ticking, neighbour updates, weak redstone power, sky light and explosions.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;

public class World implements IBlockAccess {
	private static final int[][] SIDES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();
	private final List<long[]> scheduled = new ArrayList<long[]>();
	private final List<Block> scheduledBlocks = new ArrayList<Block>();
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
	public final WorldProvider field_73011_w = new WorldProvider();
	public Random field_73012_v = new Random();
	public boolean field_72995_K = false;
	public int field_73008_k = 0;
	private long worldTime, totalTime;

	private static long key(int x, int y, int z) {
		return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
	}

	public Block func_147439_a(int x, int y, int z) {
		Block block = blocks.get(key(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	public int func_72805_g(int x, int y, int z) {
		Integer meta = metas.get(key(x, y, z));
		return meta == null ? 0 : meta;
	}

	public TileEntity func_147438_o(int x, int y, int z) { return tiles.get(key(x, y, z)); }
	public boolean func_147437_c(int x, int y, int z) { return func_147439_a(x, y, z).isAir(this, x, y, z); }
	/**
	 * Only checks height, since every column counts as loaded here.
	 */
	public boolean func_72899_e(int x, int y, int z) { return y >= 0 && y < 256; }

	/** Sets a block; a new block replaces the old one's tile and gets its own. Flag 1 notifies neighbours. */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
		if (!func_72899_e(x, y, z))
			return false;
		long k = key(x, y, z);
		Block old = func_147439_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		if (old == block && oldMeta == meta)
			return false;
		if (block == Blocks.field_150350_a)
			blocks.remove(k);
		else
			blocks.put(k, block);
		metas.put(k, meta);
		if (old != block) {
			old.func_149749_a(this, x, y, z, old, oldMeta);
			func_147475_p(x, y, z);
			if (block.hasTileEntity(meta))
				func_147455_a(x, y, z, block.createTileEntity(this, meta));
			block.func_149726_b(this, x, y, z);
		}
		if ((flags & 1) != 0)
			func_147459_d(x, y, z, block);
		return true;
	}

	public boolean func_147449_b(int x, int y, int z, Block block) { return func_147465_d(x, y, z, block, 0, 3); }
	public boolean func_147468_f(int x, int y, int z) { return func_147449_b(x, y, z, Blocks.field_150350_a); }

	public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
		// Stores and reports success even when the meta is unchanged or y is out of range;
		// Minecraft returns false there.
		metas.put(key(x, y, z), meta);
		if ((flags & 1) != 0)
			func_147459_d(x, y, z, func_147439_a(x, y, z));
		return true;
	}

	public boolean func_147480_a(int x, int y, int z, boolean drop) {
		Block block = func_147439_a(x, y, z);
		if (block == Blocks.field_150350_a)
			return false;
		if (drop)
			block.func_149697_b(this, x, y, z, func_72805_g(x, y, z), 0);
		return func_147468_f(x, y, z);
	}

	public void func_147459_d(int x, int y, int z, Block changed) {
		// Notifies in side-number order (down, up, north, south, west, east); Minecraft goes west,
		// east, down, up, north, south.
		for (int[] s : SIDES)
			func_147439_a(x + s[0], y + s[1], z + s[2]).func_149695_a(this, x + s[0], y + s[1], z + s[2], changed);
	}

	public void func_147455_a(int x, int y, int z, TileEntity tile) {
		if (tile == null)
			return;
		TileEntity old = tiles.put(key(x, y, z), tile);
		if (old != null && old != tile)
			old.func_145843_s();
		tile.field_145850_b = this;
		tile.field_145851_c = x;
		tile.field_145848_d = y;
		tile.field_145849_e = z;
		tile.func_145836_u();
		tile.func_145829_t();
		if (!field_147482_g.contains(tile))
			field_147482_g.add(tile);
	}

	public void func_147475_p(int x, int y, int z) {
		TileEntity tile = tiles.remove(key(x, y, z));
		if (tile != null)
			tile.func_145843_s();
	}

	/**
	 * Block re-render marking, particles and sound events do nothing here.
	 */
	public void func_147471_g(int x, int y, int z) {}
	public void func_72869_a(String particle, double x, double y, double z, double dx, double dy, double dz) {}
	public void func_72889_a(EntityPlayer player, int sfx, int x, int y, int z, int data) {}

	/** Power that the block at x, y, z gives toward `side` (the side of the asking neighbour). */
	public int func_72878_l(int x, int y, int z, int side) {
		return func_147439_a(x, y, z).func_149709_b(this, x, y, z, side);
	}

	/**
	 * Ignores power carried through a solid block, which Minecraft counts.
	 */
	public boolean func_94574_k(int x, int y, int z, int side) { return func_72878_l(x, y, z, side) > 0; }

	public boolean func_72864_z(int x, int y, int z) {
		for (int side = 0; side < 6; side++)
			if (func_94574_k(x + SIDES[side][0], y + SIDES[side][1], z + SIDES[side][2], side))
				return true;
		return false;
	}

	public void func_147464_a(int x, int y, int z, Block block, int delay) {
		// Queues duplicates for the same block and position; Minecraft keeps only one pending
		// entry for them.
		scheduled.add(new long[] {x, y, z, totalTime + delay});
		scheduledBlocks.add(block);
	}

	/** Sky light is 15 with nothing but air above, else 0; there is no block light. */
	public int func_72972_b(EnumSkyBlock type, int x, int y, int z) {
		if (type != EnumSkyBlock.Sky)
			return 0;
		for (int h = Math.max(y, 0); h < 256; h++)
			if (!func_147437_c(x, h, z))
				return 0;
		return 15;
	}

	/** The sun's angle: 0 at noon (time 6000), PI at midnight (18000). */
	public float func_72929_e(float partial) {
		float day = ((worldTime % 24000) + partial) / 24000.0F - 0.25F;
		if (day < 0)
			day++;
		float eased = 1.0F - (float) (Math.cos(day * Math.PI) + 1.0D) / 2.0F;
		return (day + (eased - day) / 3.0F) * (float) Math.PI * 2.0F;
	}

	public long func_72820_D() { return worldTime; }
	public void func_72877_b(long time) { worldTime = time; }
	public long func_82737_E() { return totalTime; }

	public boolean func_72838_d(Entity entity) {
		field_72996_f.add(entity);
		return true;
	}

	/** Removes every breakable block within `strength` blocks of the centre. */
	public void func_72876_a(Entity source, double x, double y, double z, float strength, boolean smoke) {
		// No entity is hurt or pushed and block resistance does not shorten the reach, unlike
		// Minecraft.
		List<long[]> gone = new ArrayList<long[]>();
		for (Map.Entry<Long, Block> e : blocks.entrySet()) {
			long k = e.getKey();
			int bx = (int) (k >> 38), by = (int) (k & 0xFFF), bz = (int) (k << 26 >> 38);
			double dx = bx + 0.5 - x, dy = by + 0.5 - y, dz = bz + 0.5 - z;
			if (dx * dx + dy * dy + dz * dz <= strength * strength && e.getValue().func_149712_f(this, bx, by, bz) >= 0)
				gone.add(new long[] {bx, by, bz});
		}
		for (long[] p : gone)
			func_147468_f((int) p[0], (int) p[1], (int) p[2]);
	}

	/** One game tick: time, due block updates, tile entities, then entities. */
	public void func_72835_b() {
		worldTime++;
		totalTime++;
		for (int i = 0; i < scheduled.size(); i++) {
			long[] s = scheduled.get(i);
			if (s[3] > totalTime)
				continue;
			Block block = scheduledBlocks.remove(i);
			scheduled.remove(i--);
			if (func_147439_a((int) s[0], (int) s[1], (int) s[2]) == block)
				block.func_149674_a(this, (int) s[0], (int) s[1], (int) s[2], field_73012_v);
		}
		for (TileEntity tile : new ArrayList<TileEntity>(field_147482_g))
			if (!tile.func_145837_r())
				tile.func_145845_h();
		for (Iterator<TileEntity> it = field_147482_g.iterator(); it.hasNext();)
			if (it.next().func_145837_r())
				it.remove();
		for (Entity entity : new ArrayList<Entity>(field_72996_f))
			if (!entity.field_70128_L)
				entity.func_70071_h_();
		for (Iterator<Entity> it = field_72996_f.iterator(); it.hasNext();)
			if (it.next().field_70128_L)
				it.remove();
	}
}
