// Stand-in for Minecraft's Options: the key mappings the mod touches and hideGui.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92093_ = new KeyMapping(), f_92089_ = new KeyMapping();
    public boolean f_92062_;
}
