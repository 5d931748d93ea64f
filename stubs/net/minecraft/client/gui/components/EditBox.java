// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    public static final int KEY_BACKSPACE = 259;
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean bordered = true;
    public EditBox(Font font, int x, int y, int w, int h, Component message) { super(x, y, w, h, message); this.font = font; }

    public void m_94144_(String v) { value = v.length() > maxLength ? v.substring(0, maxLength) : v; } // setValue
    public String m_94155_() { return value; } // getValue
    public void m_94182_(boolean b) { bordered = b; } // setBordered
    public void m_94199_(int max) { maxLength = max; m_94144_(value); } // setMaxLength
    @Override public boolean charTyped(char c, int modifiers) { // charTyped
        // Appends at the end, with no cursor or character filter, unlike Minecraft's EditBox,
        // which inserts at the cursor and drops disallowed characters.
        if (!isFocused() || !f_93624_ || value.length() >= maxLength) return false;
        value += c;
        return true;
    }
    @Override public boolean keyPressed(int key, int scanCode, int modifiers) { // keyPressed
        if (!isFocused() || key != KEY_BACKSPACE || value.isEmpty()) return false;
        value = value.substring(0, value.length() - 1);
        return true;
    }
    @Override public void m_88315_(GuiGraphics g, int mx, int my, float pt) { if (f_93624_) g.m_280056_(font, value, x + (bordered ? 4 : 0), y + (height - 8) / 2, 0xE0E0E0, true); }
}
