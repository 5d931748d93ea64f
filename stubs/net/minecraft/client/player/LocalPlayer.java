// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

// The client's player: linked to its ServerPlayer and sharing its inventory, as if sync were instant
public class LocalPlayer extends Player {
    private final ServerPlayer server;
    public LocalPlayer(ServerPlayer server) { super(server.m_9236_(), server.getGameProfile()); this.server = server; this.inventory = server.m_150109_(); }
    public ServerPlayer getServerPlayer() { return server; }
    @Override public boolean m_6144_() { return server.m_6144_(); }
    @Override public void closeContainer() { super.closeContainer(); server.closeContainer(); } // the client's menu first, then the server's
}
