/*
 * Container used on both sides to edit an orders paper. It holds a 3x3 filter of single items plus
 * the player's inventory, with behavior, whitelist, filter-enabled and travel x/y/z kept in
 * DataSlots. The constructor loads every value from the stack's "createemployees:orders" compound,
 * then adds the slots in a fixed order that m_7648_'s index ranges depend on. Edits arrive through
 * applyClientUpdate from OrdersUpdatePacket, which also copies an assignment wand's positions onto
 * the paper. saveToStack writes the state back, both then and from m_6877_.
 */
package com.jalrinix.createemployees.registry;

import com.jalrinix.createemployees.content.AssignmentWandItem;
import com.jalrinix.createemployees.content.OrdersPaperItem;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class OrdersMenu extends AbstractContainerMenu {

    /**
     * Filter slots take menu indices 0 to 8, and m_7648_ uses that bound to tell filter slots from
     * player slots.
     */
    public static final int FILTER_SIZE = 9;

    /**
     * These hold whole int values, and the getters read them on the client screen once synced.
     */
    private final DataSlot behavior = DataSlot.m_39401_();
    private final DataSlot whitelist = DataSlot.m_39401_();
    private final DataSlot filterEnabled = DataSlot.m_39401_();

    // travel target coords
    private final DataSlot tx = DataSlot.m_39401_();
    private final DataSlot ty = DataSlot.m_39401_();
    private final DataSlot tz = DataSlot.m_39401_();

    private final Player player;
    private final boolean mainHand;
    /**
     * Not final, because m_6877_ swaps in the stack currently in the recorded hand, but only if it
     * is still an OrdersPaperItem.
     */
    private ItemStack ordersStack; // stack in the player's hand that gets saved to

    /**
     * Each filter slot holds at most one item, so the filter is a set of item kinds rather than
     * storage.
     */
    private final ItemStackHandler filter = new ItemStackHandler(FILTER_SIZE) {
        @Override public int getSlotLimit(int slot) { return 1; }
    };

    private static final int SLOT = 18;
    private static final int FILTER_X = 62;
    private static final int FILTER_Y = 17;
    private static final int INV_X = 8;
    private static final int INV_Y = 84;
    /**
     * The hotbar sits below the three inventory rows with a 4-unit gap: 84 + 18*3 + 4 = 142.
     */
    private static final int HOTBAR_Y = INV_Y + SLOT * 3 + 4;

    public OrdersMenu(int id, Inventory inv, ItemStack orders, boolean mainHand) {
        super(ModMenus.ORDERS.get(), id);
        this.player = inv.f_35978_;
        this.mainHand = mainHand;
        this.ordersStack = orders;

        // The stack is loaded before any slot is added, so the filter already holds its saved
        // items when the slots wrap it.
        loadFromStack(orders);

        // Filter slots are added first so they take indices 0 to 8, with slot r*3+c at (FILTER_X +
        // c*18, FILTER_Y + r*18); index 4 lands at (80, 35).
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++)
                m_38897_(new SlotItemHandler(filter, r * 3 + c, FILTER_X + c * SLOT, FILTER_Y + r * SLOT));

        // Main rows use inventory indices 9 to 35 via c + r*9 + 9, and the hotbar loop below uses
        // 0 to 8, giving menu indices 9 to 35 and 36 to 44.
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++)
                m_38897_(new Slot(inv, c + r * 9 + 9, INV_X + c * SLOT, INV_Y + r * SLOT));
        for (int x = 0; x < 9; x++)
            m_38897_(new Slot(inv, x, INV_X + x * SLOT, HOTBAR_Y));

        // The data slots are registered in a fixed order: behavior, whitelist, filterEnabled, then
        // the low and high halves of tx, ty and tz. The client builds the same menu, so both sides
        // agree on the order.
        m_38895_(behavior);
        m_38895_(whitelist);
        m_38895_(filterEnabled);
        // container data syncs 16 bits a slot: each travel coord goes as two halves
        for (DataSlot t : new DataSlot[]{tx, ty, tz}) { m_38895_(half(t, 0)); m_38895_(half(t, 16)); }
    }

    /**
     * Exposes one 16-bit window of a full int. get shifts right and masks, and set replaces only
     * those 16 bits. For example, tz = -5 (0xFFFFFFFB) syncs as low 0xFFFB and high 0xFFFF, and
     * the client rebuilds 0xFFFFFFFB once both halves arrive.
     */
    private static DataSlot half(DataSlot whole, int shift) {
        return new DataSlot() {
            @Override public int m_6501_() { return whole.m_6501_() >> shift & 0xFFFF; }
            @Override public void m_6422_(int v) { whole.m_6422_(whole.m_6501_() & ~(0xFFFF << shift) | (v & 0xFFFF) << shift); }
        };
    }

    private void loadFromStack(ItemStack stack) {
        CompoundTag root = stack.m_41698_("createemployees:orders");
        behavior.m_6422_(root.m_128451_("Behavior"));
        whitelist.m_6422_(root.m_128471_("FilterWhitelist") ? 1 : 0);
        // FilterEnabled counts as on when the key is absent, while FilterWhitelist counts as off,
        // so a paper never saved opens with the filter enabled but not in whitelist mode.
        filterEnabled.m_6422_(root.m_128441_("FilterEnabled") ? (root.m_128471_("FilterEnabled") ? 1 : 0) : 1);

        tx.m_6422_(root.m_128451_("TravelX"));
        ty.m_6422_(root.m_128451_("TravelY"));
        tz.m_6422_(root.m_128451_("TravelZ"));

        // 9 = list tag, 10 = compound tag
        if (root.m_128425_("FilterItems", 9)) {
            // List entry i fills filter slot i, and only the first FILTER_SIZE entries are read,
            // so extra saved entries are ignored.
            ListTag list = root.m_128437_("FilterItems", 10);
            for (int i = 0; i < Math.min(list.size(), FILTER_SIZE); i++) {
                ItemStack s = ItemStack.m_41712_(list.m_128728_(i));
                if (!s.m_41619_()) { s.m_41764_(1); filter.setStackInSlot(i, s); }
            }
        }
    }

    private void saveToStack() {
        // An empty orders stack has nowhere to save, so nothing is written.
        if (ordersStack.m_41619_()) return;
        CompoundTag root = ordersStack.m_41698_("createemployees:orders");
        root.m_128405_("Behavior", behavior.m_6501_());
        root.m_128379_("FilterWhitelist", whitelist.m_6501_() != 0);
        root.m_128379_("FilterEnabled", filterEnabled.m_6501_() != 0);

        root.m_128405_("TravelX", tx.m_6501_());
        root.m_128405_("TravelY", ty.m_6501_());
        root.m_128405_("TravelZ", tz.m_6501_());

        // The list is rebuilt from scratch with only the filled slots in slot order, so gaps close
        // up: items in slots 0 and 5 save as two entries and reload into slots 0 and 1.
        ListTag list = new ListTag();
        for (int i = 0; i < FILTER_SIZE; i++) {
            ItemStack s = filter.getStackInSlot(i);
            if (!s.m_41619_()) {
                ItemStack one = s.m_41777_(); one.m_41764_(1);
                list.add(one.m_41739_(new CompoundTag()));
            }
        }
        root.m_128365_("FilterItems", list);
        ordersStack.m_41751_(ordersStack.m_41783_());
    }

    /**
     * Before saving, this re-reads the hand recorded at open. If that hand no longer holds an
     * OrdersPaperItem, the stack captured at open stays the save target.
     */
    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        ItemStack cur = mainHand ? player.m_21205_() : player.m_21206_();
        if (cur.m_41720_() instanceof OrdersPaperItem) ordersStack = cur;
        saveToStack();
    }

    @Override
    public boolean m_6875_(Player player) { return true; }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // A filter-slot stack is moved into the player range, 9 to the end. A player-slot stack is
        // moved into the filter range, where the one-item limit applies. The result is empty when
        // nothing moved, and otherwise a copy taken before the move.
        Slot slot = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();

        final int FILTER_START = 0;
        final int FILTER_END   = FILTER_SIZE;
        final int PLAYER_START = FILTER_END;
        final int PLAYER_END   = this.f_38839_.size();

        if (index < FILTER_SIZE) {
            if (!this.m_38903_(stack, PLAYER_START, PLAYER_END, true)) return ItemStack.f_41583_;
        } else {
            if (!this.m_38903_(stack, FILTER_START, FILTER_END, false)) return ItemStack.f_41583_;
        }
        // An emptied source slot is cleared, and otherwise the slot is told that its contents
        // changed.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        return copy;
    }

    /* === GUI helpers === */
    public int getBehavior() { return behavior.m_6501_(); }
    public boolean isWhitelist() { return whitelist.m_6501_() != 0; }
    public boolean isFilterEnabled() { return filterEnabled.m_6501_() != 0; }

    public int getTx() { return tx.m_6501_(); }
    public int getTy() { return ty.m_6501_(); }
    public int getTz() { return tz.m_6501_(); }

    /**
     * Server-side entry point for OrdersUpdatePacket. It overwrites all six values and copies the
     * wand positions. It then saves to the stack at once, so the paper holds the edit even if the
     * menu never closes. Finally it calls m_38946_.
     */
    public void applyClientUpdate(int behavior, boolean whitelist, boolean filterEnabled, int x, int y, int z) {
        this.behavior.m_6422_(behavior);
        this.whitelist.m_6422_(whitelist ? 1 : 0);
        this.filterEnabled.m_6422_(filterEnabled ? 1 : 0);
        this.tx.m_6422_(x); this.ty.m_6422_(y); this.tz.m_6422_(z);
        copyWandSrcDstIfPresent();
        saveToStack();
        m_38946_();
    }

    /**
     * Searches both hands first, then the inventory list f_35974_, and takes the first
     * AssignmentWandItem found, so a held wand wins over a stored one. Each non-null position
     * overwrites WandSrc or WandDst, and a null one leaves any earlier value in place.
     */
    private void copyWandSrcDstIfPresent() {
        if (ordersStack.m_41619_() || player == null) return;

        ItemStack wand = ItemStack.f_41583_;
        for (ItemStack s : new ItemStack[]{player.m_21205_(), player.m_21206_()})
            if (s.m_41720_() instanceof AssignmentWandItem) { wand = s; break; }
        if (wand.m_41619_()) {
            for (ItemStack s : player.m_150109_().f_35974_)
                if (s.m_41720_() instanceof AssignmentWandItem) { wand = s; break; }
        }
        if (wand.m_41619_()) return;

        BlockPos src = AssignmentWandItem.getSrc(wand);
        BlockPos dst = AssignmentWandItem.getDst(wand);
        CompoundTag root = ordersStack.m_41698_("createemployees:orders");
        if (src != null) root.m_128365_("WandSrc", NbtUtils.m_129224_(src));
        if (dst != null) root.m_128365_("WandDst", NbtUtils.m_129224_(dst));
    }
}
