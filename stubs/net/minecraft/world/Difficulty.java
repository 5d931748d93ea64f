// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int m_19028_() { return ordinal(); } // getId
}
