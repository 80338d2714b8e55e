// Stand-in for Forge's SimpleChannel: each message is encoded to bytes and decoded before its handler runs on the other side.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { }
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        byType.put(type, message);
        byId.put(id, message);
    }

    public void sendToServer(Object msg) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Works only with an integrated server in this process, not over a connection as in Forge.
        if (minecraft.f_91074_ == null || ServerLifecycleHooks.getCurrentServer() == null) return;
        ServerPlayer sender = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(minecraft.f_91074_.m_20148_());
        if (sender != null) deliver(msg, new NetworkEvent.Context(sender));
    }

    public void send(PacketDistributor.PacketTarget target, Object msg) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Messages for other players are dropped; Forge sends them over the network.
        if (minecraft.f_91074_ != null && minecraft.f_91074_.m_20148_().equals(target.player().m_20148_())) deliver(msg, new NetworkEvent.Context(null));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(Object msg, NetworkEvent.Context context) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        Message<M> out = (Message<M>) byType.get(msg.getClass());
        buf.m_130130_(out.id());
        out.encoder().accept((M) msg, buf);
        Message<M> in = (Message<M>) byId.get(buf.m_130242_());
        // Runs synchronously here, not on Forge's network thread.
        in.handler().accept(in.decoder().apply(buf), () -> context);
    }
}
