// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

// Records what is drawn, in screen coordinates
public class GuiGraphics {
    /**
     * Draw calls are kept as text lines here instead of being rendered, as Minecraft's GuiGraphics
     * would do.
     */
    public final List<String> draws = new ArrayList<>();
    private int dx, dy;
    public void translate(int x, int y) { dx += x; dy += y; } // pose().translate
    public void m_280218_(ResourceLocation tex, int x, int y, int u, int v, int w, int h) { m_280163_(tex, x, y, u, v, w, h, 256, 256); } // blit
    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) { draws.add("blit " + tex + " " + (x + dx) + "," + (y + dy) + " " + w + "x" + h); } // blit
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { draws.add(String.format("fill %d,%d %d,%d %08X", x1 + dx, y1 + dy, x2 + dx, y2 + dy, color)); } // fill
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { draws.add("text \"" + text + "\" " + (x + dx) + "," + (y + dy)); return x + font.m_92895_(text); } // drawString
}
