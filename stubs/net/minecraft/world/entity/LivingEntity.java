// Stand-in for Minecraft's LivingEntity: health, hurt with invulnerability time, knockback, effects, main hand.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class LivingEntity extends Entity {
    public float health = 20;
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public ItemStack mainHand = ItemStack.f_41583_;
    public LivingEntity(Level level, String name) { super(level, name); }

    @Override public boolean m_6084_() { return health > 0; }
    public boolean m_6469_(DamageSource source, float amount) {
        // Hits within ten ticks of the last are refused here; Minecraft still applies a bigger
        // one's excess.
        if (!m_6084_() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source)) || f_19802_ > 10) return false;
        f_19802_ = 20;
        health = Math.max(0, health - amount);
        return true;
    }
    public void m_7292_(MobEffectInstance effect) { effects.add(effect); }
    /**
     * Moves position outright here; Minecraft changes velocity.
     */
    public void m_147240_(double strength, double x, double z) {
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_6027_(m_20185_() - push.f_82479_, m_20186_(), m_20189_() - push.f_82481_);
    }
    public ItemStack m_21205_() { return mainHand; }
}
