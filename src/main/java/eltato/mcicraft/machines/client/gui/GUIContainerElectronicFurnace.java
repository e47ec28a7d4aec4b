/*
 * Draws the electronic furnace screen on top of the shared container GUI base. The constructor
 * wraps a ContainerElectronicFurnace and the furnace texture. Each foreground pass then reads the
 * container's synced energy and smelting progress to size an energy bar and three progress
 * overlays. The tooltip reuses the energy bar's rectangle and scaling, so the hover text matches
 * what is drawn.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerElectronicFurnace;

public class GUIContainerElectronicFurnace extends
		GUIContainerBase {

	public GUIContainerElectronicFurnace(InventoryPlayer invPlayer,
			TileEntity entity) {
		super(new ContainerElectronicFurnace(invPlayer, entity),
				"textures/gui/electronicfurnace.png");
		field_146999_f = 176;
		field_147000_g = 165;

	}

	@Override
	protected void func_146979_b(int mouseX,
			int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		ContainerElectronicFurnace Cont = ((ContainerElectronicFurnace) Container);

		ResetColour();
		BeginBlend();
		field_146297_k.field_71446_o
				.func_110577_a(texture);
		// The bar fill is (storedEnergy / 100) / MCICraft.MaxEFStoredEnergy, and the tooltip
		// applies the same divide-by-100, so both show one quantity.
		DrawLiquidBars(160,
				19,
				8,
				58,
				((Cont.storedEnergy / 100.0f) / MCICraft.MaxEFStoredEnergy),
				194,
				1);
		// Each progress value is scaled by 20 into a height in pixels, so 0.5 gives a 10-pixel
		// strip, and zero or less draws nothing. Index 2 sits leftmost at x 38, index 0 in the
		// middle and index 1 on the right.
		if (Cont.smeltingProgress[0] > 0) {
			func_73729_b(81,
					38,
					177,
					18,
					16,
					(int) (20.0f * Cont.smeltingProgress[0]));
		}
		if (Cont.smeltingProgress[1] > 0) {
			func_73729_b(124,
					38,
					177,
					18,
					16,
					(int) (20.0f * Cont.smeltingProgress[1]));
		}
		if (Cont.smeltingProgress[2] > 0) {
			func_73729_b(38,
					38,
					177,
					18,
					16,
					(int) (20.0f * Cont.smeltingProgress[2]));
		}

		EndBlend();

		GUIRenderEnd();
	}

	@Override
	public String GetToolTip() {
		ContainerElectronicFurnace Cont = ((ContainerElectronicFurnace) Container);
		if (MouseInArea(160, 19, 8, 58)) {
			return MCICraft_Machines.MJToPowerFormat(Cont.storedEnergy / 100.0f);
		}
		return "";
	}

}
