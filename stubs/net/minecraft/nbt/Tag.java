// Stand-in for Minecraft's Tag: type id 8 string, 9 list, 10 compound.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
    String m_7916_();
    Tag m_6426_();
}
