/*
 * Screen for linking a wireless redstone block to a target and for toggling it between input and
 * output. Three number fields and a Link button send the entered target through PacketMCI_XYZ. The
 * switch button sends the inverse of the synced mode as a general packet. Each foreground draw
 * compares the container's isInput with a local copy to relabel the switch, then prints the
 * block's position and its current target.
 */
package eltato.mcicraft.redstone.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.PacketMCI;
import eltato.mcicraft.core.PacketMCI_XYZ;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.core.client.gui.GuiNumberField;
import eltato.mcicraft.redstone.client.container.ContainerWireless;

public class GUIContainerWireless extends GUIContainerBase
{
	public GuiNumberField InputX;
	public GuiNumberField InputY;
	public GuiNumberField InputZ;

	public GuiButton ioswitch;
	
	/**
	 * Starts true to match the initial "Switch to Output" label. The label is rewritten only when
	 * the container's mode differs from this copy.
	 */
	public boolean isInput = true;
	
	public GUIContainerWireless(InventoryPlayer invPlayer, TileEntity entity)
	{
		super(new ContainerWireless(invPlayer, entity),
				"textures/gui/wireless.png");

		field_146999_f = 180;
		field_147000_g = 100;

	}
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		this.field_146292_n.add(new GuiButton(1, this.field_147003_i + 54,
				this.field_147009_r + 16 + 4+10, 100, 20, "Link"));
		ioswitch = new GuiButton(2, this.field_147003_i + 54,
				this.field_147009_r + 16 + 4+10+22, 100, 20, "Switch to Output");
		this.field_146292_n.add(ioswitch);
		
		InputX = new GuiNumberField(field_146289_q,10, 31, 40, 18);
		InputY = new GuiNumberField(field_146289_q,10, 51, 40, 18);
		InputZ = new GuiNumberField(field_146289_q,10, 71, 40, 18);
		// Only the X field starts focused. The other two are added to mcguiList alongside it so
		// drawElements draws all three.
		InputX.func_146195_b(true);
		mcguiList.add(InputX);
		mcguiList.add(InputY);
		mcguiList.add(InputZ);
	}
	@Override
	protected void func_146284_a(GuiButton guibutton)
	{
		ContainerWireless Cont = (ContainerWireless) this.Container;
		switch (guibutton.field_146127_k)
		{
		case 1:
		{
			// The block's synced position comes first, followed by the three target values as
			// parsed by StringToInt. No clamping is applied here, unlike the extender screen.
			PacketMCI_XYZ.send(Cont.xCoord, Cont.yCoord,
					Cont.zCoord, MCICraft.StringToInt(InputX.func_146179_b()),MCICraft.StringToInt(InputY.func_146179_b()),MCICraft.StringToInt(InputZ.func_146179_b()));
			
			break;
		}
		case 2:
		{
			// Sends the opposite of the synced mode as 1 or 0. Cont.isInput changes only when the
			// server's id 0 update arrives, so pressing again before then sends the same value.
			PacketMCI.sendGeneral(Cont.xCoord,
					Cont.yCoord, Cont.zCoord, (short)MCICraft.BoolToInt(!Cont.isInput));
			break;
		}
		}
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		super.func_146979_b(mouseX, mouseY);
		ContainerWireless Cont = (ContainerWireless) this.Container;

		// Comparing against the local copy means the label text is assigned only on a mode change,
		// not on every frame.
		if(Cont.isInput!=isInput)
		{
			isInput = Cont.isInput;
			if(isInput)
			{
				ioswitch.field_146126_j = "Switch to Output";
			}
			else
			{
				ioswitch.field_146126_j = "Switch to Input";
			}
		}
		
		// Both lines show container values synced from the server, not the text typed into the
		// fields.
		String text = "Pos: ("+Cont.xCoord+" , "+Cont.yCoord+" , "+Cont.zCoord+")";
		field_146289_q.func_78276_b(text, 6, 6, 0x60FF);
		text = "Target: ("+Cont.TxCoord+" , "+Cont.TyCoord+" , "+Cont.TzCoord+")";
		field_146289_q.func_78276_b(text, 6, 16, 0xFFFFFF);
		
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
