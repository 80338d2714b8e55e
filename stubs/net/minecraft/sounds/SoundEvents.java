// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import java.util.function.Supplier;

public final class SoundEvents {
    public static final Supplier<SoundEvent> f_12209_ = SoundEvent::new;
    /**
     * Each get returns a new object here, unlike Minecraft's single sound.
     */
    public static final SoundEvent f_11874_ = new SoundEvent(), f_12376_ = new SoundEvent(), f_11913_ = new SoundEvent();
}
