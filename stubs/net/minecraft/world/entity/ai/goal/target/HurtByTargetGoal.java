// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

// Targets the last attacker
public class HurtByTargetGoal extends TargetGoal {
    /**
     * The classes to ignore are dropped, unlike in the host.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) { super(mob); }
    @Override public boolean m_8036_() { LivingEntity a = mob.getLastHurtByMob(); return a != null && a.m_6084_() && a != mob.getTarget(); }
    @Override public void m_8056_() { mob.setTarget(mob.getLastHurtByMob()); }
}
