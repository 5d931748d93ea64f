/*
 * Registers two menu types whose client-side factories rebuild the menu from the extra data the
 * server sent when opening it. The runner menu reads an entity id and looks that entity up in the
 * player's level. The orders menu reads a flag that selects which hand's stack to edit.
 */
package com.jalrinix.createemployees.registry;

import com.jalrinix.createemployees.world.entity.RunnerEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "createemployees");

    public static final RegistryObject<MenuType<RunnerMenu>> RUNNER =
            MENUS.register("runner", () -> IForgeMenuType.create((windowId, inv, buf) -> {
                // Reads exactly one int, so the opening side must have written the entity id as a
                // single int.
                int entityId = buf.readInt();
                Level level = inv.f_35978_.m_9236_();
                Entity e = level.m_6815_(entityId);
                // Returns null when the id no longer resolves to a RunnerEntity, for example when
                // the runner is gone before the open data arrives.
                return (e instanceof RunnerEntity r) ? new RunnerMenu(windowId, inv, r) : null;
            }));

    public static final RegistryObject<MenuType<OrdersMenu>> ORDERS =
            MENUS.register("orders", () -> IForgeMenuType.create((windowId, inv, buf) -> {
                // true picks the m_21205_ stack and false the m_21206_ stack, and the flag is
                // passed on so OrdersMenu re-reads the same hand in m_6877_.
                boolean mainHand = buf.readBoolean();
                ItemStack stack = mainHand ? inv.f_35978_.m_21205_() : inv.f_35978_.m_21206_();
                return new OrdersMenu(windowId, inv, stack, mainHand);
            }));
}
