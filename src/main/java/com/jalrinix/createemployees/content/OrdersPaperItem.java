/*
 * Orders paper item that records two block positions and opens an orders menu. Using it on a block
 * stores the clicked position in a sub-tag of the stack, as the source when sneaking and as the
 * destination otherwise, and tells the player in chat; this runs on the server only. Sneak-using
 * it while aiming at no block opens OrdersMenu for that stack. Which hand holds it is passed to
 * the server-side menu and also written as one boolean into the open packet for the client.
 */
package com.jalrinix.createemployees.content;

import com.jalrinix.createemployees.registry.OrdersMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;

public class OrdersPaperItem extends Item {
    public OrdersPaperItem(Properties props) { super(props); }

    /**
     * Creates the orders sub-tag when it is missing, so callers can write into it without a null
     * check.
     */
    private static CompoundTag getRoot(ItemStack stack) {
        return stack.m_41698_("createemployees:orders");
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Player player = ctx.m_43723_();
        // Without a player there is no sneak state to choose between source and destination, so
        // the click is passed on.
        if (player == null) return InteractionResult.PASS;
        boolean sneak = player.m_6144_();
        Level level = ctx.m_43725_();
        if (!level.f_46443_) {
            ItemStack stack = ctx.m_43722_();
            BlockPos pos = ctx.m_8083_();
            CompoundTag root = getRoot(stack);
            if (sneak) {
                root.m_128365_("WandSrc", NbtUtils.m_129224_(pos));
                player.m_213846_(Component.m_237113_("Orders: Set SOURCE at (" + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_() + ")"));
            } else {
                root.m_128365_("WandDst", NbtUtils.m_129224_(pos));
                player.m_213846_(Component.m_237113_("Orders: Set DEST at (" + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_() + ")"));
            }
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockHitResult ray = m_41435_(level, player, ClipContext.Fluid.NONE);
        // Aiming at a block leaves the click to the block-use handler, so the menu opens only when
        // the look ray, which ignores fluids, hits no block.
        if (ray.m_6662_() == HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);

        if (player.m_6144_()) {
            if (!level.f_46443_ && player instanceof ServerPlayer sp) {
                boolean main = hand == InteractionHand.MAIN_HAND;
                NetworkHooks.openScreen(sp,
                        new SimpleMenuProvider((id, inv, ply) -> new OrdersMenu(id, inv, stack, main),
                                Component.m_237113_("Orders")),
                        buf -> buf.writeBoolean(main));
            }
            // Swinging and returning success on the client (consume on the server) happen on both
            // sides; only the server opens the menu.
            player.m_21011_(hand, true);
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }
        return InteractionResultHolder.m_19098_(stack);
    }
}
