/*
 * Stores BuildCraft power. A STORAGE-type PowerHandler takes power in, and doWork moves it into
 * storedEnergy. doSendPower then pushes it to neighbours, but only while there is no redstone
 * signal. The six-entry inout array sets each side's mode: 1 blocks receiving and 2 blocks
 * sending. The array and the handler state are saved to NBT and also sent in the description
 * packet, so the client reloads them and redraws the block. The GUI receives the stored energy,
 * the redstone flag and the six side modes.
 */
package eltato.mcicraft.machines.blocks;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.ITileGUI;
import eltato.mcicraft.machines.MCICraft_Machines;
import eltato.mcicraft.machines.base.blocks.TileBasePowered;

public class TilePowerStorage extends TileBasePowered implements IPowerReceptor, ITileGUI{
    
	protected PowerHandler powerHandler;
	public boolean isRedstonePowered;
    
    /**
     * Indexed through FDToInOut rather than by ForgeDirection ordinal; 0 lets a side both receive
     * and send.
     */
    public byte[] inout;
	
	public TilePowerStorage() {
		super();
		inout = new byte[6];
		powerHandler = new PowerHandler(this, PowerHandler.Type.STORAGE);
		// InitPower also runs in initialize and after NBT is read, so these limits and the
		// perdition are reapplied on top of whatever the handler loaded.
		InitPower();
		acceptsRF=true;
		maxstoredEnergy=MCICraft.MaxPowerStorageStoredEnergy;
		for (int x=0;x<6;x++) inout[x] = 0;
	}
    
	public void InitPower() {   	
		// Arguments follow BuildCraft's configure order: minimum received, maximum received,
		// activation energy and maximum stored.
		powerHandler.configure(10, 500, 10f, 1000);
		powerHandler.setPerdition(MCICraft_Machines.ZPC);
	}
	
	@Override
	public void initialize() {   	
		super.initialize();
		// Skipped when there is no world yet and on the client-side world.
		if (field_145850_b!=null&&!field_145850_b.field_72995_K) {
			InitPower();  
	        checkRedstonePower();
		}
	}
	
	@Override
	public boolean canEmitPowerFrom(ForgeDirection side) {
		return true;
	}
	
	/**
	 * Rounds up for positive values: 2.3 truncates to 2, which differs from 2.3, so the result is
	 * 3; 2.0 stays 2.
	 */
	public int roundup(float v){
		int r=(int)v;
		if (r!=v)
			r++;
		return r;
	}

	@Override
	public PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side) {
		// Sides set to mode 1 return null, so sources there find no receiver.
		return canRecieveEnergy(side) ? powerHandler.getPowerReceiver() : null;
	}
	
	@Override
	public void doWork(PowerHandler workProvider) {
		if (field_145850_b==null||field_145850_b.field_72995_K) return;
        // The helper gets the handler, current energy and cap, and its result replaces
        // storedEnergy.
        storedEnergy=MCICraft_Machines.extractEnergyFromPH(workProvider,storedEnergy,maxstoredEnergy);
	}
	
	@Override
	protected void doSendPower(ForgeDirection Dir,TileEntity tile,PowerHandler.PowerReceiver receptor) {
		// A redstone signal stops all output while input continues.
		if (isRedstonePowered) return;
		// The positive return is taken as the amount delivered and subtracted; power pipes get
		// WoodenPipePerdition credited back before the clamp to zero.
		float needed=PH.sendPower(storedEnergy,Dir,50);
		if (needed>0) {
			storedEnergy-=needed;
			if (MCICraft_Machines.isPowerPipe(tile)) storedEnergy+=MCICraft.WoodenPipePerdition;
			if (storedEnergy<0) storedEnergy=0;
			return;
		}
	}
	
	/**
	 * Returns 0 below the minimum, otherwise storedEnergy clamped into [min, max]: with 30 stored,
	 * min 10 and max 25 this gives 25; with 5 stored it gives 0.
	 */
	private float getPowerToExtract(float minEnergyReceived, float maxEnergyReceived) {
		if (storedEnergy < minEnergyReceived) {
			return 0;
		}
		return Math.max(minEnergyReceived, Math.min(storedEnergy, maxEnergyReceived));
	}
    
	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		powerHandler.readFromNBT(data);
		InitPower();
		// Keys run from "inout[0]" to "inout[5]"; NBT reads an absent byte as 0, so older saves
		// start with every side in both directions.
		for (int x=0;x<6;x++) inout[x]=data.func_74771_c("inout["+x+']');
	}
	
	@Override
	public void func_145841_b(NBTTagCompound data) {
		super.func_145841_b(data);
		powerHandler.writeToNBT(data);
		for (int x=0;x<6;x++) data.func_74774_a("inout["+x+']',inout[x]);
	}
	
    public void checkRedstonePower() {
    	isRedstonePowered=field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);
    }
	
	@Override
	public boolean isGUIUseableByPlayer(EntityPlayer player) {
		return MCICraft.isUseableByPlayer(player,field_145851_c, field_145848_d, field_145849_e);
	}
	
	@Override
	public void sendGUIUpdate(Container container,ICrafting iCrafting) {
        // Scaling by 10 keeps one decimal, so 12.34 becomes 123 before it is split across slots 0
        // and 1.
        int i=(int) (storedEnergy*10);
		iCrafting.func_71112_a(container, 0,MCICraft.splitIntA(i));
		iCrafting.func_71112_a(container, 1,MCICraft.splitIntB(i));	
		iCrafting.func_71112_a(container, 2,MCICraft.BoolToInt(isRedstonePowered));
		for (int x=0;x<6;x++) iCrafting.func_71112_a(container,3+x,inout[x]);
	}
	
	// Maps a ForgeDirection ordinal to its index in inout
	public static final int[] FDToInOut={0,2,4,5,1,3};
    /**
     * For example, UP has ordinal 1 and maps to inout[2].
     */
    public byte getInOut(ForgeDirection from) {
    	return inout[FDToInOut[from.ordinal()]];
    }
	
	public boolean canRecieveEnergy(ForgeDirection from){
		return getInOut(from)!=1;
	}
	
	@Override
	public boolean canSendEnergy(ForgeDirection from){
		return getInOut(from)!=2;
	}
	
	@Override
    public Packet func_145844_m() {
        NBTTagCompound tagCompound = new NBTTagCompound();
        func_145841_b(tagCompound);
        // Carries the full saved NBT, side modes included, to the client.
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tagCompound);
    }
	
	@Override
    public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
        // Re-reading alone would not redraw; marking the block for update shows the new side
        // modes.
        field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
    }
	
}
