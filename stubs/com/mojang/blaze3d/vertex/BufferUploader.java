// Stand-in for Minecraft's BufferUploader: keeps what was drawn, for the host to read.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public final class BufferUploader {
    public static final List<BufferBuilder.Box> drawn = new ArrayList<>();
    public static void m_231202_(List<BufferBuilder.Box> buffer) { drawn.addAll(buffer); }
}
