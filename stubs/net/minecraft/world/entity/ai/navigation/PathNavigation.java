// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

// Walks in a straight line toward its target at movement speed x speed modifier per tick
public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private Entity targetEntity;
    private double speedModifier;
    private float maxVisitedNodesMultiplier = 1.0F;
    public PathNavigation(Mob mob) { this.mob = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) { target = new Vec3(x, y, z); targetEntity = null; speedModifier = speed; return true; } // moveTo
    public boolean moveTo(Entity entity, double speed) { m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); targetEntity = entity; return true; } // moveTo
    public boolean m_26571_() { return target == null; } // isDone
    public void m_26573_() { target = null; targetEntity = null; } // stop
    public void m_26529_(float f) { maxVisitedNodesMultiplier = f; } // setMaxVisitedNodesMultiplier

    public void tick() {
        if (target == null) return;
        if (targetEntity != null) target = targetEntity.m_20182_();
        Vec3 d = target.m_82546_(mob.m_20182_());
        double dist = d.length(), step = mob.getAttributeValue(Attributes.f_22279_) * speedModifier;
        // No path is computed: the mob is set straight along the line, through any blocks, unlike
        // the host's pathfinding and move control.
        Vec3 to = dist <= step ? target : mob.m_20182_().m_82520_(d.f_82479_ * step / dist, d.f_82480_ * step / dist, d.f_82481_ * step / dist);
        mob.m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        if (dist <= step) m_26573_();
    }
}
