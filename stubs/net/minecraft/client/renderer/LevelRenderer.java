// Stand-in for Minecraft's LevelRenderer: a line box goes to the buffer, moved by the pose's translation.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LevelRenderer {
    public static void m_109646_(PoseStack pose, BufferBuilder consumer, AABB box, float r, float g, float b, float a) {
        // Ignores rotation, unlike Minecraft.
        Vec3 t = pose.poses.peek();
        consumer.boxes.add(new BufferBuilder.Box(box.move(t.f_82479_, t.f_82480_, t.f_82481_), r, g, b, a));
    }
}
