// Stand-in for Minecraft's CustomRecipe: a crafting recipe with code of its own.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe {
    /**
     * Id and category are dropped here; Minecraft keeps both.
     */
    protected CustomRecipe(ResourceLocation id, CraftingBookCategory category) { }
    public abstract boolean matches(CraftingContainer inventory, Level level);
    public abstract ItemStack assemble(CraftingContainer inventory, RegistryAccess access);
    public abstract boolean m_8004_(int width, int height);
    public abstract RecipeSerializer<?> m_7707_();
}
