// The game's part, played on the stand-ins in stubs/: loads the mod as Forge does, builds a small world, runs game ticks.
package com.quanonix.blackholesun;

import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.lwjgl.glfw.GLFW;

public final class Example {
    /**
     * Creative tab contents captured by load, keyed by tab id in the order the tabs were posted;
     * LoadingTest reads both tabs from here.
     */
    static final Map<ResourceLocation, List<Item>> TABS = new LinkedHashMap<>();
    /**
     * Last value printed under each label; show compares against it, so the console only gets a
     * line when a value changes.
     */
    private static final Map<String, Object> SHOWN = new HashMap<>();
    /**
     * Non-null once load has run, which turns later calls to load into no-ops; also the bus that
     * registration and setup events are posted on.
     */
    static IEventBus modBus;
    /**
     * Replaced by every call to world, then read by tick, attack and the tests.
     */
    static ServerLevel level;
    static ServerPlayer player;
    static LivingEntity hostile, passive;
    /**
     * Mouse button states from the previous tick, so a button held across many ticks acts only on
     * the tick it goes down.
     */
    private static boolean leftWas, rightWas;

    /**
     * Implements Enemy, which the plain LivingEntity used for the pig does not, so the world holds
     * one hostile and one passive mob.
     */
    static final class Zombie extends LivingEntity implements Enemy { Zombie(Level level) { super(level, "Zombie"); } }

    public static void load() throws Exception {
        // Tests call load from every setup; returning here keeps the registries and tab lists from
        // being filled twice in one JVM.
        if (modBus != null) return;
        // The context is set before the mod class is constructed, as Forge does, so the
        // constructor can reach the mod bus through FMLJavaModLoadingContext.current.
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus = new IEventBus());
        new BlackHoleSun();
        // Lists the directory holding BlackHoleSun.class, so the compiled classes must sit in a
        // folder; Path.of cannot open a jar URI without a mounted file system.
        try (Stream<Path> files = Files.list(Path.of(BlackHoleSun.class.getResource("BlackHoleSun.class").toURI()).getParent())) {
            for (Path file : files.toList()) {
                // Stripping ".class" leaves the binary class name; nested classes keep their $ and
                // still load.
                Class<?> type = Class.forName(BlackHoleSun.class.getPackageName() + "." + file.getFileName().toString().replace(".class", ""));
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // A class marked EventBusSubscriber is registered on the mod bus when its bus is
                // MOD, and on the Forge bus otherwise.
                if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        // The renegademk2 ingot is registered by hand between the registry events, so lookups of
        // that id find an item, as MoonwalkerTest's recipe checks need.
        ForgeRegistries.ITEMS.register(new ResourceLocation("renegademk2", "goontonium_ingot"), new Item(new Item.Properties()));
        modBus.post(new RegisterEvent(ForgeRegistries.ENCHANTMENTS));
        modBus.post(new RegisterEvent(ForgeRegistries.RECIPE_SERIALIZERS));
        // Client setup is posted only after every registry event, so its handlers can use the
        // registered items.
        modBus.post(new FMLClientSetupEvent());
        for (ResourceLocation tab : List.of(new ResourceLocation("renegademk2", "gxgcraft"), new ResourceLocation("minecraft", "combat"))) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(new ResourceKey<>(tab));
            modBus.post(event);
            // The list the handlers filled is kept as is, under the tab's id.
            TABS.put(tab, event.items);
            System.out.println("Tab " + tab + ": " + event.items.stream().map(ForgeRegistries.ITEMS::getKey).toList());
        }
    }

    public static void world() {
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.currentServer = server;
        level = new ServerLevel();
        // A 17 by 17 stone floor at y 63, from -8 to 8 on both axes; spawn puts entities at y 64,
        // on top of it.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) level.blocks.put(new BlockPos(x, 63, z), Blocks.STONE.m_49966_());
        // Three ores at different distances; from a camera at (20, 62, 0) the iron ore at x -5 is
        // over 25 blocks away, which ClientJobsTest uses for the radar's distance cut.
        level.blocks.put(new BlockPos(3, 60, 4), Blocks.f_50089_.m_49966_());
        level.blocks.put(new BlockPos(-5, 61, 2), Blocks.IRON_ORE.m_49966_());
        level.blocks.put(new BlockPos(6, 55, -7), new Block("block.example.mystery_ore", true).m_49966_());
        // The zombie stands 2 blocks from the player, inside attack's 3-block reach, and the pig 6
        // blocks away, outside it.
        hostile = spawn(new Zombie(level), 2.5, 0.5);
        passive = spawn(new LivingEntity(level, "Pig"), 0.5, -5.5);
        player = spawn(new ServerPlayer(server, level, "Steve"), 0.5, 0.5);
        // f_36078_ starts at 3; the radar test shows 0 refused with "Radar needs one XP level" and
        // 3 dropping to 2 after one use.
        player.f_36078_ = 3;
        player.mainHand = new ItemStack(BlackHoleSun.GUITAR.get(), 1);
        server.m_6846_().players.add(player);
        Minecraft minecraft = Minecraft.m_91087_();
        // The client level forwards game time and entity lookup by id to the server level, so
        // client code sees the server's clock and entities without syncing.
        minecraft.f_91073_ = new Level(true) {
            @Override public long m_46467_() { return level.m_46467_(); }
            @Override public Entity m_6815_(int id) { return level.m_6815_(id); }
        };
        minecraft.f_91074_ = new Player(minecraft.f_91073_, "Steve");
        minecraft.f_91074_.uuid = player.uuid;
        // The same ItemStack object, so tag changes the server makes to the guitar show on the
        // client at once.
        minecraft.f_91074_.mainHand = player.mainHand;
        // Cleared so the first tick of the new world prints every value again.
        SHOWN.clear();
    }

    static <T extends Entity> T spawn(T entity, double x, double z) {
        entity.m_6027_(x, 64, z);
        level.m_7967_(entity);
        return entity;
    }

    public static void tick() {
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        // Polled first, so the button reads below and client tick handlers see this tick's input.
        GLFW.glfwPollEvents();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        boolean left = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        boolean right = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;
        // Only the press edge counts: down now and up last tick, so holding the button for 20
        // ticks gives one attack.
        if (left && !leftWas) attack();
        if (right && !rightWas && !player.m_21205_().m_41619_()) player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, level));
        leftWas = left;
        rightWas = right;
        // Order per tick: client tick start, mouse actions, level tick, server tick end, world
        // render, HUD render, then the console report.
        level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        // Cleared before the render event so the box count covers this frame only.
        BufferUploader.drawn.clear();
        // The camera sits 1.62 above the player's position, at the player's eye height.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new PoseStack(), new Camera(player.m_20182_().m_82520_(0, 1.62, 0))));
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        // The action bar is null until a message arrives; show then finds null equal to the
        // missing entry and prints nothing.
        show("Action bar", player.actionBar == null ? null : player.actionBar.getString());
        show("HUD", graphics.strings);
        show("Boxes drawn", BufferUploader.drawn.size());
        for (Entity e : level.entities) if (e instanceof LivingEntity mob && !(e instanceof Player)) show(mob.m_7755_().getString() + " health", mob.health);
        // A copy, because SHOWN keeps the reference: storing the live collection would make later
        // awards change the stored value too, and show would never see a difference.
        show("Advancements", List.copyOf(player.m_8960_().awarded));
    }

    /** The attack key: posted first; unless cancelled, hits the nearest living entity within 3 blocks. */
    static InputEvent.InteractionKeyMappingTriggered attack() {
        InputEvent.InteractionKeyMappingTriggered event = new InputEvent.InteractionKeyMappingTriggered(true);
        // Forge's post returns true when a handler cancelled the event; then nothing is hit.
        if (MinecraftForge.EVENT_BUS.post(event)) return event;
        ItemStack stack = player.m_21205_();
        // The grown box reaches further at its corners, so the squared-distance limit of 9 trims
        // it to a 3-block sphere; the player and dead entities are left out and the nearest
        // remaining one wins.
        LivingEntity target = level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(3), e -> e != player && e.m_6084_() && e.m_20280_(player) <= 9)
                .stream().min(Comparator.comparingDouble(player::m_20280_)).orElse(null);
        if (target == null) return event;
        // Damage is 1 plus the ADDITION modifiers on the held stack's attack damage; other
        // operations are ignored. ClientJobsTest sees the zombie fall from 20 to 13 health, a
        // damage of 7.
        double damage = 1 + stack.getAttributeModifiers(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).stream()
                .filter(m -> m.operation() == AttributeModifier.Operation.ADDITION).mapToDouble(AttributeModifier::amount).sum();
        // The item's hit hook runs only when m_6469_ reports the damage landed and the hand is not
        // empty.
        if (target.m_6469_(level.m_269111_().m_269075_(player), (float) damage) && !stack.m_41619_()) stack.m_41720_().m_7579_(stack, target, player);
        return event;
    }

    private static void show(String what, Object value) {
        // put returns the old value, so a line prints only on change; a first null prints nothing,
        // since a missing entry also gives null.
        if (!Objects.equals(SHOWN.put(what, value), value)) System.out.println(what + ": " + value);
    }

    public static void main(String[] args) throws Exception {
        load();
        world();
        System.out.println("Keys: F next mode, left button note run (attack in radar mode), SPACE play the due note, O next target, I clear target, right button radar");
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        // Stops after the number of ticks in the "ticks" system property, unlimited by default, or
        // once the window is asked to close.
        for (long t = 0, ticks = Long.getLong("ticks", Long.MAX_VALUE); t < ticks && !GLFW.glfwWindowShouldClose(window); t++) {
            tick();
            // 50 ms per tick gives about 20 ticks a second.
            Thread.sleep(50);
        }
        GLFW.glfwDestroyWindow(window);
    }
}
