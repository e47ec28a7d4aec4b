package eltato.mcicraft.api.interfaces;

/**
 * Marker for blocks that output 64-bit redstone values.
 */
public interface IMCIRedstone64Out {

}
