// Stand-in for Forge's NetworkEvent.Context: the sender (null on the client); queued work runs at once.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public record Context(ServerPlayer getSender) {
        public void enqueueWork(Runnable work) { work.run(); }
        /**
         * Does nothing here; Forge records the flag.
         */
        public void setPacketHandled(boolean handled) { }
    }
}
