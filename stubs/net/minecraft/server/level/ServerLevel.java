// Stand-in for Minecraft's ServerLevel: entity lookup by UUID; particles do nothing.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }
    public Entity m_8791_(UUID id) { return entities.stream().filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null); }
    /**
     * Returns count, not the number of players reached as Minecraft does.
     */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }
    /**
     * Always true here; Minecraft checks distance.
     */
    public boolean m_8624_(ServerPlayer player, ParticleOptions particle, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return true; }
}
