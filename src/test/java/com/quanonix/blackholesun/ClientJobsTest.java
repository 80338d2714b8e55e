/*
 * Drives the guitar's client side through the Example world: real keyboard input through
 * java.awt.Robot, the attack key, HUD lines, boxes drawn after translucent blocks and the radar
 * item property. Each test starts from Game.fresh, so the guitar is in mode 0 with no run or
 * target, and two mode actions reach radar mode. Results are read back from the HUD strings,
 * BufferUploader's drawn list and the guitar's Mode tag.
 */
package com.quanonix.blackholesun;

import static com.quanonix.blackholesun.Example.hostile;
import static com.quanonix.blackholesun.Example.level;
import static com.quanonix.blackholesun.Example.player;
import static com.quanonix.blackholesun.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientJobsTest {
    private final Minecraft minecraft = Minecraft.m_91087_();

    @BeforeEach void setUp() throws Exception { fresh(); }

    private static int mode() { return player.m_21205_().m_41784_().m_128451_("Mode"); }

    /**
     * Clears earlier boxes, posts one render event at the given camera, checks that the handlers
     * popped every pose they pushed, and returns a copy that later clears cannot empty.
     */
    private static List<BufferBuilder.Box> draw(Vec3 camera) {
        BufferUploader.drawn.clear();
        PoseStack pose = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, pose, new Camera(camera)));
        assertEquals(1, pose.poses.size(), "pushed and popped");
        return List.copyOf(BufferUploader.drawn);
    }

    /**
     * Robot input goes through the operating system to the GLFW window, so this needs a display;
     * the sleeps give events time to arrive before ticks poll them. Holding F for three ticks
     * changes mode once and uses up f_92093_'s pending clicks; with f_91080_ set, F changes
     * nothing; during a run f_92089_ ends released with no clicks left.
     */
    @Test void aHeldKeyOnTheWindowActsOnceAndNotBehindAScreen() throws Exception {
        Robot robot = new Robot();
        robot.mouseMove(320, 240);
        minecraft.f_91066_.f_92093_.clicks = 2;
        robot.keyPress(KeyEvent.VK_F);
        robot.waitForIdle();
        Thread.sleep(100);
        ticks(3);
        robot.keyRelease(KeyEvent.VK_F);
        robot.waitForIdle();
        Thread.sleep(100);
        ticks(1);
        assertEquals(1, mode());
        assertEquals(0, minecraft.f_91066_.f_92093_.clicks);
        minecraft.f_91080_ = new Object();
        robot.keyPress(KeyEvent.VK_F);
        robot.waitForIdle();
        Thread.sleep(100);
        ticks(1);
        robot.keyRelease(KeyEvent.VK_F);
        minecraft.f_91080_ = null;
        assertEquals(1, mode());
        send(1, 0);
        minecraft.f_91066_.f_92089_.m_7249_(true);
        minecraft.f_91066_.f_92089_.clicks = 2;
        ticks(1);
        assertFalse(minecraft.f_91066_.f_92089_.down);
        assertEquals(0, minecraft.f_91066_.f_92089_.clicks);
    }

    /**
     * In mode 0 the attack is cancelled without a swing and the zombie keeps 20 health; in radar
     * mode the hit takes 7 and moves the zombie from x 2.5 to 5.0.
     */
    @Test void theAttackKeyHitsOnlyInRadarMode() {
        InputEvent.InteractionKeyMappingTriggered event = Example.attack();
        assertTrue(event.isCanceled());
        assertFalse(event.shouldSwingHand());
        assertEquals(20, hostile.health);
        send(0, 0);
        send(0, 0);
        assertFalse(Example.attack().isCanceled());
        assertEquals(13, hostile.health);
        assertEquals(5.0, hostile.m_20185_(), 1e-9);
    }

    /**
     * Setting f_92062_ empties the HUD; radar mode replaces the run lines with one radar line.
     */
    @Test void theHudShowsTheRunTheTargetOrTheRadar() {
        assertEquals(List.of("SPACE", "BOLT 0"), hud());
        send(3, 0);
        assertEquals(List.of("SPACE", "BOLT 0", "TARGET: Zombie"), hud());
        minecraft.f_91066_.f_92062_ = true;
        assertEquals(List.of(), hud());
        minecraft.f_91066_.f_92062_ = false;
        send(0, 0);
        send(0, 0);
        assertEquals(List.of("RADAR: right click | 0 ores"), hud());
    }

    /**
     * The target's box is grown by 0.08 and drawn relative to the camera, hence the shift by (-1,
     * -64, -1) for a camera at (1, 64, 1). After a radar use and 40 ticks three ore boxes show
     * near the player, and 2400 more game ticks clear them.
     */
    @Test void boxesShowTheTargetAndTheOresNearTheCameraUntilTheRadarEnds() throws Exception {
        send(3, 0);
        assertEquals(hostile.m_20191_().m_82400_(0.08).move(-1, -64, -1), draw(new Vec3(1, 64, 1)).get(0).box());
        send(0, 0);
        send(0, 0);
        player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, level));
        ticks(40);
        assertEquals(3, draw(new Vec3(0.5, 65.6, 0.5)).size());
        List<BufferBuilder.Box> boxes = draw(new Vec3(20, 62, 0));
        assertEquals(2, boxes.size(), "the iron ore is beyond 25 blocks");
        BufferBuilder.Box diamond = boxes.stream().filter(b -> b.box().minX() < -16).findFirst().orElseThrow();
        assertEquals(List.of(0x40 / 255f, 0xE8 / 255f, 0xFF / 255f), List.of(diamond.r(), diamond.g(), diamond.b()));
        level.gameTime += 2400;
        ticks(1);
        assertEquals(List.of(), draw(new Vec3(0.5, 65.6, 0.5)));
        assertEquals(List.of("RADAR: right click | 0 ores"), hud());
    }

    @Test void theRadarPropertyIsOneInRadarMode() throws ReflectiveOperationException {
        // PROPERTIES is private, so it is read by reflection; the outer map is keyed by item, the
        // inner by property id.
        ItemProperties.Property radar = ((Map<?, Map<?, ItemProperties.Property>>) read(ItemProperties.class, "PROPERTIES"))
                .get(BlackHoleSun.GUITAR.get()).get(new ResourceLocation("blackholesun", "radar"));
        assertEquals(0, radar.call(player.m_21205_(), level, player, 0));
        send(0, 0);
        send(0, 0);
        assertEquals(1, radar.call(player.m_21205_(), level, player, 0));
    }
}
