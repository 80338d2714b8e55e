// Test helpers: a fresh example world, and the player's side of the guitar's jobs.
package com.quanonix.blackholesun;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;

final class Game {
    /** Loads the mod once, builds a new world where every note is 0, and syncs the client with its guitar. */
    static void fresh() throws Exception {
        Example.load();
        Example.world();
        // Every bound returns 0.
        Example.player.random = new RandomSource() { @Override public int m_188503_(int bound) { return 0; } };
        send(4, 0);
    }

    /**
     * kind 0 steps the mode, 1 starts a note run, 2 plays note key, 3 picks the next target, 4
     * clears it; other kinds are dropped.
     */
    static void send(int kind, int key) { GuitarNetwork.CHANNEL.sendToServer(new GuitarNetwork.Action(kind, key)); }

    static void ticks(int n) { for (int i = 0; i < n; i++) Example.tick(); }

    /**
     * A Class owner reads a static field; otherwise an instance field declared on the object's own
     * class, never an inherited one.
     */
    static Object read(Object owner, String name) throws ReflectiveOperationException {
        Field field = (owner instanceof Class<?> c ? c : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class<?> ? null : owner);
    }

    /** The player's note run on the server, or null. */
    static Object run() throws ReflectiveOperationException {
        return ((Map<?, ?>) read(GuitarEvents.class, "SESSIONS")).get(Example.player.m_20148_());
    }

    /** Waits for the due tick and plays the due note. */
    static void hit() throws ReflectiveOperationException {
        while (Example.level.m_46467_() < (long) read(run(), "due")) Example.tick();
        send(2, 0);
    }

    static List<String> hud() {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        return graphics.strings;
    }
}
