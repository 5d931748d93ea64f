// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;
    public int m_92895_(String text) { return text.length() * 6; } // width
}
