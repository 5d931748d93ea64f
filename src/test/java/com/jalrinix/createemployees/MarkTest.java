/*
 * Checks how the wand and the orders paper record a source and a destination from block clicks,
 * and that the paper's marks are outlined. A sneaking click marks the source and a plain click the
 * destination, and each is reported in chat. The outline test posts a highlight event by hand and
 * reads the corner vertices that the mod wrote into the lines buffer.
 */
package com.jalrinix.createemployees;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrinix.createemployees.content.AssignmentWandItem;
import com.jalrinix.createemployees.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import example.World;
import java.util.List;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class MarkTest {
    /**
     * Collects the text of every message sent to the player, chat and action bar alike.
     */
    static List<String> said(Player p) { return p.messages.stream().map(m -> m.text().getString()).toList(); }

    @Test
    void wandMarksSourceWhenSneakingAndDestinationOtherwiseWithoutUsingTheBlock() throws Exception {
        World w = new World();
        ItemStack wand = new ItemStack(ModItems.ASSIGNMENT_WAND.get());
        assertNull(AssignmentWandItem.getSrc(wand));
        BlockPos chest = w.chest(-3, 4), lever = w.lever(2, 0);
        w.clickBlock(chest, wand, true);
        w.clickBlock(lever, wand, false);
        assertEquals(chest, AssignmentWandItem.getSrc(wand));
        assertEquals(lever, AssignmentWandItem.getDst(wand));
        assertEquals(List.of("Set SOURCE at (-3, 1, 4)", "Set DEST at (2, 1, 0)"), said(w.player));
        // The lever's use counter stays at zero, so marking a block with the wand does not work
        // it.
        assertEquals(0, w.levers.uses);
    }

    @Test
    void paperMarksAndItsBlocksAreOutlinedWhileHeld() throws Exception {
        World w = new World();
        ItemStack paper = new ItemStack(ModItems.ORDERS_PAPER.get());
        BlockPos chest = w.chest(3, 0), lever = w.lever(0, -2);
        w.clickBlock(chest, paper, true);
        w.clickBlock(lever, paper, false);
        assertEquals(List.of("Orders: Set SOURCE (3, 1, 0)", "Orders: Set DEST (0, 1, -2)"), said(w.player));

        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Runnable highlight = () -> MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(new Camera(w.client, new Vec3(0.5, 2.5, 0.5)), new PoseStack(), buffers));
        highlight.run();
        List<double[]> v = buffers.vertices.get(RenderType.m_110504_());
        // Corners are relative to the camera: the chest at (3, 1, 0) seen from (0.5, 2.5, 0.5)
        // gives a box from 2.5, -1.5, -0.5 to 3.5, -0.5, 0.5, a full block drawn in blue for the
        // source.
        assertArrayEquals(new double[]{2.5, -1.5, -0.5, 0.1f, 0.5f, 1.0f, 1}, v.get(0));
        assertArrayEquals(new double[]{3.5, -0.5, 0.5, 0.1f, 0.5f, 1.0f, 1}, v.get(1));
        // The destination lever gets a smaller box in orange, 0.5 wide in x and z and running from
        // -1.5 to about -0.9 in y.
        assertArrayEquals(new double[]{-0.25, -1.5, -2.25, 1.0f, 0.6f, 0.1f, 1}, v.get(2));
        // A tolerance is needed here because -0.9 is not exact in floating point.
        assertArrayEquals(new double[]{0.25, -0.9, -1.75, 1.0f, 0.6f, 0.1f, 1}, v.get(3), 1e-9);

        // With the main hand empty the handler adds nothing, so the buffer keeps only the four
        // vertices from the first pass.
        w.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        highlight.run();
        assertEquals(4, v.size());
    }
}
