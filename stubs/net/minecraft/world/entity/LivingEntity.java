// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type).createInstances();
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute a) { return attributes.get(a); } // getAttribute
    public double getAttributeValue(Attribute a) { AttributeInstance i = m_21051_(a); return i == null ? a.getDefaultValue() : i.getValue(); } // getAttributeValue
    public float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); } // getMaxHealth
    public float getHealth() { return health; } // getHealth
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); } // setHealth
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; } // getLastHurtByMob

    @Override
    public boolean m_6469_(DamageSource src, float amount) { // hurt
        if (m_6673_(src) || !m_6084_()) return false;
        if (src.getEntity() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        m_21153_(health - amount);
        // Removal follows at once when health reaches zero, unlike Minecraft, where the entity
        // dies first and is removed after its death ticks.
        if (health <= 0) discard();
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); } // getItemBySlot
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); } // setItemSlot
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); } // getItemInHand
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); } // setItemInHand
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); } // getMainHandItem
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); } // getOffhandItem
    public void m_21011_(InteractionHand hand, boolean updateSelf) {} // swing (an animation)

    @Override protected void m_8097_() {} // defineSynchedData
    /**
     * Only health is saved, and as a double, unlike Minecraft, which saves it as a float beside
     * attributes, effects and more.
     */
    @Override public void m_7380_(CompoundTag tag) { tag.putDouble("Health", health); } // addAdditionalSaveData
    @Override public void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) m_21153_((float) tag.getDouble("Health")); } // readAdditionalSaveData
}
