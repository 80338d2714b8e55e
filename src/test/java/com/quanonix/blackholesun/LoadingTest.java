/*
 * Checks that one load registers the guitar, the Moonwalker enchantment and the upgrade recipe
 * serializer under the blackholesun namespace, and that tab filling put the guitar in the gxgcraft
 * tab and nothing in the combat tab.
 */
package com.quanonix.blackholesun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test void loadRegistersTheModAndFillsOnlyItsTab() throws Exception {
        // Load runs once per JVM, so this holds whichever test class loaded first.
        Example.load();
        assertSame(BlackHoleSun.GUITAR.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("blackholesun", "black_hole_sun")));
        assertSame(BlackHoleSun.MOONWALKER.get(), ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("blackholesun", "moonwalker")));
        assertSame(BlackHoleSun.MOONWALKER_UPGRADE.get(), ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("blackholesun", "moonwalker_upgrade")));
        assertEquals(List.of(BlackHoleSun.GUITAR.get()), Example.TABS.get(new ResourceLocation("renegademk2", "gxgcraft")));
        assertEquals(List.of(), Example.TABS.get(new ResourceLocation("minecraft", "combat")));
    }
}
