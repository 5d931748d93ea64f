// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Entity entity;
    private final Vec3 position;
    /**
     * Both are fixed at construction here; Minecraft's Camera takes no arguments and sets them in
     * setup each frame.
     */
    public Camera(Entity entity, Vec3 position) { this.entity = entity; this.position = position; }
    public Vec3 m_90583_() { return position; } // getPosition
    public Entity m_90592_() { return entity; } // getEntity
}
