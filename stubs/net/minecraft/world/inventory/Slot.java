// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    public int index;
    public final int f_40220_, f_40221_; // x, y
    private ResourceLocation background;
    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.f_40220_ = x; this.f_40221_ = y; }

    public int getContainerSlot() { return slot; } // getContainerSlot
    public ItemStack m_7993_() { return container.getItem(slot); } // getItem
    public boolean m_6657_() { return !m_7993_().m_41619_(); } // hasItem
    public void m_5852_(ItemStack stack) { container.setItem(slot, stack); m_6654_(); } // set
    public void m_6654_() { container.setChanged(); } // setChanged
    public boolean m_5857_(ItemStack stack) { return true; } // mayPlace
    public int m_6641_() { return container.getMaxStackSize(); } // getMaxStackSize
    public int getMaxStackSize(ItemStack stack) { return Math.min(m_6641_(), stack.getMaxStackSize()); } // getMaxStackSize
    /**
     * The atlas is dropped here, unlike Forge, which keeps the atlas and sprite as a pair.
     */
    public Slot setBackground(ResourceLocation atlas, ResourceLocation sprite) { background = sprite; return this; }
}
