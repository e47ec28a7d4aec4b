// Stand-in for FML's FMLPostInitializationEvent (host stub, see README).
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
