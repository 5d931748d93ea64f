// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.eventbus.api.Event;

public class RenderHighlightEvent extends Event {
    private final Camera camera;
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;
    protected RenderHighlightEvent(Camera camera, PoseStack poseStack, MultiBufferSource buffers) { this.camera = camera; this.poseStack = poseStack; this.buffers = buffers; }
    public Camera getCamera() { return camera; }
    public PoseStack getPoseStack() { return poseStack; }
    public MultiBufferSource getMultiBufferSource() { return buffers; }

    /**
     * Carries no hit target or partial tick, which the game's event provides.
     */
    public static class Block extends RenderHighlightEvent {
        public Block(Camera camera, PoseStack poseStack, MultiBufferSource buffers) { super(camera, poseStack, buffers); }
    }
}
