// Stand-in for FML's Side (host stub, see README).
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT, SERVER
}
