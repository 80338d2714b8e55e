// Stand-in for Minecraft's client: the one instance with its window, level, player, screen, options and font.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;
    public Level f_91073_;
    public Player f_91074_;
    public Object f_91080_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    private final Window window = new Window();
    public static Minecraft m_91087_() { return instance == null ? instance = new Minecraft() : instance; }
    public Window m_91268_() { return window; }
}
