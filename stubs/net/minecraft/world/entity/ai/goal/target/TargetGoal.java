// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected TargetGoal(Mob mob) { this.mob = mob; m_7021_(EnumSet.of(Flag.TARGET)); }
    protected double getFollowDistance() { return mob.getAttributeValue(Attributes.f_22277_); } // getFollowDistance
    @Override
    public boolean m_8045_() {
        LivingEntity t = mob.getTarget();
        // The host also checks teams and sight here, but this stub keeps the target by life and
        // range only.
        return t != null && t.m_6084_() && mob.m_20270_(t) <= getFollowDistance();
    }
    @Override public void m_8041_() { mob.setTarget(null); }
}
