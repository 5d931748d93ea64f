/*
 * Drives the Orders screen the way a player would: widgets are found by their label and clicked
 * one pixel inside, and text fields are emptied with backspace and then retyped one character at a
 * time. The tests check what Apply and closing write into the paper's createemployees:orders tag
 * and that reopening shows the saved values. They also check that the tag reaches the paper after
 * it has moved, that large travel coordinates reach the client whole, and when using the paper
 * opens the screen at all.
 */
package com.jalrinix.createemployees;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrinix.createemployees.client.screen.OrdersScreen;
import com.jalrinix.createemployees.registry.ModItems;
import com.jalrinix.createemployees.registry.OrdersMenu;
import example.World;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class OrdersTest {
    static AbstractWidget widget(String label) {
        // Throws if the open screen has no widget with that label, so a wrong label fails the test
        // at once.
        return Minecraft.m_91087_().screen.children().stream().filter(b -> b.getMessage().getString().equals(label)).findFirst().orElseThrow();
    }
    static void click(String label) { AbstractWidget b = widget(label); Minecraft.m_91087_().screen.mouseClicked(b.getX() + 1, b.getY() + 1, 0); }
    static void type(String field, String text) {
        Screen s = Minecraft.m_91087_().screen;
        click(field);
        // Backspace is pressed until keyPressed returns false, which empties the field before the
        // new text is typed.
        while (s.keyPressed(EditBox.KEY_BACKSPACE, 0, 0)) {}
        for (char c : text.toCharArray()) s.charTyped(c, 0);
    }
    static CompoundTag orders(ItemStack paper) { return paper.m_41737_("createemployees:orders"); }

    @Test
    void theScreenSetsThePapersOrdersAndShowsThemAgain() throws Exception {
        World w = new World();
        ItemStack paper = new ItemStack(ModItems.ORDERS_PAPER.get());
        // These two stacks become the filter entries once they are shift-moved into the menu
        // below.
        w.player.m_150109_().f_35974_.set(9, new ItemStack(Items.f_42412_, 5));
        w.player.m_150109_().f_35974_.set(10, new ItemStack(Items.f_42497_, 2));
        w.use(paper, true);
        assertInstanceOf(OrdersScreen.class, Minecraft.m_91087_().screen);
        click("Travel");
        type("X", "12"); type("Y", "64"); type("Z", "-7");
        // Apply sends the travel point while Travel is still chosen; Guard is picked afterwards,
        // and Accept followed by Deny leaves FilterWhitelist false.
        click("Apply");
        click("Guard");
        click("Accept");
        click("Deny");
        OrdersMenu server = (OrdersMenu) w.player.f_36096_;
        // Each shift-move puts one item into the filter, so slot 9 drops from 5 to 4.
        server.m_7648_(w.player, 9);
        server.m_7648_(w.player, 10);
        assertEquals(4, w.player.m_150109_().f_35974_.get(9).m_41613_());
        Minecraft.m_91087_().screen.m_7379_();
        // Closing the screen also clears the player's open menu.
        assertNull(w.player.f_36096_);

        CompoundTag tag = orders(paper);
        // Guard stores Behavior 1, the same value that PatrolTest's guard papers use.
        assertEquals(1, tag.m_128451_("Behavior"));
        assertFalse(tag.m_128471_("FilterWhitelist"));
        assertTrue(tag.m_128471_("FilterEnabled"));
        // The travel point survives even though Guard replaced Travel before closing.
        assertArrayEquals(new int[]{12, 64, -7}, new int[]{tag.m_128451_("TravelX"), tag.m_128451_("TravelY"), tag.m_128451_("TravelZ")});
        assertEquals(Items.f_42412_, ItemStack.m_41712_(tag.m_128437_("FilterItems", 10).m_128728_(0)).m_41720_());
        assertEquals(Items.f_42497_, ItemStack.m_41712_(tag.m_128437_("FilterItems", 10).m_128728_(1)).m_41720_());

        // Reopening reads the tag back: the Guard, Accept and Deny states, the text 12 in X with
        // its field flagged differently now that Travel is not chosen, and the second filter item
        // in slot 1.
        w.use(paper, true);
        assertFalse(widget("Guard").f_93623_);
        assertTrue(widget("Accept").f_93623_ && !widget("Deny").f_93623_);
        assertEquals("12", ((EditBox) widget("X")).m_94155_());
        assertFalse(widget("X").f_93624_);
        assertEquals(Items.f_42497_, ((OrdersScreen) Minecraft.m_91087_().screen).getMenu().f_38839_.get(1).m_7993_().m_41720_());
    }

    @Test
    void closingAfterThePaperLeftTheHeldSlotWritesOnlyThePaper() throws Exception {
        // The paper leaves the held slot for slot 20 and a dye takes its place before closing; the
        // orders must still reach the paper and the dye must stay without a tag.
        World w = new World();
        ItemStack paper = new ItemStack(ModItems.ORDERS_PAPER.get()), dye = new ItemStack(Items.f_42497_, 2);
        var items = w.player.m_150109_().f_35974_;
        items.set(9, dye);
        w.use(paper, true);
        click("Work");
        w.player.f_36096_.m_7648_(w.player, 9);
        items.set(w.player.m_150109_().selected, dye);
        items.set(20, paper);
        Minecraft.m_91087_().screen.m_7379_();
        assertNull(dye.m_41783_());
        assertEquals(Items.f_42497_, ItemStack.m_41712_(orders(paper).m_128437_("FilterItems", 10).m_128728_(0)).m_41720_());
    }

    @Test
    void travelCoordinatesPastSixteenBitsReachTheClientWhole() throws Exception {
        // 40000 does not fit in 16 bits, so it shows whether the values reach the client whole;
        // the resize runs init again, and the fields must be rebuilt from the full values.
        World w = new World();
        ItemStack paper = new ItemStack(ModItems.ORDERS_PAPER.get());
        paper.m_41698_("createemployees:orders").m_128405_("TravelX", 40000);
        paper.m_41698_("createemployees:orders").m_128405_("TravelZ", -40000);
        w.use(paper, true);
        Minecraft mc = Minecraft.m_91087_();
        mc.screen.init(mc, Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT); // the window is resized
        assertEquals("40000", ((EditBox) widget("X")).m_94155_());
        click("Apply");
        assertEquals(-40000, orders(paper).m_128451_("TravelZ"));
    }

    @Test
    void openingFieldsWandMarksAndShiftClicks() throws Exception {
        World w = new World();
        ItemStack paper = new ItemStack(ModItems.ORDERS_PAPER.get());
        // Looking straight down while sneaking, or standing level without sneaking, the paper
        // passes and no screen opens.
        w.player.m_146926_(90);
        assertEquals(InteractionResult.PASS, w.use(paper, true));
        w.player.m_146926_(0);
        assertEquals(InteractionResult.PASS, w.use(paper, false));
        assertNull(Minecraft.m_91087_().screen);

        ItemStack wand = new ItemStack(ModItems.ASSIGNMENT_WAND.get());
        w.clickBlock(w.chest(4, 4), wand, true);
        w.clickBlock(w.chest(-4, 4), wand, false);
        // A marked wand anywhere in the inventory has its marks copied into the paper as WandSrc
        // and WandDst.
        w.player.m_150109_().f_35974_.set(20, wand);
        w.player.m_150109_().f_35974_.set(30, new ItemStack(Items.f_42412_, 3));
        w.use(paper, true);
        click("Travel");
        type("X", "5");
        // Y given as abc cannot be parsed and ends up 0, while X keeps 5.
        type("Y", "abc");
        click("Apply");
        OrdersMenu server = (OrdersMenu) w.player.f_36096_;
        assertEquals(5, server.getTx());
        assertEquals(0, server.getTy());
        CompoundTag tag = orders(paper);
        assertEquals(4, tag.m_128469_("WandSrc").m_128451_("X"));
        assertEquals(-4, tag.m_128469_("WandDst").m_128451_("X"));

        // Shift-moving slot 30 sets filter slot 0 to that item, and shift-moving filter slot 0
        // clears it; the inventory still holds all 3 afterwards.
        server.m_7648_(w.player, 30);
        assertEquals(Items.f_42412_, server.f_38839_.get(0).m_7993_().m_41720_());
        server.m_7648_(w.player, 0);
        assertFalse(server.f_38839_.get(0).m_6657_());
        assertEquals(3, w.player.m_150109_().f_35974_.get(30).m_41613_());
    }
}
