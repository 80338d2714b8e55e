// Stand-in for Minecraft's ItemStack: item, count, tag and enchantments.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    /**
     * Kept apart from the tag here; Minecraft stores enchantments inside it.
     */
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    /**
     * Gives null for the empty stack; Minecraft gives air.
     */
    public Item m_41720_() { return item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean m_150930_(Item other) { return item == other; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public void m_41764_(int count) { this.count = count; }
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        copy.enchantments.putAll(enchantments);
        return copy;
    }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) { return m_41619_() ? ImmutableMultimap.of() : item.getAttributeModifiers(slot, this); }
}
