/*
 * Checks that the mod registers four items, the runner type with its base attributes, a screen for
 * each of its two menus, the runner renderer and the orders packet on its channel. The World is
 * built before any registry lookup below.
 */
package com.jalrinix.createemployees;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrinix.createemployees.client.RunnerRenderer;
import com.jalrinix.createemployees.network.OrdersUpdatePacket;
import com.jalrinix.createemployees.registry.ModEntities;
import com.jalrinix.createemployees.registry.ModMenus;
import com.jalrinix.createemployees.world.entity.RunnerEntity;
import example.World;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void theHostLoadsTheModAndFindsWhatItRegisters() throws Exception {
        World w = new World();
        // Only the robot kit stacks, up to 16; the wand, the paper and the horn stack to 1, so
        // each one carries its own tag.
        assertEquals(List.of(1, 1, 1, 16), Stream.of("assignment_wand", "orders_paper", "recruitment_horn", "runner_robot_kit")
                .map(n -> ForgeRegistries.ITEMS.getValue(new ResourceLocation("createemployees", n)).getMaxStackSize()).toList());
        RunnerEntity runner = ModEntities.RUNNER.get().m_20615_(w.level);
        assertEquals(20.0F, runner.m_21233_());
        // LoadTest reads this value as the base of 0.3, which PatrolTest sees raised or lowered
        // for each behaviour.
        assertEquals(0.3, runner.getAttributeValue(Attributes.f_22279_));
        assertNotNull(MenuScreens.getConstructor(ModMenus.RUNNER.get()));
        assertNotNull(MenuScreens.getConstructor(ModMenus.ORDERS.get()));
        assertInstanceOf(RunnerRenderer.class, EntityRenderers.create(ModEntities.RUNNER.get()));
        assertTrue(OrdersUpdatePacket.CHANNEL.getMessageIds().containsKey(OrdersUpdatePacket.class));
    }
}
