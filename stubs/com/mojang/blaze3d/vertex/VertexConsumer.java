// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer vertex(double x, double y, double z); // vertex
    VertexConsumer color(float r, float g, float b, float a); // color
    void endVertex(); // endVertex
}
