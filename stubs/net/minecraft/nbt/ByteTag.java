// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte value;
    public ByteTag(byte value) { this.value = value; }
    @Override public byte getId() { return 1; }
    @Override public Number getAsNumber() { return value; }
}
