/*
 * Declares the runner entity type in a deferred registry and supplies its attribute defaults.
 * register must be given the mod event bus. It attaches the registry and adds a listener for
 * EntityAttributeCreationEvent. In that listener, onAttributes builds one attribute set and binds
 * it to the RUNNER type, which must already exist when the event fires.
 */
package com.jalrinix.createemployees.registry;

import com.jalrinix.createemployees.world.entity.RunnerEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "createemployees");

    /**
     * The type is built lazily when the registry fires, from RunnerEntity::new in
     * MobCategory.CREATURE, with builder arguments 0.6 by 1.8, 64 and 3.
     */
    public static final RegistryObject<EntityType<RunnerEntity>> RUNNER =
            ENTITIES.register("runner", () ->
                    EntityType.Builder.m_20704_(RunnerEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6F, 1.8F)
                            .m_20702_(64)
                            .m_20717_(3)
                            .m_20712_("runner")
            );

    public static void register(IEventBus bus) {
        // Without this line the supplier above never runs and RUNNER.get() has nothing to return.
        ENTITIES.register(bus);
        // Attributes must be registered via EntityAttributeCreationEvent
        bus.addListener(ModEntities::onAttributes);
    }

    /**
     * Builds one attribute set with ten fixed base values, including Forge's gravity (0.08) and
     * swim speed (1.0) attributes. RUNNER.get() can be called here because this event is
     * dispatched after entity types are registered.
     */
    private static void onAttributes(EntityAttributeCreationEvent e) {
        AttributeSupplier attrs = AttributeSupplier.m_22244_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_, 24.0)
                .m_22268_(Attributes.f_22284_, 0.0)
                .m_22268_(Attributes.f_22285_, 0.0)
                .m_22268_(Attributes.f_22278_, 0.0)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22282_, 0.5)
                .m_22268_(ForgeMod.ENTITY_GRAVITY.get(), 0.08)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), 1.0)
                .m_22265_();
        e.put(RUNNER.get(), attrs);
    }
}
