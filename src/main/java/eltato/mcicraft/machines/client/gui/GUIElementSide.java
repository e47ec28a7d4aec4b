/*
 * Provides one clickable side button for the power storage screen, bound to a side index from 0 to
 * 5. It reads and writes that side's mode directly in the ContainerPowerStorage inout array, which
 * the screen also reads. Drawing picks the icon from the tile's block by the current mode, and the
 * tooltip names the side and the mode. A click advances the mode locally, then sends it with the
 * tile's coordinates through PacketMCI.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import eltato.mcicraft.core.PacketMCI;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.base.client.gui.GUIElement;
import eltato.mcicraft.machines.client.container.ContainerPowerStorage;

public class GUIElementSide extends GUIElement {
	public int side = 0;
	public TileEntity tile = null;

	public GUIElementSide(GUIContainerBase gui, int x, int y, int width,
			int height, int side, TileEntity tile) {
		super(gui, x, y, width, height);
		this.side = side;
		this.tile = tile;
	}

	public byte getInOut() {
		return ((ContainerPowerStorage) gui.Container).inout[side];
	}

	/**
	 * Cycles the mode 0, 1, 2, then back to 0. Any value of 2 or more returns to 0.
	 */
	protected byte incInOut(byte value) {
		if (value >= 2) {
			value = 0;
		} else {
			value++;
		}
		return value;
	}

	public void incInOut() {
		((ContainerPowerStorage) gui.Container).inout[side] = incInOut(getInOut());
	}

	public void drawIcon(int x, int y, IIcon icon) {
		this.gui.func_94065_a(getX() + x, getY() + y, icon, getWidth(),
				getHeight());
	}

	public void draw() {
		drawIcon(0,
				0,
				tile.func_145838_q().func_149691_a(7, getInOut()));
	}

	/**
	 * Both arrays are indexed here, by side and by mode, so the tooltip lookup needs a side of 0
	 * to 5 and a mode of 0 to 2.
	 */
	public String[] sidenames = { "DOWN", "WEST", "UP", "EAST", "NORTH", "SOUTH" };
	public String[] sidevalue = { "In/Out", "Out Only", "In Only" };

	public String getToolTip() {
		if (!isMouseInArea()) {
			return "";
		}
		return sidenames[side] + " - " + sidevalue[getInOut()];
	}

	public void onMouseClick(int mouseX, int mouseY, int mouseButton) {
		if (!isMouseInArea()) {
			return;
		}
		// The mode is advanced first so the packet carries the new value. For example, side 5
		// moving to mode 2 sends 5 + (2 << 4) = 37.
		incInOut();

		// Side index in the low nibble, new in/out mode in the high nibble
		PacketMCI.sendGeneral(
				((ContainerPowerStorage) gui.Container).Tile.field_145851_c,
				((ContainerPowerStorage) gui.Container).Tile.field_145848_d,
				((ContainerPowerStorage) gui.Container).Tile.field_145849_e,
				(byte) (side + (getInOut() << 4)));
	}

}
