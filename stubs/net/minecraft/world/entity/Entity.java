// Stand-in for Minecraft's Entity: UUID, id, position with a 0.6-wide box, fire, persistent data.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int nextId;
    public UUID uuid = UUID.randomUUID();
    private final int id = nextId++;
    private final String name;
    protected final Level level;
    private Vec3 pos = new Vec3(0, 0, 0);
    public int f_19802_, fireTicks;
    public RandomSource random = new RandomSource();
    private final CompoundTag persistent = new CompoundTag();
    public Entity(Level level, String name) { this.level = level; this.name = name; }

    public UUID m_20148_() { return uuid; }
    public int m_19879_() { return id; }
    public Vec3 m_20182_() { return pos; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(pos); }
    public double m_20185_() { return pos.f_82479_; }
    public double m_20186_() { return pos.f_82480_; }
    public double m_20189_() { return pos.f_82481_; }
    /**
     * A fixed 0.6-by-1.8 box here; Minecraft sizes it per entity type and pose.
     */
    public AABB m_20191_() { return new AABB(m_20185_() - 0.3, m_20186_(), m_20189_() - 0.3, m_20185_() + 0.3, m_20186_() + 1.8, m_20189_() + 0.3); }
    public double m_20280_(Entity other) { return pos.m_82557_(other.pos); }
    public double m_20238_(Vec3 v) { return pos.m_82557_(v); }
    public void m_6027_(double x, double y, double z) { pos = new Vec3(x, y, z); }
    /**
     * No fire-protection reduction here, unlike Minecraft for living entities.
     */
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public Component m_7755_() { return Component.m_237113_(name); }
    public Level m_9236_() { return level; }
    /**
     * Always true here; Minecraft's is false once removed.
     */
    public boolean m_6084_() { return true; }
    public RandomSource m_217043_() { return random; }
    public CompoundTag getPersistentData() { return persistent; }
    public void tick() { if (f_19802_ > 0) f_19802_--; if (fireTicks > 0) fireTicks--; }
}
