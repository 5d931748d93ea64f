// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    private int containerCounter;
    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
    public int nextContainerCounter() { containerCounter = containerCounter % 100 + 1; return containerCounter; } // nextContainerCounter
    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (f_36096_ != null && !f_36096_.m_6875_(this)) closeContainer();
    }
}
