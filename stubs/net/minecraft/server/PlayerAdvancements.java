// Stand-in for Minecraft's PlayerAdvancements: the advancements awarded to one player.
package net.minecraft.server;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class PlayerAdvancements {
    public final Set<ResourceLocation> awarded = new LinkedHashSet<>();
    public boolean m_135988_(Advancement advancement, String criterion) {
        return advancement.criteria().contains(criterion) && awarded.add(advancement.id());
    }
}
