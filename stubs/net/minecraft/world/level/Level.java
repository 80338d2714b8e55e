// Stand-in for Minecraft's Level: blocks (air where unset), entities, game and day time, build height -64..320.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    public long gameTime, dayTime;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public long m_46467_() { return gameTime; }
    /**
     * Judged from day time alone here; Minecraft uses sky darkness and the dimension.
     */
    public boolean m_46461_() { return dayTime % 24000 < 13000; }
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }
    public boolean m_46749_(BlockPos pos) { return pos.y() >= m_141937_() && pos.y() < m_151558_(); }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && e.m_20191_().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }
    public Entity m_6815_(int id) { return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null); }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    /**
     * Plays nothing here.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    /**
     * A new instance per call here; Minecraft returns one shared object.
     */
    public DamageSources m_269111_() { return new DamageSources(); }
    public void tick() { gameTime++; dayTime++; List.copyOf(entities).forEach(Entity::tick); }
}
