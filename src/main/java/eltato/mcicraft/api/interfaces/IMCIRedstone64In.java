/*
 * Callback for blocks that take a 64-bit value along with the side it came from and a hop count.
 */
package eltato.mcicraft.api.interfaces;

import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public interface IMCIRedstone64In {

    public void recieveR64Value(World w, int x, int y, int z,long value,ForgeDirection fd,byte hopcount);

}
