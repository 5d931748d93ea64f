// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Instrument;

public class Registries {
    public static final ResourceKey<Registry<Instrument>> f_257010_ = new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation("instrument")); // INSTRUMENT
}
