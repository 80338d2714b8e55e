/*
 * Defines a very rare main-hand enchantment that can go only on the guitar, both through m_6081_
 * and at the enchanting table. m_6586_ returns 10, and the cost band runs from 5 + 4 × level to
 * that plus 20, so level 3 spans 17 to 37.
 */
package com.quanonix.blackholesun;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public final class Moonwalker extends Enchantment {
    public Moonwalker() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override public int m_6586_() { return 10; }
    @Override public int m_6183_(int level) { return 5 + level * 4; }
    @Override public int m_6175_(int level) { return m_6183_(level) + 20; }
    @Override public boolean m_6081_(ItemStack stack) { return stack.m_150930_(BlackHoleSun.GUITAR.get()); }
    @Override public boolean canApplyAtEnchantingTable(ItemStack stack) { return m_6081_(stack); }
}
