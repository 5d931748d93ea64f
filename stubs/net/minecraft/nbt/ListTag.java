// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    private final List<Tag> list = new ArrayList<>();
    public byte getElementType() { return list.isEmpty() ? 0 : list.get(0).getId(); } // getElementType
    public int size() { return list.size(); }
    /**
     * Accepts any tag, unlike Minecraft, whose ListTag refuses one of a different element type.
     */
    public boolean add(Tag t) { return list.add(t); }
    public Tag get(int i) { return list.get(i); }
    public CompoundTag m_128728_(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound
    @Override public byte getId() { return 9; }
    @Override public ListTag copy() { ListTag l = new ListTag(); for (Tag t : list) l.add(t.copy()); return l; }
    @Override public boolean equals(Object o) { return o instanceof ListTag l && l.list.equals(list); }
    @Override public int hashCode() { return list.hashCode(); }
    @Override public String toString() { return list.toString(); }
}
