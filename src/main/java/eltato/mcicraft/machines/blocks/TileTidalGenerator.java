/*
 * Generates power from water on two opposite sides of the block. On the first server tick, and
 * then every tidalUpdate ticks, it reads the facing from metadata and counts water in a 3×3×3 cube
 * centred two blocks out on each side across that facing. It keeps the smaller count, which
 * becomes 0 unless both adjacent blocks are water, and it also updates the peak-time flag. Every
 * server tick adds energy/27 times the current rate to storedEnergy, capped at 100. doSendPower
 * passes it on.
 */
package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.PowerHandler;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

public class TileTidalGenerator extends TileBasePowered {
	
	/**
	 * Smaller water count of the two cubes, from 0 to 27.
	 */
	public int energy;
	
	protected boolean initialCheck=false;
	protected boolean isPeakTime=false;
	
	public TileTidalGenerator() {
		super();
		energy=0;
	}
	
	/**
	 * Matches either of the two water block constants.
	 */
	public boolean isWater(int x,int y,int z) {
		Block block=field_145850_b.func_147439_a(x,y,z);
		return block==Blocks.field_150355_j||block==Blocks.field_150358_i;
	}
	
	/**
	 * Scans a cube (2·range+1) blocks wide; range 1 checks 27 positions.
	 */
	public int countWater(int x,int y,int z,int range) {
		int w=0;
		for (int xw=x-range;xw<=x+range;xw++)
			for (int yw=y-range;yw<=y+range;yw++)
				for (int zw=z-range;zw<=z+range;zw++)
					if (isWater(xw, yw, zw)) w++;
		return w;
	}
	
	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if (field_145850_b==null||field_145850_b.field_72995_K) return;
        // initialCheck forces a scan on the first server tick instead of waiting for the interval.
        if (!initialCheck||field_145850_b.func_82737_E()%MCICraft_Machines.tidalUpdate==0) {
        	// The metadata is a side (determineOrientation); sides 2 to 5 become the Direction
        	// index of the same facing, so md is always in 0..3.
        	int md= field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e)&7;
        	md= md>1&&md<6 ? MCICraft.ForgeDirectiontodirection[md] : md&3;
        	
        	// Water on the two opposite sides of the block decides the output
        	energy=Math.min(countWater(field_145851_c+Direction.field_71583_a[md]*2,field_145848_d,field_145849_e+Direction.field_71581_b[md]*2,1),countWater(field_145851_c+Direction.field_71583_a[Direction.field_71580_e[md]]*2,field_145848_d,field_145849_e+Direction.field_71581_b[Direction.field_71580_e[md]]*2,1));
        	// Both directly adjacent blocks must also be water, otherwise output is 0.
        	if (!(isWater(field_145851_c+Direction.field_71583_a[md],field_145848_d,field_145849_e+Direction.field_71581_b[md])&&isWater(field_145851_c+Direction.field_71583_a[Direction.field_71580_e[md]],field_145848_d,field_145849_e+Direction.field_71581_b[Direction.field_71580_e[md]]))) {
        		energy=0;
        	}

    		long timeOfDay=field_145850_b.func_72820_D()%MCICraft.MinecraftTicksInDay;
    		// Start and end both 0 disable peak. If start is below end, the window is inclusive;
    		// otherwise it wraps, so start 20000 and end 2000 mean peak from 20000 on or up to
    		// 2000.
    		if (MCICraft_Machines.tidalPeakStart==0&&MCICraft_Machines.tidalPeakEnd==0) isPeakTime=false;
    		else
    		if (MCICraft_Machines.tidalPeakStart<MCICraft_Machines.tidalPeakEnd)
    			isPeakTime=timeOfDay>=MCICraft_Machines.tidalPeakStart&&timeOfDay<=MCICraft_Machines.tidalPeakEnd;
    		else
    			isPeakTime=timeOfDay>=MCICraft_Machines.tidalPeakStart||timeOfDay<=MCICraft_Machines.tidalPeakEnd;
        	
        	initialCheck=true;
        }
        
        float ppt;
        if (isPeakTime) ppt=MCICraft_Machines.tidalPeakPowerPerTick;
        else ppt=MCICraft_Machines.tidalPowerPerTick;
        
		// A full cube of 27 gives the whole rate: at rate 2, 18 water adds 18/27×2 ≈ 1.33 per
		// tick.
		storedEnergy+=energy / 27f * ppt;
		if (storedEnergy>100f) storedEnergy=100f; 
		if (storedEnergy<0) storedEnergy=0;
	}
	
	@Override
	protected void doSendPower(ForgeDirection Dir,TileEntity tile,PowerHandler.PowerReceiver receptor) {
		float needed=PH.sendPower(storedEnergy,Dir,1);
		if (needed>0) {
			storedEnergy-=needed;
			if (MCICraft_Machines.isPowerPipe(tile)) storedEnergy+=MCICraft.WoodenPipePerdition;
			if (storedEnergy<0) storedEnergy=0;
			return;
		}
	}
    
	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
	}
	
	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
	}
}
