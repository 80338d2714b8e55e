/*
 * Checks the Moonwalker enchantment and its upgrade recipe: which crafting grids match, what the
 * result holds, which items take the enchantment and how much more a strike does at night. The
 * recipe is built as a data pack would load it, from the JSON under data/blackholesun/recipes
 * through the serializer its type names.
 */
package com.quanonix.blackholesun;

import static com.quanonix.blackholesun.Example.hostile;
import static com.quanonix.blackholesun.Example.level;
import static com.quanonix.blackholesun.Example.player;
import static com.quanonix.blackholesun.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MoonwalkerTest {
    private static final ResourceLocation INGOT = new ResourceLocation("renegademk2", "goontonium_ingot");
    private MoonwalkerUpgradeRecipe recipe;

    @BeforeEach void setUp() throws Exception {
        Example.load();
        // The type must have the form "namespace:path"; its two parts name the serializer that
        // turns the JSON into the recipe.
        JsonObject json = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/data/blackholesun/recipes/moonwalker_upgrade.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        String[] type = json.get("type").getAsString().split(":");
        recipe = (MoonwalkerUpgradeRecipe) ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type[0], type[1])).fromJson(new ResourceLocation("blackholesun", "moonwalker_upgrade"), json);
    }

    private static ItemStack guitar(int moonwalker) {
        ItemStack guitar = new ItemStack(BlackHoleSun.GUITAR.get(), 1);
        EnchantmentHelper.m_44865_(Map.of(BlackHoleSun.MOONWALKER.get(), moonwalker), guitar);
        return guitar;
    }

    /**
     * Fills a nine-slot grid: first in slot 0, the ingots in slots 1 up to ingots, last in slot 8,
     * the rest empty; more than 7 ingots would reach slot 8 and be overwritten.
     */
    private static CraftingContainer grid(ItemStack first, int ingots, ItemStack last) {
        ItemStack[] slots = new ItemStack[9];
        java.util.Arrays.fill(slots, ItemStack.f_41583_);
        slots[0] = first;
        for (int i = 1; i <= ingots; i++) slots[i] = new ItemStack(ForgeRegistries.ITEMS.getValue(INGOT), 1);
        slots[8] = last;
        return new CraftingContainer(slots);
    }

    /**
     * A stack of two level-3 guitars plus five ingots gives one guitar at level 4; the second
     * Moonwalker instance is a separate map key, so its level 2 carries over, and the input guitar
     * keeps level 3. m_8004_ accepts 2 by 3 and refuses 2 by 2.
     */
    @Test void aGuitarAndFiveIngotsRaiseMoonwalkerByOne() throws ReflectiveOperationException {
        ItemStack guitar = guitar(3);
        Enchantment other = new Moonwalker();
        guitar.enchantments.put(other, 2);
        guitar.m_41764_(2);
        CraftingContainer grid = grid(guitar, 5, ItemStack.f_41583_);
        assertTrue(recipe.matches(grid, level));
        ItemStack result = recipe.assemble(grid, null);
        assertEquals(1, read(result, "count"));
        assertEquals(Map.of(BlackHoleSun.MOONWALKER.get(), 4, other, 2), result.enchantments);
        assertEquals(3, EnchantmentHelper.m_44843_(BlackHoleSun.MOONWALKER.get(), guitar));
        assertTrue(recipe.m_8004_(2, 3));
        assertFalse(recipe.m_8004_(2, 2));
    }

    /**
     * Level 10 fails and assembles to an empty stack; four ingots, a second guitar or an unknown
     * item in slot 8 fail too.
     */
    @Test void otherGridsDoNotMatch() {
        assertFalse(recipe.matches(grid(guitar(10), 5, ItemStack.f_41583_), level), "level 10");
        assertTrue(recipe.assemble(grid(guitar(10), 5, ItemStack.f_41583_), null).m_41619_());
        assertFalse(recipe.matches(grid(guitar(1), 4, ItemStack.f_41583_), level), "four ingots");
        assertFalse(recipe.matches(grid(guitar(1), 5, guitar(1)), level), "second guitar");
        assertFalse(recipe.matches(grid(guitar(1), 5, new ItemStack(new Item(new Item.Properties()), 1)), level), "other item");
        // The ingot is removed to show the recipe needs it, then put back in finally so later
        // tests still find it.
        Item ingot = ForgeRegistries.ITEMS.remove(INGOT);
        try {
            assertFalse(recipe.matches(grid(guitar(1), 0, ItemStack.f_41583_), level), "no ingot registered");
        } finally {
            ForgeRegistries.ITEMS.register(INGOT, ingot);
        }
    }

    @Test void onlyTheGuitarTakesIt() {
        Moonwalker moonwalker = (Moonwalker) BlackHoleSun.MOONWALKER.get();
        assertTrue(moonwalker.canApplyAtEnchantingTable(guitar(0)));
        assertFalse(moonwalker.m_6081_(new ItemStack(ForgeRegistries.ITEMS.getValue(INGOT), 1)));
    }

    /**
     * Each round starts a new world, so the zombie is back at 20 health; day time 0 gives 12
     * damage and 18000 gives 15, which is 12 times 1.25.
     */
    @Test void aStrikeAtNightDoesAQuarterMore() throws Exception {
        float[] damage = new float[2];
        for (int night = 0; night < 2; night++) {
            fresh();
            level.dayTime = night * 18000L;
            EnchantmentHelper.m_44865_(Map.of(BlackHoleSun.MOONWALKER.get(), 1), player.m_21205_());
            send(1, 0);
            hit();
            damage[night] = 20 - hostile.health;
        }
        assertEquals(12, damage[0]);
        assertEquals(15, damage[1]);
    }
}
