// Stand-in for BuildCraft's marker interface of pipe items.
package buildcraft.core;

public interface IItemPipe {
}
