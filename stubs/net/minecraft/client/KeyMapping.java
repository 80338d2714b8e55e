// Stand-in for Minecraft's KeyMapping: held state and queued clicks.
package net.minecraft.client;

public class KeyMapping {
    public int clicks;
    public boolean down;
    public boolean m_90859_() { if (clicks == 0) return false; clicks--; return true; }
    public void m_7249_(boolean down) { this.down = down; }
}
