/*
 * Builds the container menu for a runner entity: one orders slot, a 3x3 bag and six equipment
 * slots, followed by the player's 27 main-inventory slots and 9 hotbar slots. The constructor
 * records index ranges around each group of m_38897_ calls, and m_7648_ uses those ranges to route
 * shift-clicks. Container slots go to the player, orders items try the orders slot then the bag,
 * other items try the bag, and anything still left over swaps between main inventory and hotbar.
 * EquipmentHandler presents the entity's equipment through the item-handler interface, one item
 * per slot, with MAP tying handler indices to equipment slots.
 */
package com.jalrinix.createemployees.registry;

import com.jalrinix.createemployees.world.entity.RunnerEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class RunnerMenu extends AbstractContainerMenu {

    // ----------------- entity -----------------
    public final RunnerEntity runner;

    // ----------------- backing handlers -----------------
    private final ItemStackHandler bag;
    private final ItemStackHandler orders;
    /**
     * Holds no items itself; every read and write goes straight to the entity through m_6844_ and
     * m_8061_.
     */
    private final EquipmentHandler equip;   // wraps vanilla equipment slots

    // Sizes shown in the UI
    private static final int BAG_SLOTS = 9;
    private static final int EQUIP_SLOTS = 6; // 0 MAINHAND, 1 OFFHAND, 2 HEAD, 3 CHEST, 4 LEGS, 5 FEET

    // ----------------- layout (pixels in GUI space) -----------------
    private static final int SLOT = 18;

    // Bag grid (3x3)
    private static final int BAG_X = 62;
    private static final int BAG_Y = 17;

    // Player inventory
    private static final int INV_X = 8;
    private static final int INV_Y = 84;
    /**
     * 58 px below INV_Y: three 18 px rows (84 + 54 = 138) plus a 4 px gap gives 142.
     */
    private static final int HOTBAR_Y = 142;

    // Equipment area origin
    private static final int ARMOR_X = 8;
    private static final int ARMOR_Y = 17;

    // Head / chest / legs / feet (2x2 grid)
    private static final int HEAD_X = 8, HEAD_Y = 17;
    private static final int CHEST_X = 26, CHEST_Y = 17;
    private static final int LEGS_X = 8, LEGS_Y = 35;
    private static final int FEET_X = 26, FEET_Y = 35;

    // Hands row just below armor (main/off)
    private static final int HANDS_Y = 53;
    private static final int MAINHAND_X = 8;   private static final int MAINHAND_Y = HANDS_Y;
    private static final int OFFHAND_X  = 26;  private static final int OFFHAND_Y  = HANDS_Y;

    // Orders slot at the right edge
    private static final int ORDERS_X = 134;
    private static final int ORDERS_Y = 35;

    // slot index ranges
    private final int ORDERS_START, ORDERS_END;
    /**
     * Each range is half-open, start inclusive and end exclusive, taken from the size of f_38839_
     * before and after a group of slots. If f_38839_ starts empty, orders is [0,1), bag [1,10),
     * equipment [10,16), main inventory [16,43) and hotbar [43,52).
     */
    private final int BAG_START, BAG_END;
    private final int EQUIP_START, EQUIP_END;
    private final int PLAYER_INV_START, PLAYER_INV_END;
    /**
     * Not final, but assigned only in the constructor.
     */
    private int PLAYER_MAIN_START, PLAYER_MAIN_END, HOTBAR_START, HOTBAR_END;

    // ----------------- ctor -----------------
    public RunnerMenu(int containerId, Inventory playerInv, RunnerEntity runner) {
        super(ModMenus.RUNNER.get(), containerId);
        this.runner = runner;

        // With a null runner, detached handlers of the same sizes keep the slot layout and index
        // ranges identical. m_6875_ still returns false in that case.
        this.bag    = (runner != null) ? runner.getBag()    : new ItemStackHandler(BAG_SLOTS);
        this.orders = (runner != null) ? runner.getOrders() : new ItemStackHandler(1);
        this.equip  = new EquipmentHandler(runner);

        // ---------------- Orders slot ----------------
        ORDERS_START = this.f_38839_.size();
        this.m_38897_(new OrdersSlot(orders, 0, ORDERS_X, ORDERS_Y));
        ORDERS_END = this.f_38839_.size();

        // ---------------- Bag (3x3) ----------------
        BAG_START = this.f_38839_.size();
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                // Row-major: r=1, c=2 maps to bag slot 5, drawn at x = 62 + 36 = 98, y = 17 + 18 =
                // 35.
                m_38897_(new SlotItemHandler(bag, r * 3 + c, BAG_X + c * SLOT, BAG_Y + r * SLOT));
            }
        }
        BAG_END = this.f_38839_.size();

        // ---------------- Equipment ----------------
        EQUIP_START = this.f_38839_.size();

        // Armor slots
        Slot sHead = new EquipSlot(equip, 2, HEAD_X, HEAD_Y);
        // Every equipment slot passes the same f_39692_ as the first argument; only the second
        // argument varies per slot. The mainhand slot gets no background.
        sHead.setBackground(InventoryMenu.f_39692_, InventoryMenu.f_39693_);
        m_38897_(sHead);

        Slot sChest = new EquipSlot(equip, 3, CHEST_X, CHEST_Y);
        sChest.setBackground(InventoryMenu.f_39692_, InventoryMenu.f_39694_);
        m_38897_(sChest);

        Slot sLegs = new EquipSlot(equip, 4, LEGS_X, LEGS_Y);
        sLegs.setBackground(InventoryMenu.f_39692_, InventoryMenu.f_39695_);
        m_38897_(sLegs);

        Slot sFeet = new EquipSlot(equip, 5, FEET_X, FEET_Y);
        sFeet.setBackground(InventoryMenu.f_39692_, InventoryMenu.f_39696_);
        m_38897_(sFeet);

        // Mainhand
        m_38897_(new EquipSlot(equip, 0, MAINHAND_X, MAINHAND_Y));

        // Offhand with gray shield icon
        Slot sOff = new EquipSlot(equip, 1, OFFHAND_X, OFFHAND_Y);
        sOff.setBackground(InventoryMenu.f_39692_, InventoryMenu.f_39697_);
        m_38897_(sOff);

        EQUIP_END = this.f_38839_.size();

        // ---------------- Player inventory ----------------
        PLAYER_INV_START = this.f_38839_.size();
        PLAYER_MAIN_START = this.f_38839_.size();
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                // Adding 9 skips player inventory indices 0 to 8, which the hotbar loop below
                // uses; r=2, c=8 gives index 35.
                this.m_38897_(new Slot(playerInv, c + r * 9 + 9, INV_X + c * SLOT, INV_Y + r * SLOT));
            }
        }
        PLAYER_MAIN_END = this.f_38839_.size();
        HOTBAR_START = this.f_38839_.size();
        for (int c = 0; c < 9; c++) {
            this.m_38897_(new Slot(playerInv, c, INV_X + c * SLOT, HOTBAR_Y));
        }
        HOTBAR_END = this.f_38839_.size();
        PLAYER_INV_END = this.f_38839_.size();
    }

    @Override
    public boolean m_6875_(Player player) {
        // Needs all three: a non-null runner, m_6084_ true, and an m_20270_ result below 8.
        return this.runner != null && this.runner.m_6084_() && player.m_20270_(this.runner) < 8.0F;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        // f_41583_ is also what every failed move below returns.
        if (slot == null || !slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        // Taken before any move, so the returned value describes the stack as it was before
        // m_38903_ changed it.
        ItemStack copy = stack.m_41777_();

        // Orders, bag and equipment all sit below PLAYER_INV_START, so any of them counts as a
        // container source. Shift-clicks from the player never target the equipment range.
        boolean fromContainer = index < PLAYER_INV_START;

        if (fromContainer) {
            // Container -> player
            if (!m_38903_(stack, PLAYER_INV_START, PLAYER_INV_END, true)) return ItemStack.f_41583_;
        } else {
            // Player -> container
            if (isOrdersItem(stack)) {
                // Prefer orders slot, then bag
                if (!m_38903_(stack, ORDERS_START, ORDERS_END, false)) {
                    // If neither the orders slot nor the bag accepts the item, the code falls back
                    // to swapping it between main inventory and hotbar, as for any other item.
                    if (!m_38903_(stack, BAG_START, BAG_END, false)) {
                        // The source range picks the target: a main-inventory item goes to the
                        // hotbar and a hotbar item to the main inventory. Any other index gives
                        // up.
                        if (index >= PLAYER_MAIN_START && index < PLAYER_MAIN_END) {
                            if (!m_38903_(stack, HOTBAR_START, HOTBAR_END, false)) return ItemStack.f_41583_;
                        } else if (index >= HOTBAR_START && index < HOTBAR_END) {
                            if (!m_38903_(stack, PLAYER_MAIN_START, PLAYER_MAIN_END, false)) return ItemStack.f_41583_;
                        } else return ItemStack.f_41583_;
                    }
                }
            } else {
                // Other item: prefer bag, then player swaps
                if (!m_38903_(stack, BAG_START, BAG_END, false)) {
                    // The same fallback as for orders items, but without trying the orders slot
                    // first.
                    if (index >= PLAYER_MAIN_START && index < PLAYER_MAIN_END) {
                        if (!m_38903_(stack, HOTBAR_START, HOTBAR_END, false)) return ItemStack.f_41583_;
                    } else if (index >= HOTBAR_START && index < HOTBAR_END) {
                        if (!m_38903_(stack, PLAYER_MAIN_START, PLAYER_MAIN_END, false)) return ItemStack.f_41583_;
                    } else return ItemStack.f_41583_;
                }
            }
        }

        // m_38903_ reduces stack in place, so an emptied stack means the whole source slot was
        // moved.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();

        return copy;
    }

    /**
     * Uses the same rule as OrdersSlot.m_5857_, so the shift-click preference matches what the
     * orders slot accepts.
     */
    private boolean isOrdersItem(ItemStack stack) {
        if (stack.m_41619_()) return false;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null) return false;
        // The item matches if its namespace is "createemployees" and its path contains "orders"
        // anywhere, or if its id is exactly create:filter.
        if (id.m_135827_().equals("createemployees") && id.m_135815_().contains("orders")) return true;
        return id.equals(new ResourceLocation("create", "filter"));
    }

    // ----------------- IItemHandler over vanilla equipment -----------------
    private static class EquipmentHandler implements IItemHandlerModifiable {
        /**
         * May be null. Then reads and extractions return f_41583_, inserts hand the stack back,
         * and sets do nothing.
         */
        private final RunnerEntity entity;

        // Order must match EQUIP_SLOTS mapping used above
        private static final EquipmentSlot[] MAP = new EquipmentSlot[]{
                EquipmentSlot.MAINHAND, // 0
                EquipmentSlot.OFFHAND,  // 1
                EquipmentSlot.HEAD,     // 2
                EquipmentSlot.CHEST,    // 3
                EquipmentSlot.LEGS,     // 4
                EquipmentSlot.FEET      // 5
        };

        EquipmentHandler(RunnerEntity entity) { this.entity = entity; }

        @Override public int getSlots() { return MAP.length; }

        @Override public ItemStack getStackInSlot(int slot) {
            if (entity == null) return ItemStack.f_41583_;
            // Returns m_41777_ of the entity's stack, not the stack object itself.
            return entity.m_6844_(MAP[slot]).m_41777_();
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean sim) {
            // Returning the input unchanged reports that nothing was inserted.
            if (entity == null || stack.m_41619_()) return stack;
            if (!isItemValid(slot, stack)) return stack;
            ItemStack current = entity.m_6844_(MAP[slot]);
            // Insertion fails outright on an occupied slot; it never merges.
            if (!current.m_41619_()) return stack;

            ItemStack one = stack.m_41777_();
            one.m_41764_(1);
            // sim only decides whether the entity is written; the remainder returned is the same
            // either way. Inserting a stack of 16 places one item and returns 15.
            if (!sim) entity.m_8061_(MAP[slot], one);

            ItemStack rem = stack.m_41777_();
            rem.m_41774_(1);
            return rem;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean sim) {
            // amount only needs to be positive; at most one item is taken, because each slot holds
            // at most one.
            if (entity == null || amount <= 0) return ItemStack.f_41583_;
            ItemStack cur = entity.m_6844_(MAP[slot]);
            if (cur.m_41619_()) return ItemStack.f_41583_;
            ItemStack take = cur.m_41777_(); take.m_41764_(1);
            if (!sim) entity.m_8061_(MAP[slot], ItemStack.f_41583_);
            return take;
        }

        @Override public int getSlotLimit(int slot) { return 1; }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            EquipmentSlot es = MAP[slot];
            // The hand slots accept any item, with no type check.
            if (es == EquipmentSlot.MAINHAND || es == EquipmentSlot.OFFHAND) return true;
            if (stack.m_41720_() instanceof ArmorItem a) {
                return switch (es) {
                    case HEAD  -> a.m_266204_() == ArmorItem.Type.HELMET;
                    case CHEST -> a.m_266204_() == ArmorItem.Type.CHESTPLATE;
                    case LEGS  -> a.m_266204_() == ArmorItem.Type.LEGGINGS;
                    case FEET  -> a.m_266204_() == ArmorItem.Type.BOOTS;
                    // Only HEAD, CHEST, LEGS and FEET reach this switch, so default is never taken
                    // for armor.
                    default -> false;
                };
            }
            // An elytra is the only non-armor item the chest slot accepts.
            if (es == EquipmentSlot.CHEST && stack.m_41720_() instanceof ElytraItem) return true;
            return false;
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            if (entity == null) return;
            ItemStack c = stack.m_41777_();
            // Clamps the count to at most 1, so an empty stack with count 0 stays 0.
            c.m_41764_(Math.min(c.m_41613_(), 1));
            entity.m_8061_(MAP[slot], c);
        }
    }

    // ----------------- inner slot types -----------------
    private static class OrdersSlot extends SlotItemHandler {
        OrdersSlot(ItemStackHandler h, int i, int x, int y) { super(h, i, x, y); }
        /**
         * The limit of 1 matches the single orders item that m_7648_ and isOrdersItem work with.
         */
        @Override public int m_6641_() { return 1; }
        @Override public boolean m_5857_(ItemStack stack) {
            if (stack.m_41619_()) return false;
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            if (key == null) return false;
            if (key.m_135827_().equals("createemployees") && key.m_135815_().contains("orders")) return true;
            return key.equals(new ResourceLocation("create", "filter"));
        }
    }

    private static class EquipSlot extends SlotItemHandler {
        public EquipSlot(IItemHandlerModifiable handler, int index, int x, int y) {
            super(handler, index, x, y);
        }
        /**
         * The limit of 1 matches EquipmentHandler.getSlotLimit.
         */
        @Override public int m_6641_() { return 1; }
    }

    /**
     * These getters return the half-open ranges fixed in the constructor.
     */
    public int getEquipStart() { return EQUIP_START; }
    public int getEquipEnd()   { return EQUIP_END; }
    public int getOrdersStart() { return ORDERS_START; }
    public int getOrdersEnd() { return ORDERS_END; }
}
