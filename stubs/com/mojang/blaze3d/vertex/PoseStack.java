// Stand-in for Minecraft's PoseStack: a stack of translations.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import net.minecraft.world.phys.Vec3;

public class PoseStack {
    public final Deque<Vec3> poses = new ArrayDeque<>(List.of(new Vec3(0, 0, 0)));
    public void m_85836_() { poses.push(poses.peek()); }
    public void m_85837_(double x, double y, double z) { poses.push(poses.pop().m_82520_(x, y, z)); }
    public void m_85849_() { poses.pop(); }
}
