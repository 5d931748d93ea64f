// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font f_96547_; // font
    public int width, height;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;
    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft mc, int width, int height) { minecraft = mc; f_96547_ = mc.font; this.width = width; this.height = height; widgets.clear(); m_7856_(); } // init
    protected void m_7856_() {} // init
    protected <T extends AbstractWidget> T m_142416_(T widget) { widgets.add(widget); return widget; } // addRenderableWidget
    public List<AbstractWidget> children() { return widgets; } // children
    /**
     * Fills one flat colour, unlike Minecraft, which draws a gradient over a level and a dirt
     * texture without one.
     */
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, width, height, 0xC0101010); } // renderBackground
    @Override public void m_88315_(GuiGraphics g, int mx, int my, float pt) { for (AbstractWidget w : widgets) w.m_88315_(g, mx, my, pt); } // render
    public void m_7379_() { minecraft.setScreen(null); } // onClose

    public boolean mouseClicked(double mx, double my, int button) { // mouseClicked: presses and focuses the widget under the point
        for (AbstractWidget w : widgets) {
            if (!w.mouseClicked(mx, my, button)) continue;
            if (focused != null) focused.setFocused(false);
            focused = w;
            w.setFocused(true);
            return true;
        }
        return false;
    }
    public boolean charTyped(char c, int modifiers) { return focused != null && focused.charTyped(c, modifiers); } // charTyped
    /**
     * Escape is not handled here, unlike Minecraft, whose Screen closes itself on Escape.
     */
    public boolean keyPressed(int key, int scanCode, int modifiers) { return focused != null && focused.keyPressed(key, scanCode, modifiers); } // keyPressed
}
