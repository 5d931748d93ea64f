// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override public byte getId() { return 8; }
    @Override public Tag copy() { return this; }
    @Override public String toString() { return "\"" + value + "\""; }
}
