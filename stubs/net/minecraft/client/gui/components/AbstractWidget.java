// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable {
    protected final int x, y, width, height;
    public boolean f_93623_ = true; // active
    public boolean f_93624_ = true; // visible
    private Component message;
    private boolean focused;
    protected AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }

    public void m_93666_(Component message) { this.message = message; } // setMessage
    public Component getMessage() { return message; } // getMessage
    public int getX() { return x; } // getX
    public int getY() { return y; } // getY
    public boolean isFocused() { return focused; } // isFocused
    public void setFocused(boolean focused) { this.focused = focused; } // setFocused
    public boolean mouseClicked(double mx, double my, int button) { // mouseClicked: the active, visible widget under the point
        if (button != 0 || !f_93623_ || !f_93624_ || mx < x || my < y || mx >= x + width || my >= y + height) return false;
        onClick(mx, my);
        return true;
    }
    public void onClick(double mx, double my) {} // onClick
    public boolean charTyped(char c, int modifiers) { return false; } // charTyped
    public boolean keyPressed(int key, int scanCode, int modifiers) { return false; } // keyPressed
    /**
     * Fills a plain rectangle, grey by active state, with no text, unlike Minecraft, where render
     * hands drawing to the widget's own renderWidget.
     */
    @Override public void m_88315_(GuiGraphics g, int mx, int my, float pt) { if (f_93624_) g.m_280509_(x, y, x + width, y + height, f_93623_ ? 0xFF6F6F6F : 0xFF2F2F2F); } // render
}
