/*
 * Exercises the guitar's server side by sending actions over GuitarNetwork as the client would: 0
 * next mode, 1 start a note run, 2 play a note with a key, 3 next target, 4 clear target. State is
 * read back by reflection from GuitarEvents' maps and lists, and from the player's action bar,
 * advancements, persistent data and the mobs. Game.fresh makes every random note 0, so key 0 is
 * the right one.
 */
package com.quanonix.blackholesun;

import static com.quanonix.blackholesun.Example.hostile;
import static com.quanonix.blackholesun.Example.level;
import static com.quanonix.blackholesun.Example.player;
import static com.quanonix.blackholesun.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
    /**
     * A second Enemy, placed 5 blocks from the player, for target stepping.
     */
    static final class Husk extends LivingEntity implements Enemy { Husk() { super(Example.level, "Husk"); } }

    @BeforeEach void setUp() throws Exception { fresh(); }

    private static Object target() throws ReflectiveOperationException {
        return ((java.util.Map<?, ?>) read(GuitarEvents.class, "TARGETS")).get(player.m_20148_());
    }

    /**
     * Three mode actions go through Stellar, Radar and back to Lightning, ending at Mode 0, and
     * the change drops the run and target set before.
     */
    @Test void modeCyclesAndDropsTheRunAndTarget() throws Exception {
        send(1, 0);
        send(3, 0);
        for (String mode : List.of("Stellar mode", "Radar mode", "Lightning mode")) {
            send(0, 0);
            assertEquals(mode, player.actionBar.getString());
        }
        assertEquals(0, player.m_21205_().m_41783_().m_128451_("Mode"));
        assertNull(run());
        assertNull(target());
    }

    /**
     * The first note is due 30 ticks after the run starts; an on-time hit takes the zombie from 20
     * to 10 and spawns a visual-only bolt at its x.
     */
    @Test void aNoteOnTimeStrikesAHostileWithLightning() throws Exception {
        send(1, 0);
        assertEquals(level.m_46467_() + 30, read(run(), "due"));
        hostile.f_19802_ = 15;
        hit();
        assertEquals(10, hostile.health);
        assertEquals(1, read(run(), "hits"));
        assertTrue(level.entities.stream().anyMatch(e -> e instanceof LightningBolt bolt && bolt.visualOnly && bolt.m_20185_() == hostile.m_20185_()));
    }

    /**
     * A wrong key or a press 35 ticks after starting ends the run, yet an untouched run lasts 37
     * ticks and ends on the 38th; key 5 and action 9 change nothing; an empty hand ends the run on
     * the next tick.
     */
    @Test void aRunEndsOnAWrongNoteALatePressAMissOrAnEmptyHand() throws Exception {
        send(1, 0);
        send(2, 1);
        assertNull(run(), "wrong note");
        send(1, 0);
        ticks(35);
        send(2, 0);
        assertNull(run(), "late press");
        send(1, 0);
        ticks(37);
        assertNotNull(run());
        ticks(1);
        assertNull(run(), "missed");
        send(1, 0);
        ticks(30);
        send(2, 5);
        send(9, 0);
        hit();
        assertEquals(1, read(run(), "hits"), "a key outside 0..4 and an unknown action are dropped");
        player.mainHand = ItemStack.f_41583_;
        ticks(1);
        assertNull(run(), "guitar left the hand");
    }

    /**
     * Five on-time hits in Stellar mode launch one meteor, followed until it leaves METEORS; on
     * its first step after ascending it must move over 0.05 along x toward the zombie. The hit
     * leaves 14 health, fire and one effect, and records the zombie's UUID.
     */
    @Test void everyFifthNoteInStellarModeLaunchesAMeteor() throws Exception {
        send(0, 0);
        send(1, 0);
        for (int i = 0; i < 5; i++) hit();
        List<?> meteors = (List<?>) read(GuitarEvents.class, "METEORS");
        Object meteor = meteors.get(0);
        while (meteors.contains(meteor)) {
            Vec3 before = (Vec3) read(meteor, "pos");
            boolean ascending = (boolean) read(meteor, "ascending");
            ticks(1);
            if (ascending && !(boolean) read(meteor, "ascending"))
                assertTrue(((Vec3) read(meteor, "pos")).f_82479_ > before.f_82479_ + 0.05, "the first descending step heads at the target");
        }
        assertEquals(14, hostile.health);
        assertTrue(hostile.fireTicks > 0);
        assertEquals(1, hostile.effects.size());
        // 8 is the NBT string tag type, so the list is read as strings.
        ListTag foes = player.getPersistentData().m_128469_("PlayerPersisted").m_128469_("blackholesun").m_128437_("stellar_foes", 8);
        assertEquals(List.of(StringTag.m_129297_(hostile.m_20148_().toString())), foes);
    }

    /**
     * Targets step nearest first, the zombie at 2 blocks then the husk at 5, and wrap around;
     * Alex, 1 block away, is skipped until he hurts the player, and again once 101 ticks have
     * passed.
     */
    @Test void targetsStepNearestFirstAndPlayersOnlyAfterAPlayerHit() throws Exception {
        Husk husk = Example.spawn(new Husk(), 5.5, 0.5);
        ServerPlayer alex = Example.spawn(new ServerPlayer(player.f_8924_, level, "Alex"), 0.5, 1.5);
        for (LivingEntity expected : List.of(hostile, husk, hostile)) {
            send(3, 0);
            assertEquals(expected.m_20148_(), target());
            assertTrue(hud().contains("TARGET: " + expected.m_7755_().getString()));
        }
        send(4, 0);
        assertNull(target());
        player.m_6469_(level.m_269111_().m_269075_(alex), 1);
        send(3, 0);
        assertEquals(alex.m_20148_(), target());
        ticks(101);
        send(4, 0);
        send(3, 0);
        assertEquals(hostile.m_20148_(), target());
    }

    /**
     * With f_36078_ at 0 the radar refuses; at 3 it spends one, finds all three ores after 40
     * ticks and awards whats_good_father_figure.
     */
    @Test void radarCostsALevelAndReportsTheOres() throws Exception {
        send(0, 0);
        send(0, 0);
        player.f_36078_ = 0;
        player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, level));
        assertEquals("Radar needs one XP level", player.actionBar.getString());
        ticks(40);
        assertEquals(List.of("RADAR: right click | 0 ores"), hud());
        player.f_36078_ = 3;
        player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, level));
        assertEquals(2, player.f_36078_);
        ticks(40);
        assertEquals(List.of("RADAR: right click | 3 ores"), hud());
        assertTrue(player.m_8960_().awarded.contains(new ResourceLocation("blackholesun", "whats_good_father_figure")));
    }

    /**
     * The list starts with 99 random UUIDs; 67 hits on one zombie add its UUID only once, reaching
     * 100, and award two advancements. The mod appends to this same ListTag, so foes shows the
     * change, and a clone event gives the new player an equal list.
     */
    @Test void foesAreRecordedOnceAndSurviveDeath() throws Exception {
        ListTag foes = new ListTag();
        for (int i = 0; i < 99; i++) foes.add(StringTag.m_129297_(UUID.randomUUID().toString()));
        CompoundTag persisted = new CompoundTag(), records = new CompoundTag();
        records.m_128365_("lightning_foes", foes);
        persisted.m_128365_("blackholesun", records);
        player.getPersistentData().m_128365_("PlayerPersisted", persisted);
        send(1, 0);
        for (int i = 0; i < 67; i++) hit();
        assertEquals(100, foes.size());
        assertTrue(foes.contains(StringTag.m_129297_(hostile.m_20148_().toString())));
        assertTrue(player.m_8960_().awarded.containsAll(List.of(new ResourceLocation("blackholesun", "stellar_stellar"), new ResourceLocation("blackholesun", "roku_nana"))));
        ServerPlayer respawned = new ServerPlayer(player.f_8924_, level, "Steve");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
        assertEquals(foes, respawned.getPersistentData().m_128469_("PlayerPersisted").m_128469_("blackholesun").m_128437_("lightning_foes", 8));
    }
}
