// Stand-in for Forge's InputEvent.InteractionKeyMappingTriggered: an attack or use key press, cancelable.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class InteractionKeyMappingTriggered extends InputEvent {
        /**
         * False means use here; Forge also reports pick-block presses.
         */
        private final boolean attack;
        private boolean swing = true;
        public InteractionKeyMappingTriggered(boolean attack) { this.attack = attack; }
        public boolean isAttack() { return attack; }
        public void setSwingHand(boolean swing) { this.swing = swing; }
        public boolean shouldSwingHand() { return swing; }
    }
}
