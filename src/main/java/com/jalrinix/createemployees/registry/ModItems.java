/*
 * Declares the mod's four items in a deferred item registry under the "createemployees" namespace.
 * Each supplier creates its item only when the registry fires, so register must be called with the
 * mod event bus. The event handlers and OrdersMenu recognise these items by class
 * (AssignmentWandItem, OrdersPaperItem), not through these registry objects.
 */
package com.jalrinix.createemployees.registry;

import com.jalrinix.createemployees.content.AssignmentWandItem;
import com.jalrinix.createemployees.content.OrdersPaperItem;
import com.jalrinix.createemployees.content.RecruitmentHornItem;
import com.jalrinix.createemployees.content.RunnerRobotKitItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "createemployees");

    /**
     * The wand, orders paper and horn are each built with 1 passed to m_41487_.
     */
    public static final RegistryObject<Item> ASSIGNMENT_WAND =
            ITEMS.register("assignment_wand", () -> new AssignmentWandItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> ORDERS_PAPER =
            ITEMS.register("orders_paper", () -> new OrdersPaperItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> RECRUITMENT_HORN =
            ITEMS.register("recruitment_horn", () -> new RecruitmentHornItem(new Item.Properties().m_41487_(1)));

    /**
     * Only the kit gets 16 here, where the other three items get 1.
     */
    public static final RegistryObject<Item> RUNNER_ROBOT_KIT =
            ITEMS.register("runner_robot_kit", () -> new RunnerRobotKitItem(new Item.Properties().m_41487_(16)));

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
