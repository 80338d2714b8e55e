// Stand-in for Minecraft's Registries: the block registry key.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Registries {
    public static final ResourceKey<Object> f_256747_ = new ResourceKey<>(new ResourceLocation("minecraft", "block"));
}
