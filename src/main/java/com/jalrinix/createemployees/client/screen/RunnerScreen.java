package com.jalrinix.createemployees.client.screen;

import com.jalrinix.createemployees.registry.RunnerMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Runner GUI that resolves a slot texture at runtime.
 * Falls back to a fake slot frame (fill + 1px lines) if no texture is found.
 */
public class RunnerScreen extends AbstractContainerScreen<RunnerMenu> {
    // Background (vanilla dispenser panel)
    private static final ResourceLocation BG =
            new ResourceLocation("minecraft", "textures/gui/container/dispenser.png");

    // Slot frame candidates
    private static final ResourceLocation SLOT_TEX_A = new ResourceLocation("minecraft", "textures/gui/container/slot.png");
    private static final ResourceLocation SLOT_TEX_B = new ResourceLocation("minecraft", "textures/gui/sprites/container/slot.png");

    // Resolved slot texture (or null if not resolved yet)
    private static ResourceLocation RESOLVED_SLOT_TEX = null;
    private static boolean SLOT_TEX_AVAILABLE = false;

    // Fallback colors if no texture found
    private static final int SLOT_INNER  = 0xFF8B8B8B; // inner fill
    private static final int SLOT_BORDER = 0xFF757575; // outer border
    private static final int SLOT_HILITE = 0x33FFFFFF; // top/left hilite
    private static final int SLOT_SHADOW = 0x33000000; // bottom/right shadow

    // Vanilla container art size
    private static final int VANILLA_W = 176;
    private static final int VANILLA_H = 166;

    public RunnerScreen(RunnerMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // These become the size passed to the background draw, so the full 176x166 dispenser art
        // is shown.
        this.f_97726_ = VANILLA_W;
        this.f_97727_ = VANILLA_H;

        // Match vanilla title/inventory label positions
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = VANILLA_H - 96 + 2; // 72
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partial, int mouseX, int mouseY) {
        // Draw dispenser background
        g.m_280218_(BG, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);

        // Try to resolve a slot texture once
        ensureSlotTextureResolved();

        // Draw slot frames (equipment then orders)
        drawFramesForRange(g, f_97732_.getEquipStart(), f_97732_.getEquipEnd());
        drawFramesForRange(g, f_97732_.getOrdersStart(), f_97732_.getOrdersEnd());
    }

    private void drawFramesForRange(GuiGraphics g, int start, int end) {
        for (int i = start; i < end; i++) {
            Slot s = f_97732_.f_38839_.get(i);
            // Slot positions are panel-relative, so the panel origin is added. Starting one pixel
            // up and left lets the 18x18 frame enclose the 16x16 item area.
            int x = this.f_97735_ + s.f_40220_ - 1; // full 18x18 frame
            int y = this.f_97736_ + s.f_40221_ - 1;
            drawSlotFrame(g, x, y);
        }
    }

    private void drawSlotFrame(GuiGraphics g, int x, int y) {
        if (SLOT_TEX_AVAILABLE) {
            // Draw texture slot if present
            g.m_280163_(RESOLVED_SLOT_TEX, x, y, 0, 0, 18, 18, 18, 18);
            return;
        }

        // Fallback: simple bordered square (vanillaish)
        int x2 = x + 18;
        int y2 = y + 18;

        // inner fill
        g.m_280509_(x + 1, y + 1, x2 - 1, y2 - 1, SLOT_INNER);
        // border
        g.m_280509_(x,     y,     x2,     y + 1, SLOT_BORDER);  // top
        g.m_280509_(x,     y2-1,  x2,     y2,    SLOT_BORDER);  // bottom
        g.m_280509_(x,     y,     x + 1,  y2,    SLOT_BORDER);  // left
        g.m_280509_(x2-1,  y,     x2,     y2,    SLOT_BORDER);  // right
        // highlight/shadow
        g.m_280509_(x + 1, y + 1, x2 - 1, y + 2, SLOT_HILITE);   // top hi
        g.m_280509_(x + 1, y + 1, x + 2,  y2-1,  SLOT_HILITE);   // left hi
        g.m_280509_(x + 1, y2 - 2, x2 - 1, y2 - 1, SLOT_SHADOW); // bottom shadow
        g.m_280509_(x2 - 2, y + 1, x2 - 1, y2 - 1, SLOT_SHADOW); // right shadow
    }

    /**
     * The cache lives in static fields shared by every RunnerScreen. Nothing here resets them, so
     * the first lookup holds for the rest of the run.
     */
    private static void ensureSlotTextureResolved() {
        if (RESOLVED_SLOT_TEX != null) return; // already resolved this run

        ResourceManager rm = Minecraft.m_91087_().m_91098_();

        // Try A (container path)
        if (rm.m_213713_(SLOT_TEX_A).isPresent()) {
            RESOLVED_SLOT_TEX = SLOT_TEX_A;
            SLOT_TEX_AVAILABLE = true;
            return;
        }
        // Try B (sprites path)
        if (rm.m_213713_(SLOT_TEX_B).isPresent()) {
            RESOLVED_SLOT_TEX = SLOT_TEX_B;
            SLOT_TEX_AVAILABLE = true;
            return;
        }
        // Neither found
        RESOLVED_SLOT_TEX = SLOT_TEX_A; // placeholder to avoid re-checking
        SLOT_TEX_AVAILABLE = false;
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        super.m_280003_(g, mouseX, mouseY);
        // Label "Orders" centered below the first orders slot.
        int start = f_97732_.getOrdersStart();
        int end   = f_97732_.getOrdersEnd();
        if (start < end) {
            Slot s = f_97732_.f_38839_.get(start);
            String label = "Orders";
            int w = this.f_96547_.m_92895_(label);
            // Centres on the 18 px slot width. A wider label goes left of the slot, e.g. w = 34
            // gives slot x - 8.
            int lx = s.f_40220_ + (18 - w)/2;
            // The text top sits 3 px below the frame's bottom edge, since the frame ends at slot y
            // + 17.
            int ly = s.f_40221_ + 18 + 2;
            g.m_280056_(this.f_96547_, label, lx, ly, 0x404040, false);
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        // The call order sets layering: dimming first, then the container over it, with tooltips
        // last so nothing covers them.
        this.m_280273_(g);             // dimmed background panel
        super.m_88315_(g, mouseX, mouseY, partial);  // widgets + labels
        this.m_280072_(g, mouseX, mouseY);           // tooltips
    }
}
