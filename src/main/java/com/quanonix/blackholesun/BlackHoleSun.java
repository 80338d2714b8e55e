/*
 * Registers the mod's content and wires its event and network handlers when the mod is loaded.
 * Three deferred registers, for items, enchantments and recipe serializers, share the blackholesun
 * namespace and hold the guitar item, the moonwalker enchantment and the moonwalker_upgrade
 * serializer. The constructor attaches all three registers to the mod event bus, adds the
 * creative-tab listener, puts GuitarEvents on the game event bus and calls
 * GuitarNetwork.register().
 */
package com.quanonix.blackholesun;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(BlackHoleSun.ID)
public final class BlackHoleSun {
    public static final String ID = "blackholesun";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, ID);
    public static final DeferredRegister<RecipeSerializer<?>> RECIPES = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, ID);

    /**
     * The supplier runs only when the register fires, so GUITAR.get() is valid only after the
     * constructor has attached ITEMS to the bus.
     */
    public static final RegistryObject<Item> GUITAR = ITEMS.register("black_hole_sun", () ->
            new GuitarItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Enchantment> MOONWALKER = ENCHANTMENTS.register("moonwalker", Moonwalker::new);
    public static final RegistryObject<RecipeSerializer<MoonwalkerUpgradeRecipe>> MOONWALKER_UPGRADE =
            RECIPES.register("moonwalker_upgrade", () -> new SimpleCraftingRecipeSerializer<>(MoonwalkerUpgradeRecipe::new));

    public BlackHoleSun() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Each register must be attached here, or none of the entries declared above is ever
        // created.
        ITEMS.register(bus);
        ENCHANTMENTS.register(bus);
        RECIPES.register(bus);
        bus.addListener(this::addCreativeContents);
        MinecraftForge.EVENT_BUS.register(GuitarEvents.class);
        GuitarNetwork.register();
    }

    /** Adds the guitar to the renegademk2:gxgcraft creative tab. */
    private void addCreativeContents(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey().m_135782_().equals(new ResourceLocation("renegademk2", "gxgcraft")))
            event.m_246326_(GUITAR.get());
    }
}
