// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private final double value;
    public DoubleTag(double value) { this.value = value; }
    @Override public byte getId() { return 6; }
    @Override public Number getAsNumber() { return value; }
}
