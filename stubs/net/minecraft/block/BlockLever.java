// Stand-in for Minecraft 1.7.10's lever (host stub, see README): use toggles bit 8, on gives power 15.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockLever extends Block {
	public BlockLever() {
		super(Material.field_151594_q);
	}

	public boolean func_149662_c() { return false; }
	public boolean func_149686_d() { return false; }
	public boolean func_149744_f() { return true; }

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz) {
		// Toggles on either side without a click, unlike vanilla, which toggles server-side only.
		world.func_72921_c(x, y, z, world.func_72805_g(x, y, z) ^ 8, 3);
		return true;
	}

	public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
		return (world.func_72805_g(x, y, z) & 8) != 0 ? 15 : 0;
	}
}
