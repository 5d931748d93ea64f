// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.withSize(36, ItemStack.f_41583_); // items
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.f_41583_);
    public final Player f_35978_; // player
    public int selected;
    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack getSelected() { return f_35974_.get(selected); } // getSelected
    /**
     * Only the 36 main slots count here, while the host's size of 41 adds armor and offhand.
     */
    @Override public int getContainerSize() { return f_35974_.size(); }
    @Override public ItemStack getItem(int slot) { return f_35974_.get(slot); }
    @Override public void setItem(int slot, ItemStack stack) { f_35974_.set(slot, stack); }
}
