// Stand-in for Minecraft's GuiGraphics: records the strings and fills drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> strings = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>();
    /**
     * Records text; Minecraft draws it.
     */
    public void m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) { strings.add(text); }
    public void m_280509_(int x1, int y1, int x2, int y2, int colour) { fills.add(new int[] { x1, y1, x2, y2, colour }); }
}
