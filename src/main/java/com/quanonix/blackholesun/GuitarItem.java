/*
 * A guitar item that is also a Curios item. In mode 2 it gains main-hand attribute modifiers and
 * knocks hit targets back, and using it on a block in that mode starts the ore radar through
 * GuitarEvents.
 */
package com.quanonix.blackholesun;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ToolAction;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public final class GuitarItem extends Item implements ICurioItem {
    /**
     * Adds 6 and -2.4 to two attributes, which getAttributeModifiers applies only in radar mode.
     */
    private static final Multimap<Attribute, AttributeModifier> RADAR_ATTRIBUTES = ImmutableMultimap.<Attribute, AttributeModifier>builder()
            .put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Radar guitar damage", 6, AttributeModifier.Operation.ADDITION))
            .put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Radar guitar speed", -2.4, AttributeModifier.Operation.ADDITION))
            .build();
    public GuitarItem(Properties properties) { super(properties); }
    @Override public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Reads the raw Mode tag and requires exactly 2, and applies only in the main hand.
        return slot == EquipmentSlot.MAINHAND && stack.m_41782_() && stack.m_41783_().m_128451_("Mode") == 2
                ? RADAR_ATTRIBUTES : ImmutableMultimap.of();
    }
    @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!attacker.m_9236_().f_46443_ && stack.m_41782_() && stack.m_41783_().m_128451_("Mode") == 2) {
            // Knockback of strength 2.5, directed by the offset from target to attacker; this runs
            // only on the server side.
            target.m_147240_(2.5, attacker.m_20185_() - target.m_20185_(), attacker.m_20189_() - target.m_20189_());
        }
        return false;
    }
    /**
     * Reports no tool actions at all.
     */
    @Override public boolean canPerformAction(ItemStack stack, ToolAction toolAction) { return false; }
    @Override public InteractionResult m_6225_(UseOnContext context) {
        if (context.m_43723_() instanceof ServerPlayer player && GuitarEvents.mode(player) == 2) GuitarEvents.radar(player);
        // In mode 2 both sides return the m_19078_ result for their side, but the radar itself
        // starts only for a ServerPlayer; in other modes the use passes.
        return GuitarEvents.mode(context.m_43723_()) == 2 ? InteractionResult.m_19078_(context.m_43725_().f_46443_) : InteractionResult.PASS;
    }
}
