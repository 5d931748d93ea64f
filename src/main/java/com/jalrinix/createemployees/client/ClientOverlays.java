/*
 * Adds outline boxes to the world whenever the client draws a block highlight and the local player
 * holds an orders paper. It reads the optional WandSrc and WandDst positions from the paper's
 * "createemployees:orders" tag. For each position it outlines every box of that block's current
 * shape, blue for the source and orange for the destination. Coordinates are shifted by the camera
 * position because the lines are drawn relative to the camera.
 */
package com.jalrinix.createemployees.client;

import com.jalrinix.createemployees.content.OrdersPaperItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.BiConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "createemployees", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientOverlays {
    /** Draws blue src and orange dst outlined boxes when an Orders paper is in hand. */
    @SubscribeEvent
    public static void onBlockHighlight(RenderHighlightEvent.Block e) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        if (p == null) return;

        // The first hand is checked before the second, so when both hold an orders paper only the
        // first one's positions are drawn.
        ItemStack held = p.m_21205_();
        if (!(held.m_41720_() instanceof OrdersPaperItem)) {
            held = p.m_21206_();
            if (!(held.m_41720_() instanceof OrdersPaperItem)) return;
        }

        CompoundTag tag = held.m_41737_("createemployees:orders");
        // A paper that was never marked has no orders tag and draws nothing.
        if (tag == null) return;

        BlockPos a = tag.m_128441_("WandSrc") ? NbtUtils.m_129239_(tag.m_128469_("WandSrc")) : null;
        BlockPos b = tag.m_128441_("WandDst") ? NbtUtils.m_129239_(tag.m_128469_("WandDst")) : null;
        // A tag holding only one of the two positions still draws that single box, because drawBox
        // skips a null position.
        if (a == null && b == null) return;

        Camera cam = e.getCamera();
        Level level = cam.m_90592_().m_9236_();
        PoseStack ps = e.getPoseStack();
        // All boxes share one vertex consumer, obtained once per event from the event's buffer
        // source.
        VertexConsumer vc = e.getMultiBufferSource().m_6299_(RenderType.m_110504_());

        double cx = cam.m_90583_().f_82479_;
        double cy = cam.m_90583_().f_82480_;
        double cz = cam.m_90583_().f_82481_;

        BiConsumer<BlockPos, float[]> drawBox = (pos, rgb) -> {
            if (pos == null) return;
            BlockState st = level.m_8055_(pos);
            VoxelShape shape = st.m_60808_(level, pos);
            // A block whose shape reports empty gets Shapes.m_83144_ in its place, so the marked
            // position is still visibly outlined.
            if (shape.m_83281_()) shape = Shapes.m_83144_();
            for (AABB box : shape.m_83299_()) {
                // Shape boxes are local to the block, so they are offset by pos first. Subtracting
                // cx, cy and cz then moves them into camera space. Example: a 0..1 box at x=10
                // with the camera at x=9.5 spans 0.5..1.5.
                AABB world = box.m_82338_(pos);
                LevelRenderer.m_109608_(ps, vc,
                        world.f_82288_ - cx, world.f_82289_ - cy, world.f_82290_ - cz,
                        world.f_82291_ - cx, world.f_82292_ - cy, world.f_82293_ - cz,
                        rgb[0], rgb[1], rgb[2], 1f);
            }
        };

        drawBox.accept(a, new float[]{0.10f, 0.50f, 1.00f}); // blue
        drawBox.accept(b, new float[]{1.00f, 0.60f, 0.10f}); // orange
    }
}
