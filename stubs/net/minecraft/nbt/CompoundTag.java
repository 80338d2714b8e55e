// Stand-in for Minecraft's CompoundTag: named tags, with ints kept as plain values.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> implements Tag {
    public byte m_7060_() { return 10; }
    public String m_7916_() { return toString(); }
    public int m_128451_(String key) { return get(key) instanceof Integer i ? i : 0; }
    public void m_128405_(String key, int value) { put(key, value); }
    public CompoundTag m_128469_(String key) { return get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String key, int type) { return get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type) ? l : new ListTag(); }
    public void m_128365_(String key, Tag value) { put(key, value); }
    /**
     * Plain Integers count as no type here; Minecraft matches ints as 3 or 99.
     */
    public boolean m_128425_(String key, int type) { return get(key) instanceof Tag t && t.m_7060_() == type; }
    public CompoundTag m_6426_() { CompoundTag copy = new CompoundTag(); forEach((k, v) -> copy.put(k, v instanceof Tag t ? t.m_6426_() : v)); return copy; }
}
