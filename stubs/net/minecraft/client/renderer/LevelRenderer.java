// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class LevelRenderer {
    // renderLineBox: a box is given by its two corners, each a vertex in the box's colour
    public static void m_109608_(PoseStack pose, VertexConsumer vc, double x1, double y1, double z1, double x2, double y2, double z2, float r, float g, float b, float a) {
        vc.vertex(x1, y1, z1).color(r, g, b, a).endVertex();
        vc.vertex(x2, y2, z2).color(r, g, b, a).endVertex();
    }
}
