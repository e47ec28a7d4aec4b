package eltato.mcicraft.machines.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import eltato.mcicraft.core.base.blocks.BlockBaseInventory;
import eltato.mcicraft.core.interfaces.IMCIPacketHandler;
import eltato.mcicraft.machines.MCICraft_Machines;

public class BlockPowerStorage extends BlockBaseInventory implements IMCIPacketHandler {

	/**
	 * The block's own icon, then the side button icons of in/out modes 0, 1 and 2.
	 */
	public IIcon[] blockTextures = new IIcon[4];

	public BlockPowerStorage() {
		super(Material.field_151573_f, 0, MCICraft_Machines.instance);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TilePowerStorage();
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block) {
		TileEntity tile = world.func_147438_o(x, y, z);
		// Any neighbour change makes the tile read its redstone input again.
		if (tile instanceof TilePowerStorage) ((TilePowerStorage) tile).checkRedstonePower();
	}

	/**
	 * From a side button: side index in the low nibble, its new in/out mode above.
	 */
	@Override
	public void HandlePacket(World world, int x, int y, int z, short value) {
		TileEntity tile = world.func_147438_o(x, y, z);
		// Side indexes 6 to 15 are dropped so that inout is only indexed 0 to 5. Value 0x23, for
		// example, sets side 3 to mode 2.
		if (tile instanceof TilePowerStorage && (value & 15) < 6) {
			((TilePowerStorage) tile).inout[value & 15] = (byte) (value >> 4);
			// Marks the tile dirty so the new mode is saved, then resends the block so that
			// clients redraw it.
			tile.func_70296_d();
			world.func_147471_g(x, y, z);
		}
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister) {
		blockTextures[0] = iconRegister.func_94245_a("mcicraft:powerstorage");
		blockTextures[1] = iconRegister.func_94245_a("mcicraft:powerstorage_inout");
		blockTextures[2] = iconRegister.func_94245_a("mcicraft:powerstorage_out");
		blockTextures[3] = iconRegister.func_94245_a("mcicraft:powerstorage_in");
	}

	/**
	 * Side 7 is no block side: there meta is an in/out mode, for the GUI's side buttons.
	 */
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Modes 0 to 2 map to entries 1 to 3. Entry 0 is the block's own face.
		return side == 7 ? blockTextures[1 + meta] : blockTextures[0];
	}
}
