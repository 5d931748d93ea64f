package com.jalrinix.createemployees;

import com.jalrinix.createemployees.client.RunnerRenderer;
import com.jalrinix.createemployees.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = CreateEmployees.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreateEmployeesClient {
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers e) {
        e.registerEntityRenderer(ModEntities.RUNNER.get(), RunnerRenderer::new);
    }
}
