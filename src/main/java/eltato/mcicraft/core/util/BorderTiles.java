/*
 * Caches the tile entities of the six blocks bordering one position, indexed by ForgeDirection
 * ordinal. The first getTile call, and the first after invalidate, builds a TileData for each
 * neighbour. Each TileData rereads the world at most once per Timer interval and returns null
 * while its tile is absent or func_145837_r reports true.
 */
package eltato.mcicraft.core.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

//Helper to keep track of tile entities
public class BorderTiles {
	public class TileData {
		public int x;
		public int y;
		public int z;
		public Timer timer;
		public TileEntity tile = null;
		public World world;
		
		public TileData(World world,int x,int y,int z){
			this.x = x;
			this.y = y;
			this.z = z;
			this.world = world;
			this.timer = new Timer(world);
			getTile();
		}
		
		public boolean isValid(){
			return (tile!=null&&!tile.func_145837_r());
		}
		
		public TileEntity validate(){
			if(tile!=null&&!tile.func_145837_r())
				return tile;
			return null;
		}

		public TileEntity getTile(){
			if(isValid())
				return tile;

			// A missing tile is looked up again only after the interval has passed, so world
			// lookups are throttled.
			if(timer.HasIntervalPassed()){
				
				if(world.func_72899_e(x, y, z))
					tile = world.func_147438_o(x, y, z);
				else
					tile = null;
				
			}

			return validate();
		}
	}
	protected TileData[] Tiles = new TileData[6];
	protected boolean valid = false;
	
	public void validate(World world, int x, int y, int z){
		for(int c=0;c<6;c++){
			ForgeDirection Dir = ForgeDirection.getOrientation(c);
			Tiles[c] = new TileData(world, x + Dir.offsetX, y + Dir.offsetY, z + Dir.offsetZ);
		}
		
		valid = true;
	}
	
	public void invalidate(){
		valid = false;
	}
	
	public TileEntity getTile(ForgeDirection Dir, World world, int x, int y, int z){
		if(!valid){
			validate(world, x, y, z);
		}
		
		// Dir.ordinal() indexes the six-entry array, so Dir must be one of the six directions
		// filled in validate.
		return Tiles[Dir.ordinal()].getTile();
	}
}
