// Stand-in for Minecraft's Enchantment, with Forge's enchanting-table hook.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Methods are abstract here; Minecraft gives them defaults.
 */
public abstract class Enchantment {
    public enum Rarity { VERY_RARE }
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { }
    public abstract int m_6586_();
    public abstract int m_6183_(int level);
    public abstract int m_6175_(int level);
    public abstract boolean m_6081_(ItemStack stack);
    public abstract boolean canApplyAtEnchantingTable(ItemStack stack);
}
