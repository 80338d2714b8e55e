// Stand-in for Minecraft's GameRenderer: no shaders here.
package net.minecraft.client.renderer;

public class GameRenderer {
    /**
     * Always null, unlike Minecraft.
     */
    public static Object m_172757_() { return null; }
}
