// Stand-in for Forge's RenderGuiEvent.Post: posted after the HUD is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiEvent extends Event {
    public static class Post extends RenderGuiEvent {
        private final GuiGraphics graphics;
        public Post(GuiGraphics graphics) { this.graphics = graphics; }
        public GuiGraphics getGuiGraphics() { return graphics; }
    }
}
