// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.nbt;

public interface Tag {
    byte getId(); // getId
    Tag copy(); // copy
}
