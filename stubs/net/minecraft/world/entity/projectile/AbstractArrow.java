// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// Gets its motion from shoot and does not fly
public class AbstractArrow extends Projectile {
    public AbstractArrow(Level level, LivingEntity shooter) {
        super(EntityType.ARROW, level);
        m_6034_(shooter.m_20185_(), shooter.getEyePosition().f_82480_ - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }
}
