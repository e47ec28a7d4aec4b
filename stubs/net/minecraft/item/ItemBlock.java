// Stand-in for Minecraft 1.7.10's ItemBlock (host stub, see README): places its block on the clicked side.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {
	protected final Block field_150939_a;

	public ItemBlock(Block block) {
		field_150939_a = block;
	}

	public void func_94581_a(IIconRegister register) {}

	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz) {
		// Places only into air beside the clicked face; Minecraft also replaces a clicked snow
		// layer.
		int[] o = {0, -1, 0, 0, 1, 0, 0, 0, -1, 0, 0, 1, -1, 0, 0, 1, 0, 0};
		x += o[side * 3];
		y += o[side * 3 + 1];
		z += o[side * 3 + 2];
		if (stack.field_77994_a < 1 || !world.func_147437_c(x, y, z))
			return false;
		world.func_147465_d(x, y, z, field_150939_a, stack.func_77960_j(), 3);
		field_150939_a.func_149689_a(world, x, y, z, player, stack);
		stack.field_77994_a--;
		return true;
	}
}
