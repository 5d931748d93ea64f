// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); } // put
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); } // putString
    public void m_128379_(String key, boolean value) { tags.put(key, new ByteTag((byte) (value ? 1 : 0))); } // putBoolean
    public void m_128405_(String key, int value) { tags.put(key, new IntTag(value)); } // putInt
    public void putDouble(String key, double value) { tags.put(key, new DoubleTag(value)); } // putDouble
    public boolean m_128441_(String key) { return tags.containsKey(key); } // contains
    /**
     * Type 99 matches nothing here, unlike Minecraft, where it matches any numeric tag.
     */
    public boolean m_128425_(String key, int type) { Tag t = tags.get(key); return t != null && t.getId() == type; } // contains
    public int m_128451_(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsNumber().intValue() : 0; } // getInt
    public double getDouble(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsNumber().doubleValue() : 0; } // getDouble
    public boolean m_128471_(String key) { return m_128451_(key) != 0; } // getBoolean
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; } // getString
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag l && (l.size() == 0 || l.getElementType() == type) ? l : new ListTag(); } // getList
    public boolean isEmpty() { return tags.isEmpty(); } // isEmpty
    @Override public byte getId() { return 10; }
    @Override public CompoundTag copy() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.copy())); return c; }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Prints Java's map form, unlike Minecraft, whose CompoundTag prints SNBT text.
     */
    @Override public String toString() { return tags.toString(); }
}
