// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * These are bare objects here, unlike Minecraft's registered particle types.
     */
    public static final ParticleOptions f_123765_ = new ParticleOptions(), f_175830_ = new ParticleOptions(), f_123744_ = new ParticleOptions(),
            f_123799_ = new ParticleOptions(), f_123755_ = new ParticleOptions(), f_123747_ = new ParticleOptions(), f_123813_ = new ParticleOptions();
}
