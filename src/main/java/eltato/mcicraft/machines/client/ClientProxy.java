package eltato.mcicraft.machines.client;

import eltato.mcicraft.machines.CommonProxy;

/**
 * The machines have no renderers of their own; the tidal generator uses the core mod's.
 */
public class ClientProxy extends CommonProxy {
}
