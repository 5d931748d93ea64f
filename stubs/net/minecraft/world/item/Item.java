// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;
    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
    @Override public Item asItem() { return this; }
    public int getMaxStackSize() { return maxStackSize; } // getMaxStackSize
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); } // use
    public InteractionResult m_6225_(UseOnContext ctx) { return InteractionResult.PASS; } // useOn

    // getPlayerPOVHitResult: march along the player's look from its eyes, up to 5 blocks, to the first block with a shape
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
        double yaw = Math.toRadians(player.m_146908_()), pitch = Math.toRadians(player.m_146909_());
        Vec3 look = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        Vec3 eye = player.getEyePosition();
        BlockPos last = BlockPos.containing(eye.f_82479_, eye.f_82480_, eye.f_82481_);
        for (double d = 0; d <= 5.0; d += 0.05) {
            Vec3 at = eye.m_82520_(look.f_82479_ * d, look.f_82480_ * d, look.f_82481_ * d);
            BlockPos pos = BlockPos.containing(at.f_82479_, at.f_82480_, at.f_82481_);
            Vec3 inBlock = at.m_82520_(-pos.m_123341_(), -pos.m_123342_(), -pos.m_123343_());
            // The fluid mode is ignored and the ray is sampled every 0.05 blocks, so fluids are
            // never hit and a shape thinner than a step can be missed, while the host traces the
            // ray exactly.
            if (level.m_8055_(pos).m_60808_(level, pos).m_83299_().stream().anyMatch(b -> b.contains(inBlock)))
                return new BlockHitResult(at, face(last, pos), pos, false);
            last = pos;
        }
        return BlockHitResult.miss(eye.m_82520_(look.f_82479_ * 5, look.f_82480_ * 5, look.f_82481_ * 5), Direction.UP, last);
    }

    private static Direction face(BlockPos from, BlockPos to) {
        for (Direction d : Direction.values())
            if (to.relative(d).equals(from)) return d;
        return Direction.UP;
    }

    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        private int maxStackSize = 64;
        public Properties m_41487_(int size) { maxStackSize = size; return this; } // stacksTo
    }
}
