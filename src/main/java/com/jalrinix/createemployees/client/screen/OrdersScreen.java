/*
 * Screen for an OrdersMenu. It has four mode buttons on the left, X/Y/Z fields in a panel above
 * the background that appear only in travel mode, and filter controls on the right. The selected
 * mode and the accept/deny choice are stored in the buttons' own flags: the chosen option's flag
 * is false and the others are true. Only the filter switch lives in a separate field. Every user
 * change ends in sendUpdate, which reads all current state and sends one OrdersUpdatePacket to the
 * server. The widgets must exist before reflectMenuState copies the menu's values into them.
 */
package com.jalrinix.createemployees.client.screen;

import com.jalrinix.createemployees.network.OrdersUpdatePacket;
import com.jalrinix.createemployees.registry.OrdersMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class OrdersScreen extends AbstractContainerScreen<OrdersMenu> {
    private static final ResourceLocation BG = new ResourceLocation("minecraft", "textures/gui/container/dispenser.png");
    /**
     * W and H become the background size, and the blit of BG in the background render uses them.
     */
    private static final int W = 176, H = 166;

    private Button patrolBtn, guardBtn, travelBtn, workBtn, closeBtn;
    private Button acceptBtn, denyBtn, toggleFilterBtn, applyBtn;
    private EditBox xField, yField, zField;

    private boolean filterEnabledUI = true;

    /**
     * The negative offset places the travel panel 28 pixels above the background's top edge. The
     * coordinate fields sit 12 pixels into that panel.
     */
    private int travelPanelYOffset = -28;

    public OrdersScreen(OrdersMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = W;
        this.f_97727_ = H;

        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = 72;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        int left = this.f_97735_;
        int top = this.f_97736_;

        int leftX = left - 72;
        this.patrolBtn = m_142416_(
                Button.m_253074_(Component.m_237113_("Patrol"), b -> setMode(0))
                        .m_252794_(leftX, top + 16).m_253046_(64, 18).m_253136_());
        this.guardBtn = m_142416_(
                Button.m_253074_(Component.m_237113_("Guard"), b -> setMode(1))
                        .m_252794_(leftX, top + 36).m_253046_(64, 18).m_253136_());
        this.travelBtn = m_142416_(
                Button.m_253074_(Component.m_237113_("Travel"), b -> setMode(2))
                        .m_252794_(leftX, top + 56).m_253046_(64, 18).m_253136_());
        this.workBtn = m_142416_(
                Button.m_253074_(Component.m_237113_("Work"), b -> setMode(3))
                        .m_252794_(leftX, top + 76).m_253046_(64, 18).m_253136_());

        this.closeBtn = m_142416_(
                Button.m_253074_(Component.m_237113_("Close"), b -> m_7379_())
                        .m_252794_(leftX, top + 136).m_253046_(64, 18).m_253136_());

        int fieldsW = 32, gap = 6;
        int totalW = fieldsW * 3 + gap * 2;
        // Centres the three fields over the background: totalW = 32*3 + 6*2 = 108, so startX =
        // left + (176-108)/2 = left + 34. The fields land at left+34, left+72 and left+110.
        int startX = left + (f_97726_ - totalW) / 2;
        int panelY = top + travelPanelYOffset; // box starts here
        xField = new EditBox(this.f_96547_, startX + 0 * (fieldsW + gap), panelY + 12, fieldsW, 14, Component.m_237113_("X"));
        yField = new EditBox(this.f_96547_, startX + 1 * (fieldsW + gap), panelY + 12, fieldsW, 14, Component.m_237113_("Y"));
        zField = new EditBox(this.f_96547_, startX + 2 * (fieldsW + gap), panelY + 12, fieldsW, 14, Component.m_237113_("Z"));
        for (EditBox f : new EditBox[]{xField, yField, zField}) {
            f.m_94182_(true);
            f.m_94199_(7);
            m_142416_(f);
        }

        int rightX = left + f_97726_ + 8;
        this.toggleFilterBtn = m_142416_(
                Button.m_253074_(Component.m_237113_("Disable Filter"), b -> toggleFilter())
                        .m_252794_(rightX, top + 16).m_253046_(80, 18).m_253136_());
        this.acceptBtn = m_142416_(
                Button.m_253074_(Component.m_237113_("Accept"), b -> setWhitelist(true))
                        .m_252794_(rightX, top + 36).m_253046_(80, 18).m_253136_());
        this.denyBtn = m_142416_(
                Button.m_253074_(Component.m_237113_("Deny"), b -> setWhitelist(false))
                        .m_252794_(rightX, top + 56).m_253046_(80, 18).m_253136_());
        this.applyBtn = m_142416_(
                Button.m_253074_(Component.m_237113_("Apply"), b -> sendUpdate())
                        .m_252794_(rightX, top + 136).m_253046_(80, 18).m_253136_());

        // This order matters. Button flags and field text come from the menu first, and visibility
        // and filter labels are then derived from them.
        reflectMenuState();
        updateTravelFieldVisibility();
        updateFilterButtons();
    }

    private void reflectMenuState() {
        // The menu's behavior value uses the same 0 to 3 numbering as the mode buttons.
        setModeLocal(f_97732_.getBehavior());
        filterEnabledUI = f_97732_.isFilterEnabled();
        setWhitelistLocal(f_97732_.isWhitelist());

        xField.m_94144_(Integer.toString(f_97732_.getTx()));
        yField.m_94144_(Integer.toString(f_97732_.getTy()));
        zField.m_94144_(Integer.toString(f_97732_.getTz()));
    }

    private void setMode(int mode) {
        setModeLocal(mode);
        updateTravelFieldVisibility();
        // A mode click sends immediately, and the packet also carries whatever coordinate text the
        // fields hold at that moment.
        sendUpdate();
    }

    private void updateTravelFieldVisibility() {
        // Mode 2 is travel, the only mode that shows the coordinate fields.
        boolean travel = getSelectedMode() == 2;
        xField.f_93624_ = travel;
        yField.f_93624_ = travel;
        zField.f_93624_ = travel;
    }
    /**
     * Clears the flag of exactly one button for modes 0 to 3. Any other value leaves all four set,
     * and getSelectedMode then reports 3.
     */
    private void setModeLocal(int mode) {
        patrolBtn.f_93623_ = (mode != 0);
        guardBtn.f_93623_ = (mode != 1);
        travelBtn.f_93623_ = (mode != 2);
        workBtn.f_93623_ = (mode != 3);
    }
    private int getSelectedMode() {
        if (!patrolBtn.f_93623_) return 0;
        if (!guardBtn.f_93623_) return 1;
        if (!travelBtn.f_93623_) return 2;
        return 3;
    }

    private void toggleFilter() {
        // Flipping the filter changes only the local flag. updateFilterButtons then refreshes the
        // label and the accept/deny flags before the state is sent.
        filterEnabledUI = !filterEnabledUI;
        updateFilterButtons();
        sendUpdate();
    }
    private void updateFilterButtons() {
        toggleFilterBtn.m_93666_(Component.m_237113_(filterEnabledUI ? "Disable Filter" : "Enable Filter"));
        // Accept and deny are derived here from the menu's stored whitelist, not from the local
        // button state. With the filter off, both flags are false.
        acceptBtn.f_93623_ = filterEnabledUI && !f_97732_.isWhitelist();
        denyBtn.f_93623_ = filterEnabledUI && f_97732_.isWhitelist();
    }
    private void setWhitelist(boolean wl) {
        // Clicks on accept or deny are ignored while the filter is disabled.
        if (!filterEnabledUI) return;
        setWhitelistLocal(wl);
        sendUpdate();
    }
    private void setWhitelistLocal(boolean wl) {
        if (filterEnabledUI) {
            acceptBtn.f_93623_ = !wl;
            denyBtn.f_93623_ = wl;
        } else {
            acceptBtn.f_93623_ = false;
            denyBtn.f_93623_ = false;
        }
    }

    private boolean isWhitelistSelected() {
        // Whitelist counts as selected only when the filter is on and accept's flag is cleared.
        // With the filter off this always yields false.
        return filterEnabledUI && !acceptBtn.f_93623_;
    }

    private void sendUpdate() {
        int mode = getSelectedMode();
        boolean wl = isWhitelistSelected();
        // Unparseable field text falls back to the menu's stored coordinate. " 12 " gives 12,
        // while "" or "abc" gives the menu value.
        int tx = parseIntSafe(xField.m_94155_(), f_97732_.getTx());
        int ty = parseIntSafe(yField.m_94155_(), f_97732_.getTy());
        int tz = parseIntSafe(zField.m_94155_(), f_97732_.getTz());
        // f_38840_ identifies the open menu to the server, and the packet always carries the full
        // state rather than only the value that changed.
        OrdersUpdatePacket.sendToServer(f_97732_.f_38840_, mode, wl, filterEnabledUI, tx, ty, tz);
    }

    private static int parseIntSafe(String s, int def) {
        // Catching Exception also covers a null string, which likewise yields the default.
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return def; }
    }

    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mx, int my) {
        RenderSystem.setShaderColor(1, 1, 1, 1);
        g.m_280218_(BG, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);

        // "Item Filter" label above the filter buttons
        g.m_280056_(this.f_96547_, "Item Filter", f_97735_ + this.f_97726_ + 10, f_97736_ + 6, 0x404040, false);

        // The panel is drawn only while the fields are visible, that is, in travel mode. Its
        // geometry repeats the layout math from init, so the two must change together.
        if (xField.f_93624_) {
            int fieldsW = 32, gap = 6;
            int totalW = fieldsW * 3 + gap * 2;
            int startX = f_97735_ + (this.f_97726_ - totalW) / 2;
            int panelY = f_97736_ + travelPanelYOffset;
            // The panel is 6 pixels wider than the fields on each side: 108 + 12 = 120 wide and 28
            // tall.
            int panelW = totalW + 12, panelH = 28;

            // panel
            g.m_280509_(startX - 6, panelY, startX - 6 + panelW, panelY + panelH, 0xCC101010);
            // These four 1-pixel fills draw the top, bottom, left and right borders over the
            // translucent fill.
            g.m_280509_(startX - 6, panelY, startX - 6 + panelW, panelY + 1, 0xFF8B8B8B);
            g.m_280509_(startX - 6, panelY + panelH - 1, startX - 6 + panelW, panelY + panelH, 0xFF8B8B8B);
            g.m_280509_(startX - 6, panelY, startX - 6 + 1, panelY + panelH, 0xFF8B8B8B);
            g.m_280509_(startX - 6 + panelW - 1, panelY, startX - 6 + panelW, panelY + panelH, 0xFF8B8B8B);

            g.m_280056_(this.f_96547_, "Travel to:", startX - 6 + 4, panelY + 4, 0xE0E0E0, false);
        }
    }


    /**
     * Anything drawn by the call before super appears beneath the container, and anything drawn by
     * the call after it appears on top.
     */
    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        this.m_280273_(g);
        super.m_88315_(g, mx, my, pt);
        this.m_280072_(g, mx, my);
    }
}
