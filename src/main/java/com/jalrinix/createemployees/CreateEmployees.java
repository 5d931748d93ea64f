/*
 * Entry point of the mod. The constructor registers items, entities and menus on the mod event bus
 * and hooks common setup, which queues registration of the orders packet. A client-only nested
 * subscriber links each menu type to its screen and gives the runner entity its renderer.
 * HAS_CREATE is read once when the class loads and is only logged here.
 */
package com.jalrinix.createemployees;

import com.jalrinix.createemployees.client.RunnerRenderer;
import com.jalrinix.createemployees.client.screen.OrdersScreen;
import com.jalrinix.createemployees.client.screen.RunnerScreen;
import com.jalrinix.createemployees.network.OrdersUpdatePacket;
import com.jalrinix.createemployees.registry.ModEntities;
import com.jalrinix.createemployees.registry.ModItems;
import com.jalrinix.createemployees.registry.ModMenus;
import com.jalrinix.createemployees.registry.OrdersMenu;
import com.jalrinix.createemployees.registry.RunnerMenu;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(CreateEmployees.MODID)
public class CreateEmployees {
    public static final String MODID = "createemployees";
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Evaluated during static initialisation, so the answer reflects the mod list at the moment
     * this class is first loaded.
     */
    public static final boolean HAS_CREATE = ModList.get().isLoaded("create");

    public CreateEmployees() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modBus);
        ModEntities.register(modBus);

        // Menus are shared (client screens are registered in client-only subscriber below)
        ModMenus.MENUS.register(modBus);

        modBus.addListener(this::commonSetup);

        LOGGER.info("[CreateEmployees] Create present: {}", HAS_CREATE);
    }

    private void commonSetup(FMLCommonSetupEvent e) {
        // enqueueWork defers the packet registration to the main thread instead of running it
        // inside the parallel setup dispatch.
        e.enqueueWork(OrdersUpdatePacket::register);
    }

    /** Client-only wiring (entity renderer + menu screens) */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class ClientOnlyEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent e) {
            // Both bindings run as queued work on the main thread, after menu registration has
            // made ModMenus.RUNNER and ModMenus.ORDERS resolvable through get().
            e.enqueueWork(() -> {
                // The lambdas give m_96206_ a constructor for each menu type, so opening a
                // RunnerMenu or OrdersMenu produces the matching screen wrapping the same menu,
                // inventory and title.
                MenuScreens.m_96206_(ModMenus.RUNNER.get(),
                        (RunnerMenu m, Inventory inv, Component t) -> new RunnerScreen(m, inv, t));
                MenuScreens.m_96206_(ModMenus.ORDERS.get(),
                        (OrdersMenu m, Inventory inv, Component t) -> new OrdersScreen(m, inv, t));
            });
        }

        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers e) {
            // RunnerRenderer::new matches the provider shape, so the renderer is built from the
            // context the event supplies.
            e.registerEntityRenderer(ModEntities.RUNNER.get(), RunnerRenderer::new);
        }
    }
}
