// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.phys;

public abstract class HitResult {
    public enum Type { MISS, BLOCK, ENTITY }

    protected final Vec3 location;
    protected HitResult(Vec3 location) { this.location = location; }
    public Vec3 getLocation() { return location; } // getLocation
    public abstract Type m_6662_(); // getType
}
