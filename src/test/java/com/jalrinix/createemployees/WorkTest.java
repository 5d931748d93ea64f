/*
 * Checks the work a runner does from its orders: moving items that pass the filter from source to
 * destination, using a block on a schedule when only a source is marked, and being assigned or
 * switched off with the wand. The paper and list helpers build an orders tag key by key, and
 * PatrolTest reuses them. OrdersUtil.matches is called directly against each kind of filter.
 */
package com.jalrinix.createemployees;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrinix.createemployees.registry.ModItems;
import com.jalrinix.createemployees.util.OrdersUtil;
import com.jalrinix.createemployees.world.entity.RunnerEntity;
import example.World;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class WorkTest {
    /**
     * The two kinds of stack used here; in the move test only the item of ARROWS is on the
     * whitelist.
     */
    static final ItemStack ARROWS = new ItemStack(Items.f_42412_, 20), DYE = new ItemStack(Items.f_42497_, 5);

    /** A paper whose orders tag holds the given behaviour (or none), marks and filter. */
    static ItemStack paper(Integer behavior, BlockPos src, BlockPos dst, Boolean whitelist, Item... filter) {
        ItemStack paper = new ItemStack(ModItems.ORDERS_PAPER.get());
        CompoundTag o = paper.m_41698_("createemployees:orders");
        if (behavior != null) o.m_128405_("Behavior", behavior);
        if (src != null) o.m_128365_("WandSrc", NbtUtils.m_129224_(src));
        if (dst != null) o.m_128365_("WandDst", NbtUtils.m_129224_(dst));
        if (whitelist != null) o.m_128379_("FilterWhitelist", whitelist);
        if (filter.length > 0) o.m_128365_("FilterItems", list(filter));
        return paper;
    }
    static ListTag list(Item... items) {
        ListTag l = new ListTag();
        // Each item is stored as the saved tag of a one-item stack, the form that FilterItems
        // holds.
        for (Item i : items) l.add(new ItemStack(i).m_41739_(new CompoundTag()));
        return l;
    }

    @Test
    void aRunnerMovesWhatPassesItsPaperFromSourceToDestination() throws Exception {
        World w = new World();
        BlockPos a = w.chest(4, 4, ARROWS.m_41777_(), DYE.m_41777_()), b = w.chest(-4, 4);
        RunnerEntity r = RunnerMenuTest.runner(w, 0.5, 0.5);
        // A null behaviour with both marks still gives MOVE_ITEMS, and the whitelist leaves DYE in
        // the source.
        r.getOrders().setStackInSlot(0, paper(null, a, b, true, Items.f_42412_));
        w.tick(400);
        assertEquals(RunnerEntity.Mode.MOVE_ITEMS, r.getMode());
        assertEquals(List.of("5 minecraft:red_dye"), w.contents(a));
        assertEquals(List.of("20 minecraft:arrow"), w.contents(b));
    }

    @Test
    void theFilterRules() throws Exception {
        new World();
        Item stone = World.item("stone", new Item(new Item.Properties()));
        ResourceLocation filterId = new ResourceLocation("create", "filter");
        // The create:filter item is registered only if it is absent, so the tests can run in any
        // order.
        if (ForgeRegistries.ITEMS.getValue(filterId) == null) ForgeRegistries.ITEMS.register(filterId, new Item(new Item.Properties()));
        ItemStack createFilter = new ItemStack(ForgeRegistries.ITEMS.getValue(filterId)), emptyCreateFilter = createFilter.m_41777_();
        createFilter.m_41784_().m_128365_("items", list(Items.f_42412_));
        ItemStack disabled = paper(null, null, null, true, Items.f_42412_);
        disabled.m_41737_("createemployees:orders").m_128379_("FilterEnabled", false);
        List<ItemStack> orders = List.of(ItemStack.f_41583_, disabled, paper(null, null, null, true), paper(null, null, null, true, Items.f_42412_),
                paper(null, null, null, false, Items.f_42412_), createFilter, emptyCreateFilter, new ItemStack(stone));
        // Against DYE, empty orders, a disabled filter and an empty whitelist pass; a whitelist of
        // the ARROWS item fails, a blacklist of it passes, a create filter listing it fails, and
        // an empty filter or an unrelated item passes.
        assertEquals(List.of(true, true, true, false, true, false, true, true), orders.stream().map(o -> OrdersUtil.matches(DYE, o)).toList());
        // ARROWS fails only the blacklist, so the create filter's items list works like a
        // whitelist.
        assertEquals(List.of(true, true, true, true, false, true, true, true), orders.stream().map(o -> OrdersUtil.matches(ARROWS, o)).toList());
        // An empty stack is refused even when the orders are empty.
        assertFalse(OrdersUtil.matches(ItemStack.f_41583_, ItemStack.f_41583_));
    }

    @Test
    void aRunnerWithOnlyASourceUsesTheBlockEveryTwentyTicks() throws Exception {
        World w = new World();
        BlockPos lever = w.lever(5, 0);
        RunnerEntity r = RunnerMenuTest.runner(w, -3.5, 0.5);
        // Behaviour 3 with only a source gives USE_BLOCK, and the runner walks from x -3.5 toward
        // the lever.
        r.getOrders().setStackInSlot(0, paper(3, lever, null, null));
        w.tick(100);
        assertEquals(RunnerEntity.Mode.USE_BLOCK, r.getMode());
        int uses = w.levers.uses;
        assertTrue(uses > 0 && r.m_20185_() > 2);
        w.tick(105);
        // 105 more ticks bring exactly 5 more uses, one every 20 ticks.
        assertEquals(uses + 5, w.levers.uses);
    }

    @Test
    void theWandAssignsARunnerThatThenWorksWithoutPaper() throws Exception {
        World w = new World();
        BlockPos a = w.chest(3, -3, ARROWS.m_41777_()), b = w.chest(-3, -3);
        ItemStack wand = new ItemStack(ModItems.ASSIGNMENT_WAND.get());
        w.clickBlock(a, wand, true);
        w.clickBlock(b, wand, false);
        RunnerEntity r = RunnerMenuTest.runner(w, 0.5, 2.5);
        w.interact(r, wand);
        // Index 2 follows the two marking messages; the wand sets both marks, activates the runner
        // and picks MOVE_ITEMS.
        assertEquals("Runner assigned. mode=MOVE_ITEMS, active=true, src=(3, 1, -3), dst=(-3, 1, -3)", MarkTest.said(w.player).get(2));
        w.tick(300);
        assertEquals(List.of("20 minecraft:arrow"), w.contents(b));
        // A fresh, unmarked wand switches the runner off to IDLE and inactive, and its marks are
        // kept.
        w.interact(r, new ItemStack(ModItems.ASSIGNMENT_WAND.get()));
        assertEquals("Runner assigned. mode=IDLE, active=false, src=(3, 1, -3), dst=(-3, 1, -3)", MarkTest.said(w.player).get(3));
        w.tick(40);
        assertFalse(r.isActive());
    }

    @Test
    void aRunnerSwitchedOffWithTheWandStaysOffWithItsPaperAndAfterLoading() throws Exception {
        World w = new World();
        BlockPos a = w.chest(3, -3, ARROWS.m_41777_()), b = w.chest(-3, -3);
        RunnerEntity r = RunnerMenuTest.runner(w, 0.5, 2.5);
        // Even with behaviour 3 and both marks in its orders slot, a runner switched off by the
        // wand moves nothing.
        r.getOrders().setStackInSlot(0, paper(3, a, b, null));
        w.tick(20);
        w.interact(r, new ItemStack(ModItems.ASSIGNMENT_WAND.get()));
        w.tick(300);
        assertEquals(List.of("20 minecraft:arrow"), w.contents(a));
        RunnerEntity copy = RunnerMenuTest.runner(w, 0.5, 2.5);
        // A copy loaded from the tag also stays off until the wand is used on it again, and then
        // it carries the arrows.
        copy.load(r.saveWithoutId(new CompoundTag()));
        w.tick(40);
        assertFalse(copy.isActive());
        w.interact(copy, new ItemStack(ModItems.ASSIGNMENT_WAND.get()));
        w.tick(300);
        assertEquals(List.of("20 minecraft:arrow"), w.contents(b));
    }
}
