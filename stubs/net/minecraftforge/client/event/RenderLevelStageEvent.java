// Stand-in for Forge's RenderLevelStageEvent: one stage of drawing the world.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
    /**
     * Only one stage exists here; Forge defines many more.
     */
    public enum Stage { AFTER_TRANSLUCENT_BLOCKS }
    private final Stage stage;
    private final PoseStack pose;
    private final Camera camera;
    public RenderLevelStageEvent(Stage stage, PoseStack pose, Camera camera) { this.stage = stage; this.pose = pose; this.camera = camera; }
    public Stage getStage() { return stage; }
    public PoseStack getPoseStack() { return pose; }
    public Camera getCamera() { return camera; }
}
