// Stand-in for Minecraft's Player: XP levels and the last action-bar message.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public int f_36078_;
    public Component actionBar;
    public Player(Level level, String name) { super(level, name); }
    public void m_6749_(int levels) { f_36078_ = Math.max(0, f_36078_ + levels); }
    public void m_5661_(Component message, boolean onActionBar) { if (onActionBar) actionBar = message; }
}
