/*
 * Registers a client-only "radar" property on the guitar item for its item models to read. The
 * value is 1.0 when the stack passes m_41782_ and the "Mode" int read from m_41783_ equals 2, and
 * 0.0 otherwise.
 */
package com.quanonix.blackholesun;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = BlackHoleSun.ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class GuitarItemProperties {
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // Registration goes through enqueueWork so it runs on the main thread rather than on a
        // parallel setup worker.
        event.enqueueWork(() -> ItemProperties.register(BlackHoleSun.GUITAR.get(), new ResourceLocation(BlackHoleSun.ID, "radar"), (stack, level, entity, seed) ->
                stack.m_41782_() && stack.m_41783_().m_128451_("Mode") == 2 ? 1.0F : 0.0F));
    }
}
