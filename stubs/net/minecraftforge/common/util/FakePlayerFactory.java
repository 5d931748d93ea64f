// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
    private record Key(ServerLevel level, GameProfile profile) {}
    private static final Map<Key, FakePlayer> PLAYERS = new HashMap<>();
    public static FakePlayer get(ServerLevel level, GameProfile profile) { return PLAYERS.computeIfAbsent(new Key(level, profile), k -> new FakePlayer(level, profile)); }
}
