// Stand-in for Minecraft 1.7.10's ItemStack (host stub, see README); NBT keeps the item by name.
package net.minecraft.item;

import cpw.mods.fml.common.registry.GameData;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
	public int field_77994_a;
	private Item item;
	private int damage;
	public NBTTagCompound field_77990_d;

	public ItemStack(Block block) { this(block, 1); }
	public ItemStack(Block block, int size) { this(block, size, 0); }
	public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int size) { this(item, size, 0); }

	public ItemStack(Item item, int size, int damage) {
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage;
	}

	public Item func_77973_b() { return item; }
	public int func_77960_j() { return damage; }
	public int func_77976_d() { return item.func_77639_j(); }
	public boolean func_77942_o() { return field_77990_d != null; }
	public NBTTagCompound func_77978_p() { return field_77990_d; }
	public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }
	public boolean func_77969_a(ItemStack other) { return other != null && other.item == item && other.damage == damage; }

	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, field_77994_a, damage);
		if (field_77990_d != null)
			copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
		return copy;
	}

	public ItemStack func_77979_a(int count) {
		ItemStack split = func_77946_l();
		split.field_77994_a = count;
		field_77994_a -= count;
		return split;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound tag) {
		// Writes the item's registry name as a string, where Minecraft 1.7.10 writes a numeric
		// short id.
		tag.func_74778_a("id", GameData.itemRegistry.getNameForObject(item));
		tag.func_74774_a("Count", (byte) field_77994_a);
		tag.func_74777_a("Damage", (short) damage);
		if (field_77990_d != null)
			tag.func_74782_a("tag", field_77990_d);
		return tag;
	}

	public static ItemStack func_77949_a(NBTTagCompound tag) {
		Item item = GameData.itemRegistry.get(tag.func_74779_i("id"));
		if (item == null)
			return null;
		ItemStack stack = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
		if (tag.func_74764_b("tag"))
			stack.field_77990_d = tag.func_74775_l("tag");
		return stack;
	}

	public String toString() {
		// Shows the registry name where Minecraft shows the unlocalized name.
		return field_77994_a + "x" + GameData.itemRegistry.getNameForObject(item) + "@" + damage;
	}
}
