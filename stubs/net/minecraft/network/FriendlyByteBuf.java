// Stand-in for Minecraft's FriendlyByteBuf: a netty buffer with varints and packed block positions.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;

/**
 * Owns a fresh buffer; Minecraft's extends ByteBuf and wraps the one given.
 */
public class FriendlyByteBuf {
    private final ByteBuf buf = Unpooled.buffer();

    public void writeBoolean(boolean value) { buf.writeBoolean(value); }
    public boolean readBoolean() { return buf.readBoolean(); }
    public void writeInt(int value) { buf.writeInt(value); }
    public int readInt() { return buf.readInt(); }

    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) { buf.writeByte(value & 0x7F | 0x80); value >>>= 7; }
        buf.writeByte(value);
    }

    /**
     * No five-byte cap here; Minecraft throws on a longer VarInt.
     */
    public int m_130242_() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = buf.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public void m_130064_(BlockPos pos) { buf.writeLong(((long) pos.x() & 0x3FFFFFF) << 38 | ((long) pos.z() & 0x3FFFFFF) << 12 | pos.y() & 0xFFF); }
    public BlockPos m_130135_() {
        long packed = buf.readLong();
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
}
