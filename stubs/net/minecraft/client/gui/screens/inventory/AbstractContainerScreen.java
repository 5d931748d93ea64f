// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176, f_97727_ = 166; // imageWidth, imageHeight
    protected int f_97728_, f_97729_, f_97730_, f_97731_; // titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY
    protected final T f_97732_; // menu
    protected final Component playerInventoryTitle;
    protected int f_97735_, f_97736_; // leftPos, topPos

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.playerInventoryTitle = Component.m_237113_("Inventory");
        f_97728_ = 8; f_97729_ = 6; f_97730_ = 8; f_97731_ = f_97727_ - 94;
    }

    @Override public T getMenu() { return f_97732_; }
    @Override protected void m_7856_() { f_97735_ = (width - f_97726_) / 2; f_97736_ = (height - f_97727_) / 2; } // init
    protected abstract void m_7286_(GuiGraphics g, float pt, int mx, int my); // renderBg
    protected void m_280003_(GuiGraphics g, int mx, int my) { // renderLabels, relative to the panel
        g.m_280056_(f_96547_, title.getString(), f_97728_, f_97729_, 0x404040, false);
        g.m_280056_(f_96547_, playerInventoryTitle.getString(), f_97730_, f_97731_, 0x404040, false);
    }
    protected void m_280072_(GuiGraphics g, int mx, int my) {} // renderTooltip: no item is carried or hovered here
    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) { // render
        // No slots or items are drawn between background and labels, unlike Minecraft, whose
        // render draws each menu slot with its item and the hover highlight.
        m_7286_(g, pt, mx, my);
        super.m_88315_(g, mx, my, pt);
        g.translate(f_97735_, f_97736_);
        m_280003_(g, mx, my);
        g.translate(-f_97735_, -f_97736_);
    }
    @Override public void m_7379_() { minecraft.f_91074_.closeContainer(); super.m_7379_(); } // onClose
}
