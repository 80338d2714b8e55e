// Stand-in for Minecraft's Block: its description id, whether it has collision, and its tags.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String id;
    public final boolean solid;
    public final Set<TagKey<Block>> tags;
    private final BlockState state = new BlockState(this);
    @SafeVarargs public Block(String id, boolean solid, TagKey<Block>... tags) { this.id = id; this.solid = solid; this.tags = Set.of(tags); }
    public String m_7705_() { return id; }
    public BlockState m_49966_() { return state; }
}
