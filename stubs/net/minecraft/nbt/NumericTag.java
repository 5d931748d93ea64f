// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract Number getAsNumber(); // getAsNumber
    @Override public Tag copy() { return this; }
    @Override public boolean equals(Object o) { return o instanceof NumericTag n && n.getId() == getId() && n.getAsNumber().equals(getAsNumber()); }
    @Override public int hashCode() { return getAsNumber().hashCode(); }
    /**
     * Gives the bare number; Minecraft's tags add a type suffix, as in 1b for a byte.
     */
    @Override public String toString() { return getAsNumber().toString(); }
}
