/*
 * A marker interface with no methods.
 */
package eltato.mcicraft.core.interfaces;

public interface IMCIChunkDataBlock {
}
