// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.server.packs.resources;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public interface ResourceProvider {
    Optional<Resource> m_213713_(ResourceLocation location); // getResource
}
