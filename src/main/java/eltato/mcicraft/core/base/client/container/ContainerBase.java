package eltato.mcicraft.core.base.client.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.interfaces.ITileGUI;

/**
 * Container of a tile with a screen: on every change check each listener gets the tile's GUI
 * values, and the tile decides who may use it.
 */
public class ContainerBase extends Container {
	public TileEntity Tile;

	public ContainerBase(InventoryPlayer invPlayer, TileEntity entity) {
		this.Tile = entity;
	}

	@Override
	public void func_75142_b() {
		// super sends slot changes first; the tile's GUI values follow.
		super.func_75142_b();
		// The tile must implement ITileGUI; any other tile makes this cast throw.
		for (ICrafting listener : field_75149_d) {
			((ITileGUI) Tile).sendGUIUpdate(this, listener);
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return ((ITileGUI) Tile).isGUIUseableByPlayer(player);
	}
}
