/*
 * Throttles work by world time. HasIntervalPassed returns true on its first call, then again only
 * once Interval ticks (default MCICraft.MinecraftTicksPerSec) have passed since the last true.
 */
package eltato.mcicraft.core.util;

import net.minecraft.world.World;

import eltato.mcicraft.core.MCICraft;

public class Timer {
	protected World world;
	protected long Interval;
	protected long lastTime = 0;
	protected boolean hasInitalized = false;
	
	public Timer(World world, long Interval){
		this.world = world;
		this.Interval = Interval;
	}
	
	public Timer(World world){
		this.world = world;
		this.Interval = MCICraft.MinecraftTicksPerSec;
	}
	
	public boolean HasIntervalPassed(){
		long worldTime = world.func_82737_E();

		if(!hasInitalized){
			hasInitalized = true;
			lastTime = worldTime;
			return true;
		}

		// With lastTime 100 and Interval 20, time 119 returns false and 120 returns true. A time
		// earlier than lastTime also returns true.
		if(worldTime >= lastTime && worldTime < (lastTime+Interval))
			return false;

		lastTime = worldTime;
		return true;
	}
	
	public long getInterval(){
		long temp = world.func_82737_E()-lastTime;
		return (temp<0)?Interval:temp;
	}
	
	public void reset(){
		lastTime = world.func_82737_E();
		hasInitalized = true;
	}
}
