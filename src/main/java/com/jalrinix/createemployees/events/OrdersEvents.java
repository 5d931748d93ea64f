/*
 * Intercepts right-clicks on blocks made while holding an OrdersPaperItem and stores the clicked
 * position in the stack's "createemployees:orders" compound. The position goes under WandSrc when
 * sneak is true and under WandDst otherwise, and the player gets a chat confirmation. Whenever the
 * held item matches, both block use and item use are denied and the event is cancelled, so the
 * block's own interaction never runs.
 */
package com.jalrinix.createemployees.events;

import com.jalrinix.createemployees.content.OrdersPaperItem;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "createemployees", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OrdersEvents {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock e) {
        ItemStack stack = e.getItemStack();
        // Any other held item returns before the event is touched, which leaves it to other
        // handlers such as WandEvents.
        if (!(stack.m_41720_() instanceof OrdersPaperItem)) return;

        // The NBT write and the chat feedback happen only when f_46443_ is false, but the
        // deny-and-cancel below runs on both sides.
        if (!e.getLevel().f_46443_) {
            BlockPos pos = e.getPos();
            boolean sneak = e.getEntity().m_6144_();
            CompoundTag root = stack.m_41698_("createemployees:orders");
            if (sneak) {
                root.m_128365_("WandSrc", NbtUtils.m_129224_(pos));
                e.getEntity().m_213846_(Component.m_237113_("Orders: Set SOURCE " + fmt(pos)));
            } else {
                root.m_128365_("WandDst", NbtUtils.m_129224_(pos));
                e.getEntity().m_213846_(Component.m_237113_("Orders: Set DEST " + fmt(pos)));
            }
        }

        e.setUseBlock(Event.Result.DENY);
        e.setUseItem(Event.Result.DENY);
        e.setCanceled(true);
    }

    /**
     * Formats the position's three coordinates as a parenthesised, comma-separated triple, for
     * example (10, 64, -3).
     */
    private static String fmt(BlockPos p) { return "(" + p.m_123341_() + ", " + p.m_123342_() + ", " + p.m_123343_() + ")"; }
}
