// Stand-in for BuildCraft's transport API: the tile of a pipe.
package buildcraft.api.transport;

public interface IPipeTile {
	enum PipeType {
		ITEM, FLUID, POWER, STRUCTURE
	}

	PipeType getPipeType();
}
