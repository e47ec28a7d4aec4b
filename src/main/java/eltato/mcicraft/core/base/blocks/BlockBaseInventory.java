package eltato.mcicraft.core.base.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A block whose tile has a screen and an inventory: right-click (not sneaking) opens GUI guiId of
 * mod, and breaking the block drops the inventory unless keepInventory is set while a machine
 * swaps or moves its block.
 */
public abstract class BlockBaseInventory extends BlockContainer {
	/**
	 * Shared by every block of this kind. While it is true, breaking any of them drops nothing, so
	 * it must be set back after the swap.
	 */
	public static boolean keepInventory = false;

	protected int guiId;
	protected Object mod;

	public BlockBaseInventory(Material material, int guiId, Object mod) {
		super(material);
		this.guiId = guiId;
		this.mod = mod;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Returns false when sneaking so the click goes on to the held item, for example to place
		// a block against this one.
		if (player.func_70093_af()) {
			return false;
		}
		// Only the server opens the screen; FML opens the client side. Both sides return true so
		// the click counts as used.
		if (!world.field_72995_K) {
			player.openGui(mod, guiId, world, x, y, z);
		}
		return true;
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		TileEntity tile = world.func_147438_o(x, y, z);
		if (!keepInventory && tile instanceof IInventory) {
			IInventory inventory = (IInventory) tile;
			for (int i = 0; i < inventory.func_70302_i_(); i++) {
				ItemStack stack = inventory.func_70301_a(i);
				if (stack != null) {
					world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
					// The slot is emptied after the stack is spawned, so the same stack is not
					// left in two places.
					inventory.func_70299_a(i, null);
				}
			}
		}
		// The parent runs last because it removes the tile that the loop above reads.
		super.func_149749_a(world, x, y, z, block, meta);
	}
}
