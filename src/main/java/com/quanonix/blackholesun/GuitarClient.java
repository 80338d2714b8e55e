/*
 * Runs on the client side of the guitar: it mirrors the server's guitar state and a set of ore
 * positions, turns key presses into Action packets, and draws a lane HUD and world boxes.
 * receive() and ore() are fed by GuitarNetwork packets and write the static fields that tick(),
 * hud() and world() read. Mode 2 switches the HUD, inputs and boxes to a radar view of the
 * received ores.
 */
package com.quanonix.blackholesun;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = BlackHoleSun.ID, value = Dist.CLIENT)
public final class GuitarClient {
    /**
     * Copy of the last State packet: mode 2 is radar, note is the pending note's lane from 0 to 4,
     * targetId is an entity id, and -1 means no note or no target.
     */
    private static int mode, hits, note = -1, targetId = -1;
    private static boolean active;
    private static long dueNanos;
    /**
     * Down state of F, I, O and SPACE from the last tick, in that order, so each key fires once
     * per press rather than on every tick.
     */
    private static final boolean[] prev = new boolean[4];
    private static boolean mousePrev;
    /**
     * Maps an ore position to a packed RGB color; insertion order is kept for drawing, and a
     * repeated position only overwrites its color.
     */
    private static final Map<BlockPos, Integer> ORES = new LinkedHashMap<>();
    private static long radarEnd;

    public static void ore(GuitarNetwork.OrePing packet) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) return;
        // A reset packet starts a new scan by dropping old ores and setting radarEnd 2400 past the
        // current m_46467_ value; later packets add entries until 30,000 are held, and any beyond
        // that are ignored.
        if (packet.reset()) {
            ORES.clear();
            radarEnd = minecraft.f_91073_.m_46467_() + 2400L;
        } else if (ORES.size() < 30_000) ORES.put(packet.pos(), packet.color());
    }

    public static void receive(GuitarNetwork.State packet) {
        mode = packet.mode();
        active = packet.active();
        hits = packet.hits();
        note = packet.note();
        targetId = packet.targetId();
        // Each delay unit counts as 50 ms, so a delay of 4 puts the deadline 200,000,000 ns ahead.
        dueNanos = System.nanoTime() + packet.delay() * 50_000_000L;
    }

    private static boolean held(Minecraft minecraft) {
        return minecraft.f_91074_ != null && minecraft.f_91074_.m_21205_().m_150930_(BlackHoleSun.GUITAR.get());
    }

    // cancel the attack key while holding the guitar outside radar mode
    @SubscribeEvent
    public static void interaction(InputEvent.InteractionKeyMappingTriggered event) {
        if (held(Minecraft.m_91087_()) && mode != 2 && event.isAttack()) {
            event.setCanceled(true);
            event.setSwingHand(false);
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        Minecraft minecraft = Minecraft.m_91087_();
        // Ores expire here once m_46467_ passes radarEnd, even when the guitar is not held.
        if (minecraft.f_91073_ != null && minecraft.f_91073_.m_46467_() > radarEnd && !ORES.isEmpty())
            ORES.clear();
        // Clearing the edge state means a key still down when the guitar is back in hand counts as
        // a fresh press on the next tick.
        if (minecraft.f_91074_ == null || minecraft.f_91080_ != null || !held(minecraft)) {
            Arrays.fill(prev, false);
            mousePrev = false;
            return;
        }
        long window = minecraft.m_91268_().m_85439_();
        int[] keys = {GLFW.GLFW_KEY_F, GLFW.GLFW_KEY_I, GLFW.GLFW_KEY_O, GLFW.GLFW_KEY_SPACE};
        for (int i = 0; i < keys.length; i++) {
            boolean down = GLFW.glfwGetKey(window, keys[i]) == GLFW.GLFW_PRESS;
            if (down && !prev[i]) {
                if (i == 0) {
                    GuitarNetwork.CHANNEL.sendToServer(new GuitarNetwork.Action(0, 0));
                    // Loops m_90859_ until it returns false, emptying what f_92093_ has queued, so
                    // the F press is used by the guitar alone.
                    while (minecraft.f_91066_.f_92093_.m_90859_()) {
                    }
                } else if (i == 1) {
                    GuitarNetwork.CHANNEL.sendToServer(new GuitarNetwork.Action(4, 0));
                } else if (i == 2) {
                    GuitarNetwork.CHANNEL.sendToServer(new GuitarNetwork.Action(3, 0));
                } else if (mode != 2 && active && note >= 0 && note < 5) {
                    GuitarNetwork.CHANNEL.sendToServer(new GuitarNetwork.Action(2, note));
                }
            }
            prev[i] = down;
        }
        if (mode != 2 && active) {
            // While a note is active outside radar mode, f_92089_ is forced up and its queue
            // emptied on every tick, so that mapping does nothing while notes play.
            minecraft.f_91066_.f_92089_.m_7249_(false);
            while (minecraft.f_91066_.f_92089_.m_90859_()) {
            }
        }
        boolean mouse = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        // Left click is edge-triggered like the keys and sent as Action 1; in radar mode it is
        // neither sent here nor cancelled in interaction().
        if (mode != 2 && mouse && !mousePrev)
            GuitarNetwork.CHANNEL.sendToServer(new GuitarNetwork.Action(1, 0));
        mousePrev = mouse;
    }

    @SubscribeEvent
    public static void hud(RenderGuiEvent.Post event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (!held(minecraft) || minecraft.f_91066_.f_92062_ || minecraft.f_91080_ != null) return;
        GuiGraphics g = event.getGuiGraphics();
        int center = minecraft.m_91268_().m_85445_() / 2;
        int y = minecraft.m_91268_().m_85446_() - 76;
        if (mode == 2) {
            g.m_280056_(minecraft.f_91062_, "RADAR: right click | " + ORES.size() + " ores",
                    center - 72, y, 0xFFBA87FF, true);
            return;
        }
        // Five lanes 8 px apart make up the panel. The hit line sits at center - 23.
        g.m_280509_(center - 55, y - 12, center + 55, y + 45, 0xD0080715);
        for (int i = 0; i < 5; i++) {
            g.m_280509_(center - 41, y + i * 8, center + 43, y + i * 8 + 1, 0xFF8E72C1);
            g.m_280509_(center - 52, y - 1 + i * 8, center - 44, y + 2 + i * 8, 0xFFE8DEFF);
        }
        int line = center - 23;
        g.m_280509_(line - 5, y - 3, line + 5, y + 36, 0x665F36A6);
        g.m_280509_(line, y - 5, line + 1, y + 38, 0xFFD5AAFF);
        if (active && note >= 0 && note < 5) {
            // The offset is 2.2 px per 50 ms left before the deadline, clamped to -12..66: 500 ms
            // ahead gives 22 px right of the line, 2 s ahead would give 88 and is held at 66, and
            // late notes stop 12 px left.
            int x = line + (int) Math.max(-12.0, Math.min(66.0, (dueNanos - System.nanoTime()) / 50_000_000.0 * 2.2));
            g.m_280509_(x - 3, y + note * 8 - 3, x + 4, y + note * 8 + 4, 0xFFB253F0);
        }
        g.m_280056_(minecraft.f_91062_, "SPACE", center - 51, y + 35, 0xFFD5AAFF, false);
        g.m_280056_(minecraft.f_91062_, (mode == 0 ? "BOLT" : "STAR") + " " + hits,
                center - 17, y + 35, 0xFFFFFFFF, false);
        if (targetId >= 0 && minecraft.f_91073_ != null) {
            Entity e = minecraft.f_91073_.m_6815_(targetId);
            if (e != null)
                g.m_280056_(minecraft.f_91062_, "TARGET: " + e.m_7755_().getString(),
                        center - 52, y - 23, 0xFFC571FF, true);
        }
    }

    @SubscribeEvent
    public static void world(RenderLevelStageEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS
                || minecraft.f_91073_ == null || !held(minecraft)) return;
        // Ores show only in radar mode and before radarEnd, so the timeout hides them even before
        // tick() clears the map.
        boolean showOres = mode == 2 && minecraft.f_91073_.m_46467_() <= radarEnd && !ORES.isEmpty();
        Entity target = targetId < 0 ? null : minecraft.f_91073_.m_6815_(targetId);
        if (!showOres && target == null) return;
        PoseStack pose = event.getPoseStack();
        Vec3 camera = event.getCamera().m_90583_();
        pose.m_85836_();
        // Boxes are given in world coordinates, so the pose is shifted by the negated camera
        // position to draw them relative to the view.
        pose.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
        RenderSystem.setShader(GameRenderer::m_172757_);
        // Depth test and depth writes are turned off so boxes stay visible through blocks; every
        // state change is undone after the upload.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.lineWidth(2.0F);
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.LINES, DefaultVertexFormat.f_166851_);
        if (showOres) {
            for (Map.Entry<BlockPos, Integer> entry : ORES.entrySet()) {
                if (entry.getKey().m_123331_(BlockPos.m_274446_(camera)) > 625.0) continue;
                int color = entry.getValue();
                // Unpacks 0xRRGGBB into 0..1 channels, so 0xFF8000 gives 1.0, about 0.5 and 0.0,
                // each drawn at alpha 0.9.
                LevelRenderer.m_109646_(pose, builder, new AABB(entry.getKey()).m_82400_(0.02),
                        ((color >> 16) & 255) / 255.0F, ((color >> 8) & 255) / 255.0F,
                        (color & 255) / 255.0F, 0.9F);
            }
        }
        if (target != null)
            LevelRenderer.m_109646_(pose, builder, target.m_20191_().m_82400_(0.08),
                    0.7F, 0.1F, 1.0F, 1.0F);
        BufferUploader.m_231202_(builder.m_231175_());
        RenderSystem.lineWidth(1.0F);
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        pose.m_85849_();
    }
}
