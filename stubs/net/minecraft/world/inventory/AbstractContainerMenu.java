// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create(); // slots
    public final int f_38840_; // containerId
    private final MenuType<?> menuType;
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private AbstractContainerMenu remote; // the client's menu, where the data slots are sent

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.f_38840_ = containerId; }

    public MenuType<?> getType() { return menuType; } // getType
    protected Slot m_38897_(Slot slot) { slot.index = f_38839_.size(); f_38839_.add(slot); return slot; } // addSlot
    protected DataSlot m_38895_(DataSlot data) { dataSlots.add(data); return data; } // addDataSlot
    public void setSynchronizer(AbstractContainerMenu client) { remote = client; m_38946_(); } // setSynchronizer, then sendAllDataToRemote
    /**
     * Item slot contents are not sent here, only data slots.
     */
    public void m_38946_() { // broadcastChanges: the data slots go to the client's menu as shorts, as the game's packet sends them
        for (int i = 0; remote != null && i < dataSlots.size(); i++) remote.dataSlots.get(i).m_6422_((short) dataSlots.get(i).m_6501_());
    }
    public abstract boolean m_6875_(Player player); // stillValid
    public abstract ItemStack m_7648_(Player player, int index); // quickMoveStack
    /**
     * Empty here; Minecraft's returns or drops the item held on the cursor.
     */
    public void m_6877_(Player player) {} // removed

    // moveItemStackTo: merge into like stacks first, then empty slots that take it, within the slot limits
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int n = 0; n < end - start && stack.isStackable() && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            ItemStack in = slot.m_7993_();
            if (in.m_41619_() || !ItemStack.m_150942_(stack, in)) continue;
            int max = slot.getMaxStackSize(stack), add = Math.min(stack.m_41613_(), max - in.m_41613_());
            if (add <= 0) continue;
            in.grow(add);
            stack.m_41774_(add);
            slot.m_6654_();
            moved = true;
        }
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            if (slot.m_6657_() || !slot.m_5857_(stack)) continue;
            slot.m_5852_(stack.split(slot.getMaxStackSize(stack)));
            moved = true;
            break;
        }
        return moved;
    }
}
