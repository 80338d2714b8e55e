// Stand-in for Minecraft's BufferBuilder: collects the line boxes given between begin and end.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public class BufferBuilder {
    public record Box(AABB box, float r, float g, float b, float a) { }
    public final List<Box> boxes = new ArrayList<>();
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { boxes.clear(); }
    public List<Box> m_231175_() { List<Box> built = List.copyOf(boxes); boxes.clear(); return built; }
}
