/*
 * Runs the server-side behaviour of the guitar's three modes, keeping all per-player state in
 * static maps keyed by player UUID. In modes 0 and 1, start opens a rhythm Session with a random
 * expected note, and each on-time, correct press in note extends the streak. Each such hit then
 * calls down lightning on a chosen target, or, in mode 1 on every fifth hit, launches a Meteor. In
 * mode 2, radar registers a Radar that the END-phase tick scans a slice at a time, sending ore
 * positions to the client. The tick also expires stale sessions and moves meteors, and sync pushes
 * session and target state to the client after each change.
 */
package com.quanonix.blackholesun;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.joml.Vector3f;

public final class GuitarEvents {
    /**
     * hits is the current streak, due is the game tick the next press is expected on, and note is
     * the expected press, drawn from 0 to 4.
     */
    private record Session(int hits, long due, int note) {}
    private static final class Meteor {
        /**
         * Mutable flight state: pos starts 1.5 blocks above the owner, and life counts ticks so
         * the tick loop can drop the meteor after 200.
         */
        final UUID owner, target; Vec3 pos; boolean ascending = true; int life = 0; final float damage; final double speed;
        Meteor(ServerPlayer player, LivingEntity target, float damage, double speed) {
            this.owner = player.m_20148_(); this.target = target.m_20148_(); this.pos = player.m_20182_().m_82520_(0, 1.5, 0);
            this.damage = damage; this.speed = speed;
        }
    }
    /**
     * index is the next cell of the 51×51×51 scan cube, so a scan resumes where the previous tick
     * stopped.
     */
    private record Radar(UUID owner, BlockPos center, int index) {}
    private static final Map<UUID, Session> SESSIONS = new HashMap<>();
    private static final Map<UUID, UUID> TARGETS = new HashMap<>();
    /**
     * Game tick at which each player was last attacked by another player; eligible reads it to
     * decide whether players count as targets.
     */
    private static final Map<UUID, Long> PVP = new HashMap<>();
    private static final List<Meteor> METEORS = new ArrayList<>();
    private static final Map<UUID, Radar> RADARS = new HashMap<>();
    private static final DustParticleOptions METEOR_CORE = new DustParticleOptions(new Vector3f(0.68F, 0.34F, 1.0F), 2.8F);
    private static final TagKey<Block> ORES = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "ores"));

    /**
     * The stored value is taken modulo 3, so 0 is lightning, 1 is stellar and 2 is radar, the
     * order of the message keys in cycleMode; -1 means the guitar is not held.
     */
    public static int mode(Player player) { return player != null && held(player) ? player.m_21205_().m_41784_().m_128451_("Mode") % 3 : -1; }
    public static boolean held(Player player) { return player != null && player.m_21205_().m_150930_(BlackHoleSun.GUITAR.get()); }
    private static void sync(ServerPlayer player) {
        Session session = SESSIONS.get(player.m_20148_());
        // With no session it sends inactive, 0 hits, 0 ticks and note -1; otherwise the ticks left
        // until due, floored at 0 once due has passed.
        GuitarNetwork.sync(player, session != null, session == null ? 0 : session.hits(), session == null ? 0 : (int) Math.max(0, session.due() - player.m_9236_().m_46467_()), session == null ? -1 : session.note(), targetId(player));
    }
    /**
     * Turns the locked target's UUID into the entity's int id for the client, giving -1 when no
     * target is locked or the UUID no longer resolves in the player's level.
     */
    private static int targetId(ServerPlayer player) {
        UUID id = TARGETS.get(player.m_20148_());
        Entity entity = id == null ? null : player.m_284548_().m_8791_(id);
        return entity == null ? -1 : entity.m_19879_();
    }

    public static void cycleMode(ServerPlayer player) {
        if (!held(player)) return;
        int mode = (mode(player) + 1) % 3;
        player.m_21205_().m_41784_().m_128405_("Mode", mode);
        // The session and locked target are dropped because each mode uses a different range and
        // reaction to hits.
        SESSIONS.remove(player.m_20148_()); TARGETS.remove(player.m_20148_()); sync(player);
        player.m_5661_(Component.m_237115_("message.blackholesun." + new String[] {"lightning", "stellar", "radar"}[mode]), true);
        // Pitch rises by 0.2 per mode: 0.7, 0.9 and 1.1.
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12209_.get(), SoundSource.PLAYERS, 1, 0.7F + mode * 0.2F);
    }

    public static void start(ServerPlayer player) {
        if (!held(player) || mode(player) == 2) return;
        // The first note is due 30 ticks after start, the same gap interval(0) gives.
        SESSIONS.put(player.m_20148_(), new Session(0, player.m_9236_().m_46467_() + 30, player.m_217043_().m_188503_(5)));
        sync(player);
    }

    public static void note(ServerPlayer player, int press) {
        if (!held(player) || mode(player) == 2) return;
        Session session = SESSIONS.get(player.m_20148_());
        if (session == null) return;
        long now = player.m_9236_().m_46467_();
        // The hit window is a quarter of the current interval, clamped to 2–4 ticks: 0 hits gives
        // 30/4 = 7, clamped to 4; 40 hits gives 10/4 = 2.
        int window = Math.max(2, Math.min(4, interval(session.hits()) / 4));
        // A wrong note or a press outside due ± window ends the streak outright rather than just
        // missing.
        if (press != session.note() || now < session.due() - window || now > session.due() + window) {
            SESSIONS.remove(player.m_20148_()); sync(player); return;
        }
        int hits = session.hits() + 1;
        if (hits == 67) award(player, "roku_nana");
        int enchant = EnchantmentHelper.m_44843_(BlackHoleSun.MOONWALKER.get(), player.m_21205_());
        if (mode(player) == 0) {
            LivingEntity target = choose(player, 25, false);
            // Lightning damage example: hits 20, no enchantment gives (min(50, 5 + 4) + 0) × 2 × 1
            // = 18.
            if (target != null) strike(player, target, (Math.min(50, 5 + hits / 5) + Math.min(5, enchant)) * 2f * moonMultiplier(player, enchant));
        } else if (hits % 5 == 0) {
            LivingEntity target = choose(player, 50, true);
            if (target != null) {
                float damage = Math.min(50, 3 + hits / 10) + Math.min(5, enchant);
                // Example: hits 10 with enchantment level 2 and the boost active gives (3 + 1 + 2)
                // × 2 × 1.667 ≈ 20 damage, at 0.65 + 0.12 = 0.77 blocks per tick.
                METEORS.add(new Meteor(player, target, damage * 2f * moonMultiplier(player, enchant), 0.65 + 0.12 * (hits / 10)));
                player.m_284548_().m_5594_(null, player.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 1, 0.6F);
            }
        }
        player.m_284548_().m_5594_(null, player.m_20183_(), SoundEvents.f_12209_.get(), SoundSource.PLAYERS, 1, 0.6F + press * 0.14F);
        // The next due tick is counted from the actual press, not the old due tick, so a slightly
        // early or late press shifts the beat.
        SESSIONS.put(player.m_20148_(), new Session(hits, now + interval(hits), player.m_217043_().m_188503_(5)));
        sync(player);
    }

    /**
     * The gap shrinks every 10 hits: 30 ticks for 0–9, 20 for 10–19, 15 for 20–29, 12 for 30–39,
     * and it reaches the floor of 5 at 100 hits.
     */
    private static int interval(int hits) { return Math.max(5, Math.round(30f / (1 + 0.5f * (hits / 10)))); }
    /**
     * Returns 1 when the level check is true or there is no enchantment; otherwise 1.25 at level
     * 1, rising by 5/12 per level, so level 3 gives about 2.083.
     */
    private static float moonMultiplier(ServerPlayer player, int level) { return player.m_9236_().m_46461_() || level == 0 ? 1 : 1.25f + (level - 1) * 0.41666666f; }

    private static boolean eligible(ServerPlayer player, LivingEntity entity, double range) {
        // Distance is compared squared against range², which avoids a square root.
        if (entity == player || !entity.m_6084_() || entity.m_20280_(player) > range * range) return false;
        if (entity instanceof ServerPlayer other) {
            // The Long.MIN_VALUE / 2 default keeps now minus default from overflowing, so a player
            // never hit by another player stays ineligible; once hit, other players count as
            // targets for 100 ticks.
            return player.m_9236_().m_46467_() - PVP.getOrDefault(player.m_20148_(), Long.MIN_VALUE / 2) <= 100 && other != player;
        }
        return entity instanceof Enemy;
    }

    private static LivingEntity choose(ServerPlayer player, double range, boolean nearest) {
        List<LivingEntity> entities = player.m_284548_().m_6443_(LivingEntity.class, player.m_20191_().m_82400_(range), e -> eligible(player, e, range));
        UUID target = TARGETS.get(player.m_20148_());
        // A locked target is used whenever it is still among the eligible entities, ahead of the
        // nearest or random pick.
        if (target != null) for (LivingEntity entity : entities) if (entity.m_20148_().equals(target)) return entity;
        if (entities.isEmpty()) return null;
        if (nearest) return entities.stream().min(Comparator.comparingDouble(player::m_20280_)).orElse(null);
        return entities.get(player.m_217043_().m_188503_(entities.size()));
    }

    public static void cycleTarget(ServerPlayer player) {
        if (!held(player) || mode(player) == 2) return;
        double range = mode(player) == 0 ? 25 : 50;
        List<LivingEntity> entities = player.m_284548_().m_6443_(LivingEntity.class, player.m_20191_().m_82400_(range), e -> eligible(player, e, range));
        // Sorting by distance lets repeated calls step outward from the nearest entity.
        entities.sort(Comparator.comparingDouble(player::m_20280_));
        if (entities.isEmpty()) { TARGETS.remove(player.m_20148_()); sync(player); return; }
        UUID current = TARGETS.get(player.m_20148_());
        int index = -1;
        // If the current target is absent, index stays -1, so the next pick is the nearest; after
        // the farthest it wraps back to the nearest.
        for (int i = 0; i < entities.size(); i++) if (entities.get(i).m_20148_().equals(current)) index = i;
        TARGETS.put(player.m_20148_(), entities.get((index + 1) % entities.size()).m_20148_());
        sync(player);
    }

    public static void clearTarget(ServerPlayer player) { TARGETS.remove(player.m_20148_()); sync(player); }

    private static void strike(ServerPlayer player, LivingEntity target, float damage) {
        ServerLevel level = player.m_284548_();
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        if (bolt != null) { bolt.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_()); bolt.m_20874_(true); level.m_7967_(bolt); }
        level.m_8767_(ParticleTypes.f_123765_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 35, 0.3, 2, 0.3, 0.03);
        level.m_8767_(ParticleTypes.f_175830_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 25, 0.3, 1, 0.3, 0.04);
        target.f_19802_ = 0;
        // recordFoe runs only when the hurt call returns true, so foes that took no damage are not
        // counted.
        if (target.m_6469_(level.m_269111_().m_269425_(), damage)) recordFoe(player, target, "lightning_foes", "stellar_stellar");
    }

    public static void radar(ServerPlayer player) {
        if (!held(player) || mode(player) != 2) return;
        if (player.f_36078_ < 1) { player.m_5661_(Component.m_237113_("Radar needs one XP level"), true); return; }
        player.m_6749_(-1);
        // A new radar replaces any running one for this player and restarts the scan at index 0,
        // centred on where the player stands now.
        RADARS.put(player.m_20148_(), new Radar(player.m_20148_(), player.m_20183_(), 0));
        GuitarNetwork.ore(player, BlockPos.f_121853_, 0, true);
        player.m_5661_(Component.m_237113_("Ore radar active for two minutes"), true);
        player.m_284548_().m_5594_(null, player.m_20183_(), SoundEvents.f_12376_, SoundSource.PLAYERS, 1, 0.7F);
    }

    @SubscribeEvent public static void attacked(LivingAttackEvent event) {
        // Opens the 100-tick window in which eligible lets this player target other players.
        if (event.getEntity() instanceof ServerPlayer player && event.getSource().m_7639_() instanceof Player attacker && attacker != player) PVP.put(player.m_20148_(), player.m_9236_().m_46467_());
    }

    @SubscribeEvent public static void clonePlayer(PlayerEvent.Clone event) {
        CompoundTag oldPersisted = event.getOriginal().getPersistentData().m_128469_("PlayerPersisted");
        // 10 is the compound tag type, so the copy happens only when a blackholesun compound
        // exists; it carries the foe lists over to the new player entity.
        if (!oldPersisted.m_128425_("blackholesun", 10)) return;
        CompoundTag newPersisted = event.getEntity().getPersistentData().m_128469_("PlayerPersisted");
        newPersisted.m_128365_("blackholesun", oldPersisted.m_128469_("blackholesun").m_6426_());
        event.getEntity().getPersistentData().m_128365_("PlayerPersisted", newPersisted);
    }

    @SubscribeEvent public static void tick(TickEvent.ServerTickEvent event) {
        // Runs once per server tick, in the END phase only.
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        Iterator<Map.Entry<UUID, Session>> sessions = SESSIONS.entrySet().iterator();
        while (sessions.hasNext()) {
            Map.Entry<UUID, Session> entry = sessions.next();
            ServerPlayer player = server.m_6846_().m_11259_(entry.getKey());
            // A session ends when its owner is offline, not holding the guitar, in radar mode, or
            // more than 7 ticks past due without a press.
            if (player == null || !held(player) || mode(player) == 2 || player.m_9236_().m_46467_() > entry.getValue().due() + 7) {
                sessions.remove(); if (player != null) sync(player);
            }
        }

        Iterator<Meteor> meteors = METEORS.iterator();
        while (meteors.hasNext()) {
            Meteor meteor = meteors.next();
            ServerPlayer player = server.m_6846_().m_11259_(meteor.owner);
            if (player == null || ++meteor.life > 200) { meteors.remove(); continue; }
            ServerLevel level = player.m_284548_();
            if (!(level.m_8791_(meteor.target) instanceof LivingEntity target) || !target.m_6084_()) { meteors.remove(); continue; }

            // While ascending, the goal keeps the meteor's own x and z and lies 18 blocks above
            // the higher of owner and target.
            Vec3 goal = meteor.ascending ? new Vec3(meteor.pos.f_82479_, Math.max(player.m_20186_() + 18, target.m_20186_() + 18), meteor.pos.f_82481_)
                    : target.m_20191_().m_82399_();
            // Within 1 block of the apex it turns and homes on the centre of the target's box.
            if (meteor.ascending && meteor.pos.m_82554_(goal) < 1) { meteor.ascending = false; goal = target.m_20191_().m_82399_(); }
            // Moves exactly speed blocks along the normalised direction to the goal each tick.
            Vec3 next = meteor.pos.m_82549_(goal.m_82546_(meteor.pos).m_82541_().m_82490_(meteor.speed));
            BlockPos nextBlock = BlockPos.m_274446_(next);
            if (!level.m_46749_(nextBlock)) { meteors.remove(); continue; }
            // Flight continues while the next block has an empty collision shape and, when
            // descending, the next point is outside the target's box inflated by 0.65; anything
            // else counts as impact.
            if (level.m_8055_(nextBlock).m_60812_(level, nextBlock).m_83281_() && (meteor.ascending || !target.m_20191_().m_82400_(0.65).m_82390_(next))) {
                // Trail of particles between the old and the new position.
                int detail = Math.min(12, Math.max(1, (int) Math.ceil(meteor.pos.m_82554_(next) / 0.45)));
                // Example: a 0.77-block step gives ceil(0.77 / 0.45) = 2 trail points, capped at
                // 12.
                for (int i = 1; i <= detail; i++) {
                    Vec3 midpoint = meteor.pos.m_165921_(next, i / (double) detail);
                    meteorParticles(level, player, ParticleTypes.f_123744_, midpoint, 2, 0.18, 0.18, 0.18, 0.01);
                    meteorParticles(level, player, ParticleTypes.f_123799_, midpoint, 2, 0.16, 0.16, 0.16, 0.01);
                }
                meteor.pos = next;
                // Meteor body at its new position.
                meteorParticles(level, player, METEOR_CORE, next, 10, 0.28, 0.28, 0.28, 0);
                meteorParticles(level, player, ParticleTypes.f_123744_, next, 12, 0.3, 0.3, 0.3, 0.01);
                meteorParticles(level, player, ParticleTypes.f_123755_, next, 4, 0.25, 0.25, 0.25, 0.01);
                if (meteor.life % 4 == 0) {
                    meteorParticles(level, player, ParticleTypes.f_123747_, next, 1, 0, 0, 0, 0);
                }
            } else {
                meteorParticles(level, player, ParticleTypes.f_123813_, meteor.pos, 12, 0.65, 0.65, 0.65, 0);
                meteorParticles(level, player, ParticleTypes.f_123744_, meteor.pos, 32, 0.8, 0.8, 0.8, 0.08);
                meteorParticles(level, player, ParticleTypes.f_123799_, meteor.pos, 24, 0.7, 0.7, 0.7, 0.02);
                // Damage, fire and the effect apply only when the target is within 3 blocks (9
                // squared) of the impact point.
                if (target.m_20238_(meteor.pos) < 9) {
                    target.f_19802_ = 0;
                    if (target.m_6469_(level.m_269111_().m_269075_(player), meteor.damage)) recordFoe(player, target, "stellar_foes", "i_can_be_your_moonwalker");
                    target.m_20254_(5);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100));
                }
                level.m_5594_(null, nextBlock, SoundEvents.f_11913_, SoundSource.PLAYERS, 0.7F, 1.3F);
                meteors.remove();
            }
        }

        Iterator<Map.Entry<UUID, Radar>> radars = RADARS.entrySet().iterator();
        while (radars.hasNext()) {
            Map.Entry<UUID, Radar> entry = radars.next();
            Radar radar = entry.getValue();
            ServerPlayer player = server.m_6846_().m_11259_(radar.owner());
            if (player == null) { radars.remove(); continue; }
            int index = radar.index(), checked = 0;
            // At most 4096 cells per tick, so the 132651-cell cube takes 33 ticks to scan.
            while (index < 51 * 51 * 51 && checked < 4096) {
                // Cells are numbered with x fastest, then z, then y (2601 = 51²); index 2653
                // decodes to x = -24, z = -24, y = -24.
                int x = index % 51 - 25, z = index / 51 % 51 - 25, y = index / 2601 - 25;
                // Only cells inside a sphere of radius 25 are checked.
                if (x * x + y * y + z * z <= 625) {
                    BlockPos pos = radar.center().m_7918_(x, y, z);
                    if (pos.m_123342_() >= player.m_9236_().m_141937_() && pos.m_123342_() < player.m_9236_().m_151558_() && player.m_284548_().m_46749_(pos)) {
                        BlockState state = player.m_284548_().m_8055_(pos);
                        // A block counts as an ore if it is in the forge ores tag or its m_7705_
                        // string contains "_ore".
                        if (state.m_204336_(ORES) || state.m_60734_().m_7705_().contains("_ore")) {
                            GuitarNetwork.ore(player, pos, oreColor(state), false);
                            if (state.m_60713_(Blocks.f_50089_) || state.m_60713_(Blocks.f_152474_)) award(player, "whats_good_father_figure");
                        }
                    }
                }
                index++; checked++;
            }
            // The radar is dropped once the whole cube is scanned; otherwise the progress is
            // stored for the next tick.
            if (index >= 51 * 51 * 51) radars.remove(); else entry.setValue(new Radar(radar.owner(), radar.center(), index));
        }
    }

    /**
     * The first substring match wins, so the order of checks decides keys that contain two names.
     */
    private static int oreColor(BlockState state) {
        String key = state.m_60734_().m_7705_();
        if (key.contains("diamond")) return 0x40E8FF;
        if (key.contains("emerald")) return 0x39EE63;
        if (key.contains("redstone")) return 0xFF3D4F;
        if (key.contains("lapis")) return 0x416CFF;
        if (key.contains("gold")) return 0xFFD24A;
        if (key.contains("iron")) return 0xFFE4BE;
        if (key.contains("copper")) return 0xE58057;
        if (key.contains("coal")) return 0xA0A0A0;
        if (key.contains("quartz")) return 0xF1E5DE;
        if (key.contains("goontonium")) return 0xB249FF;
        // Fallback colour from the key's hash: OR with 0x606060 after masking each channel to 0x9F
        // keeps every channel between 0x60 and 0xFF.
        return 0x606060 | (key.hashCode() >>> 8 & 0x9F9F9F);
    }

    private static void meteorParticles(ServerLevel level, ServerPlayer player, ParticleOptions particle, Vec3 pos,
                                        int count, double spreadX, double spreadY, double spreadZ, double speed) {
        level.m_8767_(particle, pos.f_82479_, pos.f_82480_, pos.f_82481_, count, spreadX, spreadY, spreadZ, speed);
        // Past 32 blocks (1024 squared) from the owner the particles are also sent to the owner
        // with a second call.
        if (player.m_20238_(pos) > 1024) {
            level.m_8624_(player, particle, true, pos.f_82479_, pos.f_82480_, pos.f_82481_, count, spreadX, spreadY, spreadZ, speed);
        }
    }
    private static void award(ServerPlayer player, String id) {
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation(BlackHoleSun.ID, id));
        // Grants the "event" criterion, and does nothing when the advancement cannot be found.
        if (advancement != null) player.m_8960_().m_135988_(advancement, "event");
    }

    /**
     * Keeps up to 100 distinct Enemy UUIDs per key under PlayerPersisted/blackholesun and grants
     * the advancement when the hundredth is added; duplicates and non-enemies are ignored.
     */
    private static void recordFoe(ServerPlayer player, LivingEntity target, String key, String advancement) {
        if (!(target instanceof Enemy)) return;
        CompoundTag root = player.getPersistentData().m_128469_("PlayerPersisted");
        CompoundTag tag = root.m_128469_("blackholesun");
        // 8 is the string tag type
        ListTag list = tag.m_128437_(key, 8);
        String uuid = target.m_20148_().toString();
        for (Tag value : list) if (value.m_7916_().equals(uuid)) return;
        // When the list is full, nothing more is added, so the advancement check below fires only
        // once.
        if (list.size() >= 100) return;
        list.add(StringTag.m_129297_(uuid));
        // Each level is written back so the list and both compounds end up stored under the
        // player's persistent data.
        tag.m_128365_(key, list); root.m_128365_("blackholesun", tag);
        player.getPersistentData().m_128365_("PlayerPersisted", root);
        if (list.size() == 100) award(player, advancement);
    }
}
