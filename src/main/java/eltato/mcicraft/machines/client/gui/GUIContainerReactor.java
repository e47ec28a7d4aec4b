/*
 * Renders the reactor screen from the synced ContainerReactor. It draws two fluid columns with
 * fluid icons, then fuel and energy bars and overlays cut from the reactor texture. A redstone
 * indicator lights when the reactor is powered. While it makes power, a glow fades in and out over
 * an 80-step cycle that advances once per new world value read through func_82737_E. The glow
 * phase and the last seen value live in fields, so the animation persists across frames, and the
 * tooltip maps the same rectangles back to raw values.
 */
package eltato.mcicraft.machines.client.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidRegistry;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.client.gui.GUIContainerBase;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.client.container.ContainerReactor;

public class GUIContainerReactor extends GUIContainerBase {
	/**
	 * Glow phase from 0 to 80. It is reset to 0 whenever the reactor stops making power, so the
	 * next run fades in from dark.
	 */
	public float ReactorGlow = 0;
	/**
	 * Last world value seen, so the glow advances at most once per distinct value however many
	 * frames render.
	 */
	public long time = 0;

	public GUIContainerReactor(InventoryPlayer invPlayer, TileEntity entity) {
		super(new ContainerReactor(invPlayer, entity),
				"textures/gui/reactor.png");
		field_146999_f = 176;
		field_147000_g = 165;

	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
		ContainerReactor Cont = ((ContainerReactor) Container);

		ResetColour();
		BeginBlend();
		// Fluid bars use the icon-based overloads and are drawn before the reactor texture is
		// bound. Their fractions are the stored amount over MCICraft.MaxReactorFluid.
		DrawLiquidBars(
				104,
				19,
				58,
				(Cont.storedHeavyWater / (float) MCICraft.MaxReactorFluid),
				MCICraft_Machines.fluidHeavyWater.getStillIcon());
		DrawLiquidBars(
				122,
				19,
				58,
				(Cont.storedWater / (float) MCICraft.MaxReactorFluid),
				FluidRegistry.WATER.getStillIcon());

		field_146297_k.field_71446_o
				.func_110577_a(texture);
		// The fuel fraction is storedFuel over MCICraft.FuelPerUranium. The energy bar below
		// divides by 10 before its maximum, as the tooltip does.
		DrawLiquidBars(140,
				19,
				16,
				58,
				((float) Cont.storedFuel) / MCICraft.FuelPerUranium,
				177,
				1);
		DrawLiquidBars(160,
				19,
				8,
				58,
				((Cont.storedenergy / 10.0f) / MCICraft.MaxReactorStoredEnergy),
				194,
				1);

		if (Cont.isPowered) {
			func_73729_b(85, 21, 211, 1, 6, 6);
		}

		if (Cont.isMakingPower) {
			// Alpha rises with the phase up to 40, then mirrors as 80 minus the phase. For
			// example, phase 60 gives 20, so alpha is 0.5 and the drawn opacity is 0.4.
			int rnd = (int) ReactorGlow;

			float Alpha = rnd;
			// Second half of the cycle fades back out
			if (ReactorGlow > 40) {
				int rng = 40 - rnd;
				rnd = 40 + rng;
				Alpha = rnd;
			}

			Alpha = Alpha / 40.0f;

			GL11.glColor4f(1, 1, 1, (0.8f * Alpha));
			func_73729_b(8, 12, 177, (18 * 1), 65, 61);

			if (field_146297_k.field_71441_e.func_82737_E() != time) {
				time = field_146297_k.field_71441_e.func_82737_E();
				ReactorGlow++;
			}
			// Phase 81 wraps to 0, so a full cycle covers 0 through 80.
			if (ReactorGlow > 80) {
				ReactorGlow = 0;
			}
		} else {
			ReactorGlow = 0;
		}

		EndBlend();

		GUIRenderEnd();
	}

	@Override
	public String GetToolTip() {
		ContainerReactor Cont = ((ContainerReactor) Container);
		// Regions are tested in order and the first hit wins. They match the drawn indicator and
		// bars, and the fluid and fuel entries show raw stored amounts.
		if (MouseInArea(85, 21, 6, 6)) {
			if (Cont.isPowered) {
				return "Has Redstone Signal";
			} else {
				return "Needs Redstone Signal";
			}
		} else if (MouseInArea(104, 19, 16, 58)) {
			return "HW:" + Cont.storedHeavyWater;
		} else if (MouseInArea(122, 19, 16, 58)) {
			return "W:" + Cont.storedWater;
		} else if (MouseInArea(140, 19, 16, 58)) {
			return "U:" + Cont.storedFuel;
		} else if (MouseInArea(160, 19, 8, 58)) {
			return MCICraft_Machines.MJToPowerFormat(Cont.storedenergy / 10.0f);
		}
		return "";
	}

}
