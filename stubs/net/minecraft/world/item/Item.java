// Stand-in for Minecraft's Item, with Forge's attribute-modifier and tool-action hooks.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ToolAction;

public class Item {
    /**
     * Derived from names here, so they differ from Minecraft's fixed constants.
     */
    protected static final UUID f_41374_ = UUID.nameUUIDFromBytes("base attack damage".getBytes(StandardCharsets.UTF_8)),
            f_41375_ = UUID.nameUUIDFromBytes("base attack speed".getBytes(StandardCharsets.UTF_8));
    /**
     * Settings are ignored here; Minecraft's item keeps what Properties set.
     */
    public Item(Properties properties) { }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return ImmutableMultimap.of(); }
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return false; }

    public static class Properties {
        public Properties m_41487_(int maxStackSize) { return this; }
        public Properties m_41497_(Rarity rarity) { return this; }
        public Properties m_41486_() { return this; }
    }
}
