/*
 * Defines a crafting recipe that raises the Moonwalker level on a guitar by one, up to 10.
 * findGuitar checks the grid and returns either the guitar or the empty stack. matches and
 * assemble both rely on it and both repeat the level check, so a level-10 guitar never upgrades.
 * The ingot is looked up by id on every check, so the recipe cannot match while that item is
 * unregistered.
 */
package com.quanonix.blackholesun;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class MoonwalkerUpgradeRecipe extends CustomRecipe {
    private static final ResourceLocation INGOT_ID = new ResourceLocation("renegademk2", "goontonium_ingot");

    public MoonwalkerUpgradeRecipe(ResourceLocation id, CraftingBookCategory cat) {
        super(id, cat);
    }

    @Override
    public boolean matches(CraftingContainer inventory, Level level) {
        ItemStack guitar = findGuitar(inventory);
        // Level 9 matches and assembles to 10, while level 10 fails.
        return !guitar.m_41619_() && EnchantmentHelper.m_44843_(BlackHoleSun.MOONWALKER.get(), guitar) < 10;
    }

    @Override
    public ItemStack assemble(CraftingContainer inventory, RegistryAccess access) {
        ItemStack guitar = findGuitar(inventory);
        if (guitar.m_41619_()) return ItemStack.f_41583_;
        int level = EnchantmentHelper.m_44843_(BlackHoleSun.MOONWALKER.get(), guitar);
        if (level >= 10) return ItemStack.f_41583_;
        // The copy leaves the grid's guitar untouched, and its count is forced to 1.
        ItemStack result = guitar.m_41777_();
        result.m_41764_(1);
        // Existing enchantments are copied into a new map before the Moonwalker entry is
        // overwritten, so they carry over onto the result.
        Map<Enchantment, Integer> enchantments = new HashMap<>(EnchantmentHelper.m_44831_(result));
        enchantments.put(BlackHoleSun.MOONWALKER.get(), level + 1);
        EnchantmentHelper.m_44865_(enchantments, result);
        return result;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // One guitar plus five ingots needs six cells, so a 2x2 grid (4) fails while 3x2 or 3x3
        // passes.
        return width * height >= 6;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return BlackHoleSun.MOONWALKER_UPGRADE.get();
    }

    // The grid must hold one guitar plus exactly five ingots and nothing else.
    private static ItemStack findGuitar(CraftingContainer inventory) {
        Item ingot = ForgeRegistries.ITEMS.getValue(INGOT_ID);
        if (ingot == null) return ItemStack.f_41583_;
        ItemStack guitar = ItemStack.f_41583_;
        int ingots = 0;
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_41619_()) continue;
            // Only the first guitar is kept, so a second guitar fails the ingot test and the whole
            // grid is rejected.
            if (stack.m_150930_(BlackHoleSun.GUITAR.get()) && guitar.m_41619_()) guitar = stack;
            else if (stack.m_150930_(ingot)) ingots++;
            else return ItemStack.f_41583_;
        }
        // Four or six ingots return empty. With five ingots and no guitar, guitar is still the
        // empty stack, so the result is empty too.
        return ingots == 5 ? guitar : ItemStack.f_41583_;
    }
}
