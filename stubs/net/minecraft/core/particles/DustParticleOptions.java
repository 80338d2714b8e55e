// Stand-in for Minecraft's DustParticleOptions.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions extends ParticleOptions {
    /**
     * Color and scale are dropped here; Minecraft keeps both.
     */
    public DustParticleOptions(Vector3f color, float scale) { }
}
