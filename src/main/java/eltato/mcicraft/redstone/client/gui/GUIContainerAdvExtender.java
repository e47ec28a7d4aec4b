/*
 * Screen for setting the tick count of an advanced extender or clock. A number field and an Update
 * button send a clamped value to the server. The foreground shows the current tick count that the
 * server synced into ContainerAdvExtender. The entered value and the displayed value are separate,
 * so the label changes only after the server answers.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.PacketMCI;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.redstone.client.container.ContainerAdvExtender;

public class GUIContainerAdvExtender extends GUIContainerBase
{
	public GuiNumberField Input;
	
	public GUIContainerAdvExtender(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(new ContainerAdvExtender(invPlayer, entity),
				"textures/gui/advextender.png");

		field_146999_f = 140;
		field_147000_g = 50;


	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.field_146292_n.add(new GuiButton(1, this.field_147003_i + 54,
				this.field_147009_r + 16 + 4, 50, 20, "Update"));
		
		// The number field is added to mcguiList, so it is drawn by drawElements in the foreground
		// pass below.
		Input = new GuiNumberField(field_146289_q,10, 21, 40, 18);
		Input.func_146195_b(true);
		mcguiList.add(Input);
	}
	
	@Override
	protected void func_146284_a(GuiButton guibutton)
	{
		switch (guibutton.field_146127_k)
		{
		case 1:
		{
			ContainerAdvExtender Cont = (ContainerAdvExtender) this.Container;
			// Clamps the parsed entry into the range minTicks to maxTicks. With the defaults, 0
			// becomes 1 and 500 becomes 200. The field is then rewritten to show the value
			// actually sent.
			int value = Math.max(Cont.minTicks, Math.min(MCICraft.StringToInt(Input.func_146179_b()),Cont.maxTicks));
			Input.func_146180_a(""+value);
			// The packet is addressed by the position synced into the container. Until ids 2, 4
			// and 6 arrive, that position is 0, 0, 0.
			PacketMCI.sendGeneral(Cont.xCoord, Cont.yCoord, Cont.zCoord, (short) value);
			break;
		}
		}
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX, mouseY);
		ContainerAdvExtender Cont = (ContainerAdvExtender) this.Container;

		// Shows the server's count, not the field's text, so it changes only when a new id 0 value
		// is received.
		String text = "Current: " + Cont.currticks + " ticks";
		field_146289_q.func_78276_b(text, 6, 6, 0x404040);
		
		ResetColour();
		BeginBlend();
		field_146297_k.field_71446_o.func_110577_a(texture);
		field_146297_k.field_71446_o.func_110577_a(blockstexture);

		drawElements();
		EndBlend();
		GUIRenderEnd();
	}

	@Override
	public String GetToolTip()
	{
		String tip = super.GetToolTip();

		return tip;
	}

}
