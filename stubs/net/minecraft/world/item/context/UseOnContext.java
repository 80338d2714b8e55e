// Stand-in for Minecraft's UseOnContext: who uses an item on a block, and where.
package net.minecraft.world.item.context;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record UseOnContext(Player m_43723_, Level m_43725_) { }
