// Stand-in for FML's FMLInitializationEvent (host stub, see README).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
