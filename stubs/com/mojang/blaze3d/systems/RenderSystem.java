// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /**
     * Does nothing here; the game sets the tint for later draws.
     */
    public static void setShaderColor(float r, float g, float b, float a) {} // a renderer state, not rebuilt
}
