// Stand-in for Minecraft's RenderSystem: render state does nothing here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public final class RenderSystem {
    /**
     * These do nothing, unlike Minecraft's.
     */
    public static void setShader(Supplier<?> shader) { }
    public static void disableDepthTest() { }
    public static void enableDepthTest() { }
    public static void depthMask(boolean write) { }
    public static void enableBlend() { }
    public static void disableBlend() { }
    public static void defaultBlendFunc() { }
    public static void lineWidth(float width) { }
}
