package com.jalrinix.createemployees.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Decides whether an item may be moved under a given orders stack. Any case it can't read allows
 * the move.
 */
public class OrdersUtil {
    private static final ResourceLocation CREATE_FILTER = new ResourceLocation("create", "filter");

    public static boolean isCreateFilter(ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return key != null && key.equals(CREATE_FILTER);
    }

    /** true if toMove is allowed by orders (or orders empty/"all"). */
    public static boolean matches(ItemStack toMove, ItemStack orders) {
        if (toMove.m_41619_()) return false;
        if (orders.m_41619_()) return true; // empty orders = allow all

        // --- OUR FILTER (NBT key "createemployees:orders") ---
        CompoundTag root = orders.m_41737_("createemployees:orders");
        if (root != null) {
            // Disabled filter => allow all
            if (root.m_128441_("FilterEnabled") && !root.m_128471_("FilterEnabled")) return true;

            boolean whitelist = root.m_128471_("FilterWhitelist"); // true: only listed; false: deny listed
            // If no items present, treat as allow-all (9 = list tag type)
            if (!root.m_128425_("FilterItems", 9)) return true;

            // 10 = compound tag type
            ListTag list = root.m_128437_("FilterItems", 10);
            boolean any = false, contains = false;
            for (int i = 0; i < list.size(); i++) {
                ItemStack st = ItemStack.m_41712_(list.m_128728_(i));
                if (st.m_41619_()) continue;
                any = true;
                // Either comparison counts as a match; the first hit ends the scan.
                if (ItemStack.m_150942_(st, toMove) || ItemStack.m_41656_(st, toMove)) {
                    contains = true; break;
                }
            }
            // A list of only empty entries allows everything, even in whitelist mode.
            if (!any) return true;              // empty list => allow all
            // Listing A: whitelist allows A but not B, blacklist allows B but not A.
            return whitelist ? contains : !contains;
        }

        // --- CREATE FILTER (also allow-empty => allow all) ---
        if (isCreateFilter(orders)) {
            CompoundTag tag = orders.m_41783_();
            if (tag == null) return true;
            // The first key holding a non-empty list decides. Create filters always act as a
            // whitelist here; no mode flag is read.
            for (String key : new String[]{ "Items", "items", "FilterItems" }) {
                if (tag.m_128425_(key, 9)) {
                    ListTag list = tag.m_128437_(key, 10);
                    boolean any = false;
                    for (int i = 0; i < list.size(); i++) {
                        ItemStack st = ItemStack.m_41712_(list.m_128728_(i));
                        if (st.m_41619_()) continue;
                        any = true;
                        if (ItemStack.m_150942_(st, toMove) || ItemStack.m_41656_(st, toMove))
                            return true;
                    }
                    if (any) return false;      // empty list => try next key
                }
            }
            return true;                      // no non-empty lists => allow all
        }

        return true;                          // unknown orders type => allow all
    }
}
