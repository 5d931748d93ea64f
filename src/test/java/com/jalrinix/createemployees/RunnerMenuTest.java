/*
 * Checks the runner's inventory menu and how a runner persists. The runner helper places a new
 * runner at height 1 and adds it to the level, and PatrolTest and WorkTest reuse it. The tests
 * open the menu with an empty hand, shift-move items both ways, read the screen's draw calls,
 * check which items each slot accepts and when the menu stays valid, and compare a runner with one
 * loaded from its saved tag.
 */
package com.jalrinix.createemployees;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrinix.createemployees.client.screen.RunnerScreen;
import com.jalrinix.createemployees.registry.ModEntities;
import com.jalrinix.createemployees.registry.ModItems;
import com.jalrinix.createemployees.registry.RunnerMenu;
import com.jalrinix.createemployees.world.entity.RunnerEntity;
import example.World;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class RunnerMenuTest {
    static RunnerEntity runner(World w, double x, double z) {
        RunnerEntity r = ModEntities.RUNNER.get().m_20615_(w.level);
        r.m_7678_(x, 1, z, 0, 0);
        w.level.m_7967_(r);
        return r;
    }

    @Test
    void rightClickOpensTheRunnerScreenAndShiftClicksMoveItems() throws Exception {
        World w = new World();
        RunnerEntity r = runner(w, 2.5, 0.5);
        Inventory inv = w.player.m_150109_();
        ItemStack paper = new ItemStack(ModItems.ORDERS_PAPER.get());
        inv.f_35974_.set(9, paper);
        inv.f_35974_.set(10, new ItemStack(World.item("stone", new Item(new Item.Properties())), 7));
        w.interact(r, ItemStack.f_41583_);
        RunnerScreen screen = (RunnerScreen) Minecraft.m_91087_().screen;
        RunnerMenu menu = (RunnerMenu) w.player.f_36096_;
        assertSame(r, screen.getMenu().runner);
        // Menu indices 16 and 17 show inventory slots 9 and 10: the paper goes to the orders slot
        // and the 7 stone to the bag's first slot.
        menu.m_7648_(w.player, 16);
        menu.m_7648_(w.player, 17);
        assertEquals(ModItems.ORDERS_PAPER.get(), r.getOrders().getStackInSlot(0).m_41720_());
        assertEquals(7, r.getBag().getStackInSlot(0).m_41613_());
        // Shift-moving menu indices 0 and 1 back puts the paper in inventory slot 8 and the stone
        // in slot 7.
        menu.m_7648_(w.player, 0);
        menu.m_7648_(w.player, 1);
        assertEquals(ModItems.ORDERS_PAPER.get(), inv.f_35974_.get(8).m_41720_());
        assertEquals(7, inv.f_35974_.get(7).m_41613_());

        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0);
        // The screen draws the dispenser background at 125,37 and seven grey 16-pixel fills, one
        // of them from 259,72 to 275,88 with the Orders label just below it.
        assertTrue(g.draws.contains("blit minecraft:textures/gui/container/dispenser.png 125,37 176x166"));
        assertEquals(7, g.draws.stream().filter(d -> d.startsWith("fill") && d.endsWith("FF8B8B8B")).count());
        assertTrue(g.draws.contains("fill 259,72 275,88 FF8B8B8B"));
        assertTrue(g.draws.contains("text \"Orders\" 250,92"));
    }

    @Test
    void slotRulesAndValidity() throws Exception {
        World w = new World();
        RunnerEntity r = runner(w, 0.5, 5.5);
        RunnerMenu menu = new RunnerMenu(1, w.player.m_150109_(), r);
        ItemStack helmet = new ItemStack(World.item("iron_helmet", new ArmorItem(ArmorItem.Type.HELMET, new Item.Properties())));
        ItemStack chestplate = new ItemStack(World.item("iron_chestplate", new ArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties())));
        ItemStack elytra = new ItemStack(World.item("elytra", new ElytraItem(new Item.Properties())));
        // Slot 10 takes a helmet but not a chestplate; slot 11 takes a chestplate or an elytra;
        // slot 13 refuses a helmet; slot 0 takes the paper but not a helmet; slot 14 takes an
        // elytra.
        assertEquals(List.of(true, false, true, true, false, false, true, true),
                List.of(menu.f_38839_.get(10).m_5857_(helmet), menu.f_38839_.get(10).m_5857_(chestplate), menu.f_38839_.get(11).m_5857_(chestplate),
                        menu.f_38839_.get(11).m_5857_(elytra), menu.f_38839_.get(13).m_5857_(helmet), menu.f_38839_.get(0).m_5857_(helmet),
                        menu.f_38839_.get(0).m_5857_(new ItemStack(ModItems.ORDERS_PAPER.get())), menu.f_38839_.get(14).m_5857_(elytra)));
        // Setting slot 10 equips the runner's head, so the armor slots write through to the
        // entity.
        menu.f_38839_.get(10).m_5852_(helmet);
        assertSame(helmet.m_41720_(), r.m_6844_(net.minecraft.world.entity.EquipmentSlot.HEAD).m_41720_());

        // The menu stops being valid when the player stands 9 blocks away or the runner takes 30
        // damage against its 20 max health.
        assertTrue(menu.m_6875_(w.player));
        w.player.m_6034_(0.5, 1, 14.5);
        assertFalse(menu.m_6875_(w.player));
        w.player.m_6034_(0.5, 1, 0.5);
        r.m_6469_(new DamageSource(null), 30);
        assertFalse(menu.m_6875_(w.player));
    }

    @Test
    void aRunnerComesBackTheSameAfterSaveAndLoad() throws Exception {
        World w = new World();
        RunnerEntity r = runner(w, 0.5, 2.5);
        ItemStack wand = new ItemStack(ModItems.ASSIGNMENT_WAND.get());
        w.clickBlock(w.chest(3, 3), wand, true);
        w.clickBlock(w.chest(-3, 3), wand, false);
        // Using the marked wand on the runner assigns it, so the copy is expected to be active.
        w.interact(r, wand);
        r.getBag().setStackInSlot(4, new ItemStack(Items.f_42497_, 9));
        r.getOrders().setStackInSlot(0, new ItemStack(ModItems.ORDERS_PAPER.get()));
        r.setRobot(true);
        r.setSkinKey("pink");
        // The tag must carry the marks, mode, active flag, bag, orders, skin and robot flag, and
        // the copy is compared on each.
        CompoundTag tag = r.saveWithoutId(new CompoundTag());

        RunnerEntity copy = ModEntities.RUNNER.get().m_20615_(w.level);
        copy.load(tag);
        assertEquals(List.of(r.getSrcPos(), r.getDstPos(), r.getMode(), true, "pink", true),
                List.of(copy.getSrcPos(), copy.getDstPos(), copy.getMode(), copy.isActive(), copy.getSkinKey(), copy.isRobot()));
        assertEquals(9, copy.getBag().getStackInSlot(4).m_41613_());
        assertEquals(ModItems.ORDERS_PAPER.get(), copy.getOrders().getStackInSlot(0).m_41720_());
    }
}
