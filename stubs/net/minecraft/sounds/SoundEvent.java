// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
    public ResourceLocation getLocation() { return location; } // getLocation
}
