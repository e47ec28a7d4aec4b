/*
 * Draws the mole screen on top of a ContainerMole it creates itself, with a 176 by 222 panel. It
 * shows a fuel bar, ON/OFF text and a tooltip over the bar. A Toggle button sends the opposite of
 * the last synced on state, along with the container's coordinates. Everything shown is read from
 * the container's synced fields.
 */
package eltato.mcicraft.core.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.PacketMCI;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.blocks.TileMole;
import eltato.mcicraft.core.client.container.ContainerMole;

public class GUIContainerMole extends GUIContainerBase {
	public GUIContainerMole(InventoryPlayer invPlayer, TileEntity entity) {
		super(new ContainerMole(invPlayer, entity), "textures/gui/molegui.png");
		this.field_146999_f = 176;
		this.field_147000_g = 222;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Id 1 is the value that func_146284_a matches. The button is placed 60,2 from the panel's
		// base offsets.
		this.field_146292_n.add(new GuiButton(1, this.field_147003_i + 60, this.field_147009_r + 2, 50, 20, "Toggle"));
	}

	@Override
	protected void func_146284_a(GuiButton guibutton) {
		switch (guibutton.field_146127_k) {
		case 1:
			ContainerMole cont = (ContainerMole) this.Container;
			// The request is built only from the container's fields, so it uses the coordinates
			// and state as last received.
			PacketMCI.sendMole(cont.xCoord, cont.yCoord, cont.zCoord, (!cont.isOn));
			this.field_146297_k.field_71439_g.func_71053_j();

			break;
		}
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		ContainerMole cont = (ContainerMole) this.Container;
		ResetColour();
		BeginBlend();
		this.field_146297_k.field_71446_o.func_110577_a(this.texture);

		// Converting to float before dividing avoids integer division. For example, fuel 400 with
		// fuelPerCoal 1600 gives 0.25, where int division would give 0.
		float fill = cont.fuel;
		fill /= TileMole.fuelPerCoal;
		// This is the same 33,19,8,46 rectangle that GetToolTip hit-tests.
		DrawLiquidBars(33, 19, 8, 46, fill, 177, 1);

		String modeText = "";
		if (cont.isOn)
			modeText = "Mode: ON";
		else
			modeText = "Mode: OFF";
		this.field_146289_q.func_78276_b(modeText, 6, 6, 4210752);

		EndBlend();
		GUIRenderEnd();
	}

	@Override
	public String GetToolTip() {
		ContainerMole cont = (ContainerMole) this.Container;
		// An empty string is returned when the mouse is outside the fuel bar.
		if (MouseInArea(33, 19, 8, 46))
			return "Steam:" + cont.fuel + "/" + TileMole.fuelPerCoal;
		return "";
	}
}
