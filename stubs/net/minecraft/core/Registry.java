// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new HashMap<>();
    /**
     * A repeated key overwrites here; Minecraft's registry rejects duplicates.
     */
    public void register(ResourceKey<T> key, T value) { holders.put(key, new Holder.Reference<>(value)); }
    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) { return Optional.ofNullable(holders.get(key)); } // getHolder
}
