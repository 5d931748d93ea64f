// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int value;
    public IntTag(int value) { this.value = value; }
    @Override public byte getId() { return 3; }
    @Override public Number getAsNumber() { return value; }
}
