// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final Set<ChatFormatting> style = EnumSet.noneOf(ChatFormatting.class);
    MutableComponent(String text) { this.text = text; }
    /**
     * Colours pile up in this set, unlike Minecraft, where a later colour replaces the earlier
     * one.
     */
    public MutableComponent m_130940_(ChatFormatting f) { style.add(f); return this; } // withStyle
    public Set<ChatFormatting> getStyle() { return style; } // getStyle
    @Override public String getString() { return text; }
    @Override public String toString() { return style.isEmpty() ? text : style + " " + text; }
}
