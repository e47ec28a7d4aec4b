// Stand-in for Minecraft 1.7.10's EntityPlayer with Forge's openGui (host stub, see README).
// The host is single-player: this one player is the server's player and the client's.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICrafting {
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71070_bA;
	private boolean sneaking;

	public EntityPlayer(World world) {
		super(world);
	}

	public ItemStack func_71045_bC() { return field_71071_by.func_70448_g(); }
	public boolean func_70093_af() { return sneaking; }
	public void func_70095_a(boolean sneak) { sneaking = sneak; }

	/** Opens the mod's server container and its client screen for the block at x, y, z. */
	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		Container container = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, id, this, world, x, y, z);
		if (container == null)
			return;
		Minecraft.func_71410_x().func_147108_a((GuiScreen) NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, id, this, world, x, y, z));
		field_71070_bA = container;
		container.func_75132_a(this);
	}

	public void func_71053_j() {
		if (field_71070_bA != null)
			field_71070_bA.func_75134_a(this);
		field_71070_bA = null;
		Minecraft.func_71410_x().func_147108_a(null);
	}

	/** A progress bar update reaches the container of the shown screen. */
	public void func_71112_a(Container container, int id, int value) {
		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		if (screen instanceof GuiContainer)
			((GuiContainer) screen).field_147002_h.func_75137_b(id, value);
	}

	public void func_70071_h_() {
		if (field_71070_bA != null && !field_71070_bA.func_75145_c(this))
			func_71053_j();
		if (field_71070_bA != null)
			field_71070_bA.func_75142_b();
	}
}
