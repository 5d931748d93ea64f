// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType LINES = new RenderType("lines");
    private final String name;
    private RenderType(String name) { this.name = name; }
    public static RenderType m_110504_() { return LINES; } // lines
    @Override public String toString() { return name; }
}
