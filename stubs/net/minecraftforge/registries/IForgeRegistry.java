// Stand-in for Forge's IForgeRegistry: entries by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> extends HashMap<ResourceLocation, V> {
    public void register(ResourceLocation id, V value) { put(id, value); }
    /**
     * Missing ids give null; Forge gives a defaulted registry's default.
     */
    public V getValue(ResourceLocation id) { return get(id); }
    public ResourceLocation getKey(V value) {
        return entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
