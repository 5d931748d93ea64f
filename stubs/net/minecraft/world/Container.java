// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize(); // getContainerSize
    ItemStack getItem(int slot); // getItem
    void setItem(int slot, ItemStack stack); // setItem
    default int getMaxStackSize() { return 64; } // getMaxStackSize
    /**
     * Empty default here; in Minecraft's Container every implementer must supply setChanged.
     */
    default void setChanged() {} // setChanged
}
