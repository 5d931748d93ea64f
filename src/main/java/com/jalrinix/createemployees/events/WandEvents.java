/*
 * Handles right-clicks on blocks with an AssignmentWandItem in hand and records the clicked
 * position in the stack's tag. The position goes under "src" when sneak is true and under "dst"
 * otherwise, and the player gets a chat confirmation. These keys are not the WandSrc/WandDst keys
 * that OrdersEvents writes on the paper. OrdersMenu later reads the wand's positions through
 * AssignmentWandItem.getSrc and getDst and copies them onto the orders paper.
 */
package com.jalrinix.createemployees.events;

import com.jalrinix.createemployees.content.AssignmentWandItem;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "createemployees", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WandEvents {
    /**
     * Tag keys on the wand stack, so a second click of the same kind overwrites the earlier
     * position.
     */
    private static final String SRC = "src";
    private static final String DST = "dst";

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock e) {
        ItemStack stack = e.getItemStack();
        if (!(stack.m_41720_() instanceof AssignmentWandItem)) return;

        Level level = e.getLevel();
        BlockPos pos = e.getPos();
        boolean sneak = e.getEntity().m_6144_();
        // Nothing is written while f_46443_ is true, yet the interaction is still blocked below on
        // both sides.
        if (!level.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            if (sneak) {
                tag.m_128365_(SRC, NbtUtils.m_129224_(pos));
                e.getEntity().m_213846_(Component.m_237113_("Set SOURCE at " + fmt(pos)));
            } else {
                tag.m_128365_(DST, NbtUtils.m_129224_(pos));
                e.getEntity().m_213846_(Component.m_237113_("Set DEST at " + fmt(pos)));
            }
        }

        // Block original interaction
        e.setUseBlock(Event.Result.DENY);
        e.setUseItem(Event.Result.DENY);
        e.setCanceled(true);
    }

    /**
     * Uses the same triple format as OrdersEvents.fmt, for example (10, 64, -3).
     */
    private static String fmt(BlockPos p) {
        return "(" + p.m_123341_() + ", " + p.m_123342_() + ", " + p.m_123343_() + ")";
    }
}
