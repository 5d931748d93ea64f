// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.sounds;

import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12382_ = new SoundEvent(new ResourceLocation("entity.skeleton.shoot")); // SKELETON_SHOOT
    public static final List<Holder.Reference<SoundEvent>> f_215702_ = IntStream.range(0, 8) // GOAT_HORN_SOUND_VARIANTS
            .mapToObj(i -> new Holder.Reference<>(new SoundEvent(new ResourceLocation("item.goat_horn.sound." + i)))).toList();
}
