// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Instruments {
    public static final ResourceKey<Instrument> f_220140_ = ResourceKey.create(Registries.f_257010_, new ResourceLocation("sing_goat_horn")); // SING_GOAT_HORN
}
