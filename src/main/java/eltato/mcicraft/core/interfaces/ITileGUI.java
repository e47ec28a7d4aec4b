/*
 * A contract for tiles with a screen: send updates to one container listener, and check whether a
 * player may use the screen.
 */
package eltato.mcicraft.core.interfaces;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;

public interface ITileGUI {
	void sendGUIUpdate(Container container, ICrafting icrafting);
	boolean isGUIUseableByPlayer(EntityPlayer entityplayer);
}
