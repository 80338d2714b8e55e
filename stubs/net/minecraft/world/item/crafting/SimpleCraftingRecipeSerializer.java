// Stand-in for Minecraft's SimpleCraftingRecipeSerializer: a special recipe made from its id and category.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

public class SimpleCraftingRecipeSerializer<T> implements RecipeSerializer<T> {
    public interface Factory<T> { T create(ResourceLocation id, CraftingBookCategory category); }
    private final Factory<T> factory;
    public SimpleCraftingRecipeSerializer(Factory<T> factory) { this.factory = factory; }
    public T fromJson(ResourceLocation id, JsonObject json) {
        // An unknown category throws here; Minecraft falls back to MISC.
        return factory.create(id, CraftingBookCategory.valueOf(json.has("category") ? json.get("category").getAsString().toUpperCase(Locale.ROOT) : "MISC"));
    }
}
