// Stand-in for Minecraft's Blocks: the vanilla blocks that the mod and the example name; vanilla ores carry forge:ores.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class Blocks {
    private static final TagKey<Block> ORES = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "ores"));
    public static final Block AIR = new Block("block.minecraft.air", false), STONE = new Block("block.minecraft.stone", true),
            IRON_ORE = new Block("block.minecraft.iron_ore", true, ORES), f_50089_ = new Block("block.minecraft.diamond_ore", true, ORES),
            f_152474_ = new Block("block.minecraft.deepslate_diamond_ore", true, ORES);
}
