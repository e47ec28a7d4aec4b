package eltato.mcicraft.redstone.blocks;

/**
 * Pulses its front every `ticks` ticks: on for the first half of each period (at least one tick).
 */
public class TileRedstoneClockAdv extends TileRedstoneSignalExtenderAdv
{
	@Override
	public void func_145845_h()
	{
		if (field_145850_b.field_72995_K)
			return;
		// With ticks 20, the output is on for counts 0 to 9 and off for 10 to 19. With ticks 3,
		// counts 0 and 1 are on. ticks is at least 1, so the modulus is never zero.
		count = (count + 1) % ticks;
		setOutput(count * 2 < ticks);
	}
}
