// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

// Calls performRangedAttack every attackInterval ticks while the target is within the radius, else walks to it
public class RangedBowAttackGoal<T extends Mob & RangedAttackMob> extends Goal {
    private final T mob;
    private final double speedModifier;
    private final int attackInterval;
    private final float attackRadiusSqr;
    private int attackTime;
    public RangedBowAttackGoal(T mob, double speed, int attackInterval, float radius) {
        this.mob = mob; this.speedModifier = speed; this.attackInterval = attackInterval; this.attackRadiusSqr = radius * radius;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    /**
     * The host goal also requires the mob to hold a bow, but this stub starts for any live target
     * and fires without drawing one.
     */
    @Override public boolean m_8036_() { LivingEntity t = mob.getTarget(); return t != null && t.m_6084_(); }
    @Override public void m_8056_() { attackTime = attackInterval; }
    @Override public void m_8041_() { mob.m_21573_().m_26573_(); }
    @Override
    public void m_8037_() {
        LivingEntity t = mob.getTarget();
        if (t == null) return;
        if (mob.m_20238_(t.m_20182_()) > attackRadiusSqr) { mob.m_21573_().moveTo(t, speedModifier); return; }
        mob.m_21573_().m_26573_();
        if (--attackTime <= 0) { mob.m_6504_(t, 1.0F); attackTime = attackInterval; }
    }
}
