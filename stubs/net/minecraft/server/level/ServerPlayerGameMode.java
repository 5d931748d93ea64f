// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

// The player's right-clicks, as the game handles them
public class ServerPlayerGameMode {
    // on a block: the Forge event, then the block's use (not while sneaking with an item), then the item's useOn
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos());
        if (MinecraftForge.EVENT_BUS.post(event)) return InteractionResult.PASS;
        if (event.getUseBlock() != Event.Result.DENY && !(player.m_6144_() && !stack.m_41619_())) {
            InteractionResult r = level.m_8055_(hit.getBlockPos()).m_60664_(level, player, hand, hit);
            if (r.m_19077_()) return r;
        }
        if (event.getUseItem() == Event.Result.DENY || stack.m_41619_()) return InteractionResult.PASS;
        return stack.m_41661_(new UseOnContext(player, hand, hit));
    }

    // in the air: the item's use; what it hands back goes into the hand
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        InteractionResultHolder<ItemStack> r = stack.m_41720_().m_7203_(level, player, hand);
        if (r.getObject() != stack) player.m_21008_(hand, r.getObject());
        return r.getResult();
    }
}
