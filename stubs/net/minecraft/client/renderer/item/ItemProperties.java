// Stand-in for Minecraft's ItemProperties: item model properties by item and id.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class ItemProperties {
    public interface Property { float call(ItemStack stack, Level level, LivingEntity entity, int seed); }
    private static final Map<Item, Map<ResourceLocation, Property>> PROPERTIES = new HashMap<>();
    /**
     * Stored here but never read back or called; Minecraft reads them to pick item model
     * overrides.
     */
    public static void register(Item item, ResourceLocation id, Property property) { PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(id, property); }
}
