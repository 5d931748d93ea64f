// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    public abstract static class BlockStateBase {
        private final Block block;
        protected BlockStateBase(Block block) { this.block = block; }
        public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return block.getShape((BlockState) this, level, pos); } // getShape
        /**
         * This uses the outline shape, whereas in the host the collision shape can differ and is
         * empty for blocks without collision.
         */
        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return m_60808_(level, pos); } // getCollisionShape
        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { // use
            return block.use((BlockState) this, level, hit.getBlockPos(), player, hand, hit);
        }
    }
}
