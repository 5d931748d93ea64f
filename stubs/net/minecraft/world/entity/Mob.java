// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    protected final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // Goals are registered on both sides here, unlike Minecraft, which registers them only
        // when the level is not client side.
        m_8099_();
    }

    protected void m_8099_() {} // registerGoals
    public PathNavigation m_21573_() { return navigation; } // getNavigation
    public LivingEntity getTarget() { return target; } // getTarget
    public void setTarget(LivingEntity target) { this.target = target; } // setTarget
    public void m_21530_() { persistenceRequired = true; } // setPersistenceRequired
    public boolean m_8023_() { return false; } // requiresCustomPersistence
    public boolean m_6785_(double distance) { return true; } // removeWhenFarAway
    /**
     * Every mob despawns in peaceful here, unlike Minecraft, where Mob returns false and Monster
     * overrides it.
     */
    protected boolean m_8028_() { return true; } // shouldDespawnInPeaceful
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; } // mobInteract
    @Override public InteractionResult interact(Player player, InteractionHand hand) { return m_6071_(player, hand); } // interact
    /**
     * This deals only attack damage, unlike Minecraft, which also adds enchantment bonus and
     * knockback.
     */
    public boolean doHurtTarget(Entity target) { return target.m_6469_(new DamageSource(this), (float) getAttributeValue(Attributes.f_22281_)); } // doHurtTarget

    @Override
    public void m_8119_() { // tick: the server's AI step
        super.m_8119_();
        if (m_9236_().f_46443_ || !m_6084_()) return;
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
    }
}
