// Stand-in for Minecraft's Window: a real 640x480 GLFW window with no client API, and its gui-scaled size.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public class Window {
    private static final int WIDTH = 640, HEIGHT = 480;
    private final long handle;
    public Window() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start; is there a display?");
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Black Hole Sun", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW could not open the window");
    }
    /**
     * Always the largest fitting scale, 2 here; Minecraft's Window follows the GUI scale option
     * instead.
     */
    private int scale() { int s = 1; while (WIDTH / (s + 1) >= 320 && HEIGHT / (s + 1) >= 240) s++; return s; }
    public long m_85439_() { return handle; }
    public int m_85445_() { return WIDTH / scale(); }
    public int m_85446_() { return HEIGHT / scale(); }
}
