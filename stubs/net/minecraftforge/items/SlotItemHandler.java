// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler;
    /**
     * Forge passes an empty container, not null.
     */
    public SlotItemHandler(IItemHandler handler, int index, int x, int y) { super(null, index, x, y); this.handler = handler; }
    @Override public ItemStack m_7993_() { return handler.getStackInSlot(getContainerSlot()); } // getItem
    @Override public void m_5852_(ItemStack stack) { ((IItemHandlerModifiable) handler).setStackInSlot(getContainerSlot(), stack); m_6654_(); } // set
    @Override public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && handler.isItemValid(getContainerSlot(), stack); } // mayPlace
    @Override public int m_6641_() { return handler.getSlotLimit(getContainerSlot()); } // getMaxStackSize
    @Override public void m_6654_() {} // setChanged
}
