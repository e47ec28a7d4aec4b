/*
 * Helpers for passing 64-bit redstone values between blocks. Type checks test a block against the
 * input and output marker interfaces, and two of them first look up the neighbouring block from a
 * 0–3 direction index. The sendR64toBlock overloads all funnel into the coordinate version, which
 * hands the value to a receiving block.
 */
package eltato.mcicraft.api;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.api.interfaces.IMCIRedstone64In;
import eltato.mcicraft.api.interfaces.IMCIRedstone64Out;

public class MCIAPI {
	// 0 = South,1 = West,2 = North,3 = East

	static public int maxHops = 16;

	public static boolean isR64Out(Block block){
		return block instanceof IMCIRedstone64Out;
	}

	public static boolean isR64In(Block block){
		return block instanceof IMCIRedstone64In;
	}

	/**
	 * Looks one step away horizontally: the Direction x and z offset tables are indexed by dir,
	 * and y stays the same.
	 */
	public static boolean isR64In(World world,int x,int y,int z,int dir){
			return isR64In(world.func_147439_a(x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir]));
	}

	public static boolean isR64Out(World world,int x,int y,int z,int dir){
		return isR64Out(world.func_147439_a(x + Direction.field_71583_a[dir], y, z + Direction.field_71581_b[dir]));
	}

	/**
	 * Maps the 0–3 index to a ForgeDirection; any other value, such as 4 or -1, gives UNKNOWN.
	 */
	public static ForgeDirection DirToForgeDir(int dir){
		switch(dir){
			case 0:
				return ForgeDirection.SOUTH;
			case 1:
				return ForgeDirection.WEST;
			case 2:
				return ForgeDirection.NORTH;
			case 3:
				return ForgeDirection.EAST;
		}
		return ForgeDirection.UNKNOWN;
	}


	public static boolean sendR64toBlock(World w,int x, int y, int z, long value,ForgeDirection from,byte hops){


		Block block = w.func_147439_a(x,y,z);
		// Returns true only when the block implements the input interface and has been given the
		// value.
		if(block == null){
			return false;
		}else if(block instanceof IMCIRedstone64In){

			// The receiver gets one more hop than was passed in, so a first send starting at 0
			// arrives as 1; as a byte it wraps from 127 to -128.
			hops++;

			IMCIRedstone64In target = (IMCIRedstone64In)block;

			target.recieveR64Value(w,x,y,z,value,from,hops);
			return true;
		}
		return false;
	}
	public static boolean sendR64toBlock(World w,int x, int y, int z, long value,ForgeDirection from){
		return sendR64toBlock(w,x,y,z,value,from,(byte)0);

	}
	public static boolean sendR64toBlock(World w,TileEntity te, ForgeDirection fd, long value){
		return sendR64toBlock(w,te, fd,value,(byte)0);

	}

	/**
	 * Targets the neighbour of te in direction fd, for example (10,64,5) sending EAST reaches
	 * (11,64,5); fd is passed on as the "from" side.
	 */
	public static boolean sendR64toBlock(World w,TileEntity te, ForgeDirection fd, long value,byte hops){
		int x = te.field_145851_c + fd.offsetX;
		int y = te.field_145848_d + fd.offsetY;
		int z = te.field_145849_e + fd.offsetZ;

		return sendR64toBlock(w,x,y,z,value,fd,hops);
	}

}
