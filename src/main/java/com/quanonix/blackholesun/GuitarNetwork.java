/*
 * Sets up one versioned Forge channel with three message types for the guitar. Action arrives with
 * a sending player and is dispatched into GuitarEvents, while State and OrePing carry server data
 * to the client and are handed to GuitarClient. register fixes each message's discriminator and
 * field layout, so it must run before any send. Each handler defers its work to the main thread
 * and marks the packet handled at once.
 */
package com.quanonix.blackholesun;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class GuitarNetwork {
    /**
     * Both sides must report this same string for the channel to be accepted, so changing it makes
     * peers with the old value incompatible.
     */
    private static final String VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(BlackHoleSun.ID, "main"), () -> VERSION, VERSION::equals, VERSION::equals);

    /**
     * kind picks the operation handled in action (0 to 4), and key is only read when kind is 2.
     */
    public record Action(int kind, int key) { }
    public record State(int mode, boolean active, int hits, int delay, int note, int targetId) { }
    public record OrePing(BlockPos pos, int color, boolean reset) { }

    public static void register() {
        // Encoder and decoder must write and read fields in the same order, since a mismatch
        // shifts every later field; ids 0 to 2 must also agree on both sides.
        CHANNEL.registerMessage(0, Action.class, (msg, b) -> { b.m_130130_(msg.kind); b.m_130130_(msg.key); },
            b -> new Action(b.m_130242_(), b.m_130242_()), GuitarNetwork::action);
        CHANNEL.registerMessage(1, State.class, (msg, b) -> {
            b.m_130130_(msg.mode);
            b.writeBoolean(msg.active);
            b.m_130130_(msg.hits);
            b.m_130130_(msg.delay);
            b.m_130130_(msg.note);
            b.m_130130_(msg.targetId);
        }, b -> new State(b.m_130242_(), b.readBoolean(), b.m_130242_(), b.m_130242_(), b.m_130242_(), b.m_130242_()),
            GuitarNetwork::state);
        CHANNEL.registerMessage(2, OrePing.class, (msg, b) -> { b.m_130064_(msg.pos); b.writeInt(msg.color); b.writeBoolean(msg.reset); },
            b -> new OrePing(b.m_130135_(), b.readInt(), b.readBoolean()), GuitarNetwork::ore);
    }

    private static void action(Action msg, Supplier<NetworkEvent.Context> source) {
        NetworkEvent.Context ctx = source.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // A null sender means the packet did not come from a player connection, so it is
            // dropped.
            if (player == null) return;
            switch (msg.kind) {
                case 0 -> GuitarEvents.cycleMode(player);
                case 1 -> GuitarEvents.start(player);
                case 2 -> {
                    // Keys outside 0 to 4 are ignored, and kinds outside 0 to 4 match no case and
                    // do nothing.
                    if (msg.key >= 0 && msg.key < 5) GuitarEvents.note(player, msg.key);
                }
                case 3 -> GuitarEvents.cycleTarget(player);
                case 4 -> GuitarEvents.clearTarget(player);
            }
        });
        // Marked handled right away, because the queued work only runs later on the main thread.
        ctx.setPacketHandled(true);
    }

    private static void state(State msg, Supplier<NetworkEvent.Context> source) {
        NetworkEvent.Context ctx = source.get();
        ctx.enqueueWork(() -> GuitarClient.receive(msg));
        ctx.setPacketHandled(true);
    }

    private static void ore(OrePing msg, Supplier<NetworkEvent.Context> source) {
        NetworkEvent.Context ctx = source.get();
        ctx.enqueueWork(() -> GuitarClient.ore(msg));
        ctx.setPacketHandled(true);
    }

    /**
     * Delivered to this one player only.
     */
    public static void ore(ServerPlayer player, BlockPos pos, int color, boolean reset) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new OrePing(pos, color, reset));
    }

    public static void sync(ServerPlayer player, boolean active, int hits, int delay, int note, int targetId) {
        // mode is read from GuitarEvents at send time instead of being passed in, so the client
        // gets the server's current value.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new State(GuitarEvents.mode(player), active, hits, delay, note, targetId));
    }
}
