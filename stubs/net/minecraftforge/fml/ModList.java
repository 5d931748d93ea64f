// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> mods = new HashSet<>(Set.of("minecraft", "forge"));
    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modid) { return mods.contains(modid); }
    void add(String modid) { mods.add(modid); }
}
