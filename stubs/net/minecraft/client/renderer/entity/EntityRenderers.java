// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); } // register
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> create(EntityType<T> type) { // builds the renderer with a plain context
        EntityRendererProvider<T> p = (EntityRendererProvider<T>) PROVIDERS.get(type);
        // An unregistered type gives null here; Minecraft's EntityRenderers builds all registered
        // renderers together instead.
        return p == null ? null : p.create(new EntityRendererProvider.Context());
    }
}
