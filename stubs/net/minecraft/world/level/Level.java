// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Instrument;
import net.minecraft.world.item.Instruments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements BlockGetter {
    public record PlayedSound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}

    public final boolean f_46443_; // isClientSide
    /**
     * This is seeded with 0, so every run draws the same numbers, while the host's level random is
     * not fixed.
     */
    public final Random random = new Random(0);
    public final List<PlayedSound> sounds = new ArrayList<>(); // what was played, in order
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private Difficulty difficulty = Difficulty.NORMAL;

    protected Level(boolean clientSide) {
        f_46443_ = clientSide;
        registryAccess.add(Registries.f_257010_).register(Instruments.f_220140_, new Instrument(SoundEvents.f_215702_.get(1)));
    }

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); } // getBlockState
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); } // getBlockEntity
    /**
     * The flags are ignored and any block entity at the position is dropped, with none of the
     * host's neighbour updates or block callbacks.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); blockEntities.remove(pos); return true; } // setBlock
    public void setBlockEntity(BlockEntity be) { blockEntities.put(be.getBlockPos(), be); } // setBlockEntity

    public boolean m_7967_(Entity e) { entities.put(e.m_19879_(), e); return true; } // addFreshEntity
    public Entity m_6815_(int id) { return entities.get(id); } // getEntity
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, Predicate<? super T> filter) { // getEntitiesOfClass
        return entities.values().stream().filter(type::isInstance).map(type::cast).filter(filter).toList();
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        // This only records the sound and ignores the excluded player, while the host sends it to
        // nearby players other than that one.
        sounds.add(new PlayedSound(sound, source, x, y, z, volume, pitch));
    }

    public Difficulty m_46791_() { return difficulty; } // getDifficulty
    public RegistryAccess m_9598_() { return registryAccess; } // registryAccess
}
