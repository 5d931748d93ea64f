// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

// Walks to the target and hits it within reach, with a cooldown
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private int ticksUntilNextAttack;
    /**
     * followingTargetEvenIfNotSeen is ignored here, so the goal never needs sight of the target,
     * unlike the host.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob; this.speedModifier = speed;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    @Override public boolean m_8036_() { LivingEntity t = mob.getTarget(); return t != null && t.m_6084_(); }
    @Override public void m_8056_() { mob.m_21573_().moveTo(mob.getTarget(), speedModifier); ticksUntilNextAttack = 0; }
    @Override public void m_8041_() { mob.m_21573_().m_26573_(); }
    @Override
    public void m_8037_() {
        LivingEntity t = mob.getTarget();
        if (t == null) return;
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        double reach = mob.getBbWidth() * 2.0F * mob.getBbWidth() * 2.0F + t.getBbWidth();
        if (mob.m_20238_(t.m_20182_()) > reach) mob.m_21573_().moveTo(t, speedModifier);
        else if (ticksUntilNextAttack == 0) { ticksUntilNextAttack = 20; mob.doHurtTarget(t); }
    }
}
