/*
 * Runs the mod from start to finish on the World harness and prints what happens at each stage. It
 * first lists what the mod registered: items, the runner's attributes, whether a screen is bound
 * to each of two menus, the runner renderer and the channel's message ids. It then marks a source
 * and a destination chest with the wand and the paper, replays the outline pass, and drives the
 * Orders screen. Next it spawns runners with the horn and the kit. Last, it puts the paper in a
 * runner's orders slot, ticks the world and reloads the runner from its saved tag; each stage
 * reuses the chests, paper and runners of the stages before it.
 */
package example;

import com.jalrinix.createemployees.network.OrdersUpdatePacket;
import com.jalrinix.createemployees.registry.ModEntities;
import com.jalrinix.createemployees.registry.ModItems;
import com.jalrinix.createemployees.registry.ModMenus;
import com.jalrinix.createemployees.world.entity.RunnerEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The host's part: loads the mod for the client, builds a small world and plays the mod. */
public class Play {
    public static void main(String[] args) throws Exception {
        World w = new World();

        System.out.println("== What the mod registered");
        for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys())
            if (id.m_135827_().equals("createemployees"))
                System.out.println("item " + id + ", max stack " + ForgeRegistries.ITEMS.getValue(id).getMaxStackSize());
        // This runner serves only to print max health and speed; LoadTest expects these to be 20
        // and 0.3.
        RunnerEntity made = ModEntities.RUNNER.get().m_20615_(w.level);
        System.out.println("entity " + ForgeRegistries.ENTITY_TYPES.getKey(ModEntities.RUNNER.get()) + ": max health " + made.m_21233_()
                + ", speed " + made.getAttributeValue(Attributes.f_22279_));
        for (RegistryObject<? extends MenuType<?>> menu : List.of(ModMenus.RUNNER, ModMenus.ORDERS))
            System.out.println("menu " + menu.getId() + " -> screen registered: " + (MenuScreens.getConstructor(menu.get()) != null));
        System.out.println("renderer for runner: " + EntityRenderers.create(ModEntities.RUNNER.get()).getClass().getSimpleName());
        // The message-id map is keyed by packet class; LoadTest checks that it holds
        // OrdersUpdatePacket.
        System.out.println("channel " + OrdersUpdatePacket.CHANNEL.getName() + ": " + OrdersUpdatePacket.CHANNEL.getMessageIds());

        System.out.println("\n== Marking two chests with the wand and the paper");
        // Chest a starts with two stacks and becomes the source, and chest b starts empty and
        // becomes the destination; the two numbers are x and z, so (-3, 4) is reported in MarkTest
        // as (-3, 1, 4).
        BlockPos a = w.chest(3, 3, new ItemStack(Items.f_42412_, 20), new ItemStack(Items.f_42497_, 5)), b = w.chest(-3, 3);
        ItemStack wand = new ItemStack(ModItems.ASSIGNMENT_WAND.get()), paper = new ItemStack(ModItems.ORDERS_PAPER.get());
        // The boolean is the sneak flag: a sneaking click marks the source and a plain click the
        // destination, so both tools end with a as source and b as destination.
        w.clickBlock(a, wand, true);
        w.clickBlock(b, wand, false);
        w.clickBlock(a, paper, true);
        w.clickBlock(b, paper, false);
        said(w);
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // Posting the highlight event runs the mod's outline handler, which adds two corner
        // vertices per marked block to the lines buffer.
        MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(new Camera(w.client, w.client.getEyePosition()), new PoseStack(), buffers));
        // Each vertex is x, y, z relative to the camera, then r, g, b, a.
        for (double[] v : buffers.vertices.get(RenderType.m_110504_())) System.out.println("outline corner " + Arrays.toString(v));

        System.out.println("\n== The Orders screen: Work, Apply, Close");
        // Using the paper while sneaking opens the Orders screen.
        w.use(paper, true);
        Screen screen = Minecraft.m_91087_().screen;
        System.out.println("screen " + screen.getClass().getSimpleName() + ": " + screen.children().stream().map(widget -> widget.getMessage().getString()).toList());
        // Each button is found by its label and clicked one pixel inside its top-left corner, so a
        // label that is not present is silently skipped here.
        for (String label : new String[]{"Work", "Apply"})
            screen.children().stream().filter(widget -> widget.getMessage().getString().equals(label)).findFirst().ifPresent(widget -> screen.mouseClicked(widget.getX() + 1, widget.getY() + 1, 0));
        screen.m_7379_();
        // Orders are kept in the paper's createemployees:orders sub-tag.
        System.out.println("paper orders: " + paper.m_41737_("createemployees:orders"));

        System.out.println("\n== The horn, the kit and a dye");
        w.use(new ItemStack(ModItems.RECRUITMENT_HORN.get()), false);
        w.use(new ItemStack(ModItems.RUNNER_ROBOT_KIT.get()), false);
        List<RunnerEntity> runners = w.level.getEntitiesOfClass(RunnerEntity.class, r -> true);
        // The dye goes to the second runner found; RecruitTest shows that only robots take a
        // repaint.
        w.interact(runners.get(1), new ItemStack(Items.f_42540_));
        said(w);
        System.out.println("sound: " + w.level.sounds.get(0).sound().getLocation());
        var renderer = EntityRenderers.create(ModEntities.RUNNER.get());
        for (RunnerEntity r : runners) System.out.println("runner " + r.m_19879_() + " robot=" + r.isRobot() + " texture " + renderer.m_5478_(r));

        System.out.println("\n== The paper goes into the Runner's orders slot; the Runner works");
        RunnerEntity runner = runners.get(0);
        // Inventory slot 9 is the one the runner menu exposes at index 16, so the shift-move below
        // sends this paper to the runner's orders slot.
        w.player.m_150109_().f_35974_.set(9, paper);
        // Interacting with an empty hand opens the runner's menu and screen.
        w.interact(runner, ItemStack.f_41583_);
        System.out.println("screen " + Minecraft.m_91087_().screen.getClass().getSimpleName());
        w.player.f_36096_.m_7648_(w.player, 16);
        Minecraft.m_91087_().screen.m_7379_();
        System.out.println("orders slot: " + runner.getOrders().getStackInSlot(0));
        System.out.println("source before: " + w.contents(a) + ", destination before: " + w.contents(b));
        // Four hundred ticks give the runner time to reach the source and carry items; the
        // printout shows what moved.
        w.tick(400);
        System.out.println("after 400 ticks, mode " + runner.getMode() + ": source " + w.contents(a) + ", destination " + w.contents(b));
        RunnerEntity copy = ModEntities.RUNNER.get().m_20615_(w.level);
        // A fresh runner loaded from the saved tag should report the same mode, active flag, marks
        // and orders.
        copy.load(runner.saveWithoutId(new CompoundTag()));
        System.out.println("saved and loaded: mode " + copy.getMode() + ", active " + copy.isActive() + ", src " + copy.getSrcPos()
                + ", dst " + copy.getDstPos() + ", orders " + copy.getOrders().getStackInSlot(0));
    }

    /**
     * Prints each queued message, tagged as action bar or chat, and then clears the queue so the
     * next call shows only newer ones.
     */
    private static void said(World w) {
        w.player.messages.forEach(m -> System.out.println((m.actionBar() ? "action bar: " : "chat: ") + m.text().getString()));
        w.player.messages.clear();
    }
}
