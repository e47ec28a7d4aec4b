// Stand-in for Forge's FillBucketEvent (host stub, see README).
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Lacks the Cancelable and HasResult annotations that Forge's event carries.
 */
public class FillBucketEvent extends Event {
	public final EntityPlayer entityPlayer;
	public final ItemStack current;
	public final World world;
	public final MovingObjectPosition target;
	public ItemStack result;

	public FillBucketEvent(EntityPlayer player, ItemStack current, World world, MovingObjectPosition target) {
		this.entityPlayer = player;
		this.current = current;
		this.world = world;
		this.target = target;
	}
}
