// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client;

import java.util.Optional;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240; // the fixed, scaled window
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_; // player
    public Screen screen; // screen
    public final Font font = new Font();
    // finds a resource on the classpath at assets/<namespace>/<path>
    private final ResourceManager resourceManager = loc -> Optional.ofNullable(Minecraft.class.getClassLoader()
            .getResource("assets/" + loc.m_135827_() + "/" + loc.m_135815_())).map(Resource::new);

    public static Minecraft m_91087_() { return INSTANCE; } // getInstance
    public ResourceManager m_91098_() { return resourceManager; } // getResourceManager
    public void setScreen(Screen s) { screen = s; if (s != null) s.init(this, GUI_WIDTH, GUI_HEIGHT); } // setScreen
}
