// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;
    private Vec3 deltaMovement = Vec3.ZERO;
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void m_5602_(Entity owner) { this.owner = owner; } // setOwner
    public Entity getOwner() { return owner; } // getOwner
    public Vec3 getDeltaMovement() { return deltaMovement; } // getDeltaMovement
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { // shoot
        Vec3 dir = new Vec3(x, y, z);
        // A zero direction gives NaN here, where the host's normalize gives a zero vector, and the
        // host also turns the projectile to face its motion.
        dir = dir.scale(1.0 / dir.length());
        double spread = 0.0075 * inaccuracy;
        dir = dir.m_82520_(m_9236_().random.nextGaussian() * spread, m_9236_().random.nextGaussian() * spread, m_9236_().random.nextGaussian() * spread);
        deltaMovement = dir.scale(velocity);
    }
    @Override protected void m_8097_() {}
    @Override protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {}
    @Override protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {}
}
