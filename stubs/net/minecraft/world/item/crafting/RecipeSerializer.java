// Stand-in for Minecraft's RecipeSerializer: makes a recipe from its JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T> {
    T fromJson(ResourceLocation id, JsonObject json);
}
