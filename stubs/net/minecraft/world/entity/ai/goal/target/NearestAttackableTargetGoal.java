// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

// Targets the nearest living entity of its class within follow range
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private LivingEntity found;
    /**
     * mustSee is ignored, so targets are found without line of sight.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { super(mob); this.targetType = targetType; }
    @Override
    public boolean m_8036_() {
        double range = getFollowDistance();
        found = mob.m_9236_().getEntitiesOfClass(targetType, e -> e != mob && e.m_6084_() && mob.m_20270_(e) <= range).stream()
                .min(Comparator.comparingDouble(e -> mob.m_20238_(e.m_20182_()))).orElse(null);
        return found != null;
    }
    @Override public void m_8056_() { mob.setTarget(found); }
}
