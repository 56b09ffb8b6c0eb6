/*
 * Tests the wave-survival plug-in by running it inside a test server. Before each test, load
 * resets Loop's static settings and loads the plug-in into a new Server. Each test then dispatches
 * console lines, advances ticks, and checks what was shown, which entities stand in the world, and
 * Loop's wave and floor. The nested groups cover commands and completion, the counts that
 * WaveSetup fills, wave and floor progression, and spawning.
 */
package renlerio.wavesurvival;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

// Each test loads the plug-in from its plugin.yml into the stand-in server and drives it as the console does.
class WaveSurvivalTest
{
    /**
     * A new Server is built before each test, so only Loop's static settings need resetting by
     * hand.
     */
    Server server;

    @BeforeEach
    void load() throws Exception
    {
        // Loop's settings are static fields that both the commands and the tests change. Each test
        // sets them back to these values first, or a setting switched in one test would carry into
        // the next.
        Loop.uncappedFloorLevel = false;
        Loop.uncappedWaveLevel = false;
        Loop.offlineTimer = false;
        Loop.logWaves = true;
        // Kept in ticks. 1200 is the 60 seconds the countdown starts from, just as the 30-second
        // setting stores 600.
        Loop.waveTimer = 1200;
        Loop.timeChange = true;
        Loop.mobEquipment = true;
        Loop.actionText = true;
        Loop.showTitles = true;
        // One radius for all three axes, as the spawnRadius setting sets all three alike.
        Loop.spawnRadiusX = Loop.spawnRadiusY = Loop.spawnRadiusZ = 5;
        server = new Server();
        server.load(getClass().getClassLoader());
    }

    // Runs the lines as the console, then that many ticks; answers what was shown meanwhile.
    List<String> run(int ticks, String... lines)
    {
        // Remembers how many lines were already shown, so only lines from this call are answered.
        // With 3 shown before and 2 added, subList(3, 5) gives the 2 new ones.
        int from = server.getShown().size();
        for (String line : lines)
        {
            // Every line is dispatched before the first tick, so settings given ahead of start are
            // in force when ticking begins.
            server.dispatch(line);
        }
        for (int i = 0; i < ticks; ++i)
        {
            server.tick();
        }
        // Copied, so the answer stays the same while later calls show more lines.
        return List.copyOf(server.getShown().subList(from, server.getShown().size()));
    }

    long count(EntityType type)
    {
        return server.getWorld().getEntities().stream().filter(entity -> entity.getType() == type).count();
    }

    static List<String> numbers(int from, int to)
    {
        // Both ends are included, so numbers(1, 5) gives "1" to "5".
        return IntStream.rangeClosed(from, to).mapToObj(Integer::toString).collect(Collectors.toList());
    }

    @Nested
    class Features
    {
        @Test
        void loadsBothCommandsWithExecutorsAndCompleters()
        {
            // The leading slash is accepted; other tests dispatch start without it. With no
            // arguments, start begins at wave 1, floor 1.
            assertEquals(List.of("Wave Survival beginning at Wave 1 | Floor 1"), run(0, "/start"));
            assertEquals(List.of("The waves are no longer stored in the logs and server console."), run(0, "/wavesettings logWaves false"));
            // Waves complete as 1 to 100, the range start accepts while uncappedWaveLevel is off.
            assertEquals(numbers(1, 100), server.complete("start "));
            assertEquals(List.of("true", "false"), server.complete("wavesettings logWaves "));
        }

        @Test
        void startSetsWaveAndFloor()
        {
            assertEquals(List.of("Wave Survival beginning at Wave 10 | Floor 2"), run(0, "start 10 2"));
            assertEquals(10, Loop.wave);
            assertEquals(2, Loop.floor);
        }

        @Test
        void startCompletesWavesThenFloors()
        {
            // Completion filters by prefix. Among 1 to 100, "9" matches 9 itself and 90 to 99,
            // which makes 11 entries.
            assertEquals(List.of("9", "90", "91", "92", "93", "94", "95", "96", "97", "98", "99"), server.complete("start 9"));
            // The second argument completes as floors 1 to 5, the floor cap.
            assertEquals(numbers(1, 5), server.complete("start 9 "));
            // A third argument gets no suggestions.
            assertEquals(List.of(), server.complete("start 9 1 "));
        }

        @Test
        void eachSettingTakesEffectAndSaysSo()
        {
            List<String> shown = run(0, "wavesettings uncappedFloorLevel true", "wavesettings uncappedWaveLevel true", "wavesettings waveTimer 30", "wavesettings timeChange false", "wavesettings mobEquipment false",
                    "wavesettings actionText false", "wavesettings showTitles false", "wavesettings spawnRadius 7", "wavesettings offlineTimer true", "wavesettings logWaves false");
            // Ten settings give 17 lines, so some settings answer with more than one line.
            assertEquals(17, shown.size());
            assertTrue(shown.contains("The time between each wave is now 30 seconds."));
            assertTrue(Loop.uncappedFloorLevel && Loop.uncappedWaveLevel && Loop.offlineTimer);
            assertFalse(Loop.timeChange || Loop.mobEquipment || Loop.actionText || Loop.showTitles || Loop.logWaves);
            // 30 seconds are stored as 600, which is 20 ticks per second.
            assertEquals(600, Loop.waveTimer);
            assertEquals(List.of(7, 7, 7), List.of(Loop.spawnRadiusX, Loop.spawnRadiusY, Loop.spawnRadiusZ));
        }

        @Test
        void settingsCompleteNamesThenSwitches()
        {
            // There are ten names, one per setting, with spawnRadius covering all three radii.
            assertEquals(10, server.complete("wavesettings ").size());
            assertEquals(List.of("showTitles", "spawnRadius"), server.complete("wavesettings s"));
            assertEquals(List.of("true"), server.complete("wavesettings showTitles t"));
            // spawnRadius takes a number, so nothing is offered.
            assertEquals(List.of(), server.complete("wavesettings spawnRadius "));
        }

        @Test
        void countdownShowsOnTheActionBarUnlessHidden()
        {
            server.join("Steve");
            // subList(1, 2) skips the start message. After 2 ticks the countdown reads 59 of the
            // 60 seconds.
            assertEquals(List.of("Steve action bar: Next Wave in 59 seconds."), run(2, "start").subList(1, 2));
            // Player shows the action bar only when its text changes. Over 40 ticks a visible
            // countdown would change, so no line here means actionText really hides it.
            assertTrue(run(40, "wavesettings actionText false").stream().noneMatch(line -> line.contains("action bar")));
        }

        @Test
        void waveSpawnsItsMobsAroundThePlayer()
        {
            server.join("Steve");
            // waveTimer 3 is 60 ticks, so the 60 ticks run here reach wave 10 on floor 2.
            List<String> shown = run(60, "wavesettings waveTimer 3", "start 10 2");
            assertTrue(shown.contains("[INFO] Wave 10 | Floor 2"));
            assertTrue(shown.contains("Steve title: Wave 10 | Floor 2 / 10 Zombies and Skeletons"));
            assertEquals(10, count(EntityType.ZOMBIE));
            assertEquals(10, count(EntityType.SKELETON));
            for (Entity entity : server.getWorld().getEntities())
            {
                // The cast assumes every entity spawned is a LivingEntity; with mobEquipment on,
                // each wears an unbreakable leather helmet.
                ItemStack helmet = ((LivingEntity) entity).getEquipment().getHelmet();
                assertEquals(Material.LEATHER_HELMET, helmet.getType());
                assertTrue(helmet.getItemMeta().isUnbreakable());
                assertTrue(entity.getLocation().getY() >= 64);
            }
            // After 60 more ticks the next wave has come with 2 spiders, and with timeChange on
            // the world time stands at 18000.
            run(60);
            assertEquals(2, count(EntityType.SPIDER));
            assertEquals(18000, server.getWorld().getTime());
        }

        @Test
        void wave100MovesUpAFloor()
        {
            server.join("Steve");
            // Wave 100 spawns after 60 ticks and the next after 120; that next wave starts again
            // at wave 1, one floor up.
            assertTrue(run(120, "wavesettings waveTimer 3", "start 100 2").contains("[INFO] Wave 1 | Floor 3"));
        }
    }

    @Nested
    class WaveTable
    {
        /**
         * JUnit makes a new instance of the nested class for each test, so every test gets a fresh
         * Loop whose counts start unset.
         */
        Loop loop = new Loop();

        @Test
        void rangesGrowWithWaveAndFloor()
        {
            // Wave 3 on floor 2 gives 6 zombies, and the text names only that kind.
            loop.WaveSetup(3, 2);
            assertEquals(6, loop.ZombieCount);
            assertEquals("6 Zombies", loop.mobsInWave);
            // By wave 30 on floor 2 the zombies are gone, and silverfish and vexes fill the wave.
            loop.WaveSetup(30, 2);
            assertEquals(50, loop.SilverfishCount);
            assertEquals(20, loop.VexCount);
            assertEquals(0, loop.ZombieCount);
            assertEquals("50 Silverfish and 20 Vexes", loop.mobsInWave);
        }

        @Test
        void singleMobIsNamedInTheSingular()
        {
            // A count of 1 takes the singular name, and a count of 2 the plural.
            loop.WaveSetup(6, 1);
            assertEquals("1 Skeleton", loop.mobsInWave);
            loop.WaveSetup(100, 1);
            assertEquals("1 Wither", loop.mobsInWave);
            loop.WaveSetup(100, 2);
            assertEquals("2 Withers", loop.mobsInWave);
        }

        @Test
        void floorCapsAtFiveUnlessUncapped()
        {
            // While uncappedFloorLevel is off, floor 8 counts as floor 5, giving 5 zombies instead
            // of 8.
            loop.WaveSetup(1, 8);
            assertEquals(5, loop.ZombieCount);
            // The static flag changed here is reset by load before the next test.
            Loop.uncappedFloorLevel = true;
            loop.WaveSetup(1, 8);
            assertEquals(8, loop.ZombieCount);
        }

        @Test
        void wavesPast100AddWithers()
        {
            // Past wave 100, withers are added: wave 102 on floor 2 gives 6.
            loop.WaveSetup(102, 2);
            assertEquals(6, loop.WitherCount);
            assertEquals("6 Withers", loop.mobsInWave);
        }
    }

    @Nested
    class Progression
    {
        @Test
        void floorStaysAtFiveAfterWave100UnlessUncapped()
        {
            server.join("Steve");
            // Wave 100 on floor 5 passes to wave 1 but stays on floor 5 while the cap is on.
            run(60, "wavesettings waveTimer 3", "start 100 5");
            assertEquals(List.of(1, 5), List.of(Loop.wave, Loop.floor));
            // Both lines run before any tick, so the flag is off in time and the floor rises to 6.
            run(60, "start 100 5", "wavesettings uncappedFloorLevel true");
            assertEquals(List.of(1, 6), List.of(Loop.wave, Loop.floor));
        }

        @Test
        void uncappedWavesGoPast100OnTheSameFloor()
        {
            server.join("Steve");
            // With uncappedWaveLevel on, wave 100 goes on to 101 and the floor stays at 2.
            run(60, "wavesettings waveTimer 3", "wavesettings uncappedWaveLevel true", "start 100 2");
            assertEquals(List.of(101, 2), List.of(Loop.wave, Loop.floor));
        }

        @Test
        void timerStandsStillWithNobodyOnlineUnlessOfflineTimer()
        {
            // With nobody joined the countdown holds, so 100 ticks pass without wave 1 arriving.
            assertFalse(run(100, "wavesettings waveTimer 3", "start").contains("[INFO] Wave 1 | Floor 1"));
            // With offlineTimer on, a new start reaches wave 1 within 60 ticks even though nobody
            // is online.
            assertTrue(run(60, "wavesettings offlineTimer true", "start").contains("[INFO] Wave 1 | Floor 1"));
        }
    }

    @Nested
    class Commands
    {
        @Test
        void startOutOfRangeOrNotANumberBeginsAtOne()
        {
            // Out-of-range input gets both errors and then falls back to wave 1, floor 1.
            assertEquals(List.of("That is not a valid wave! (Valid Waves: 1 -> 100)", "That is not a valid floor! (Valid Floors: 1 -> 5)", "Wave Survival beginning at Wave 1 | Floor 1"), run(0, "start 101 0"));
            // Words that are not numbers take the same path.
            assertEquals(List.of("That is not a valid wave! (Valid Waves: 1 -> 100)", "That is not a valid floor! (Valid Floors: 1 -> 5)", "Wave Survival beginning at Wave 1 | Floor 1"), run(0, "start ten two"));
        }

        @Test
        void badSettingGetsTheUsage()
        {
            // Each bad setting gets its error followed by the usage line, and leaves the setting
            // unchanged, as the checks below show.
            assertEquals(List.of("You are missing one or more arguments!", "/wavesettings <setting> <value>"), run(0, "wavesettings waveTimer"));
            assertEquals(List.of("Incorrect argument found. Acceptable arguments are <3 -> 3600>", "/wavesettings <setting> <value>"), run(0, "wavesettings waveTimer 3601"));
            assertEquals(List.of("Incorrect argument found. Acceptable arguments are <1 -> 50>", "/wavesettings <setting> <value>"), run(0, "wavesettings spawnRadius five"));
            assertEquals(List.of("Incorrect argument found. Acceptable arguments are <true / false>", "/wavesettings <setting> <value>"), run(0, "wavesettings logWaves yes"));
            assertEquals(1200, Loop.waveTimer);
            assertEquals(5, Loop.spawnRadiusX);
            assertTrue(Loop.logWaves);
        }
    }

    @Nested
    class Spawning
    {
        @Test
        void mobsStayWithinTheSpawnRadius()
        {
            server.join("Steve");
            run(60, "wavesettings waveTimer 3", "wavesettings spawnRadius 2", "start 98 5");
            // Wave 98 on floor 5 spawns 375 mobs.
            assertEquals(375, server.getWorld().getEntities().size());
            for (Entity entity : server.getWorld().getEntities())
            {
                // Each mob is checked against x 0, z 0 with the radius of 2.
                assertTrue(Math.abs(entity.getLocation().getBlockX()) <= 2 && Math.abs(entity.getLocation().getBlockZ()) <= 2);
                // Heights stay from 64 to 66 here.
                assertTrue(entity.getLocation().getBlockY() >= 64 && entity.getLocation().getBlockY() <= 66);
            }
        }

        @Test
        void drownedGetATridentWithEquipmentOn()
        {
            server.join("Steve");
            // A single argument sets only the wave; the first mob of wave 51 holds an unbreakable
            // trident.
            run(60, "wavesettings waveTimer 3", "start 51");
            ItemStack trident = ((LivingEntity) server.getWorld().getEntities().get(0)).getEquipment().getItemInMainHand();
            assertEquals(Material.TRIDENT, trident.getType());
            assertTrue(trident.getItemMeta().isUnbreakable());
        }

        @Test
        void switchedOffSettingsLeaveNoEquipmentTitleLogOrNight()
        {
            server.join("Steve");
            // With four settings off, wave 60 still spawns its 10 mobs, but bare-headed and with
            // no title or log line.
            List<String> shown = run(60, "wavesettings waveTimer 3", "wavesettings mobEquipment false", "wavesettings timeChange false", "wavesettings showTitles false", "wavesettings logWaves false", "start 60");
            assertEquals(10, server.getWorld().getEntities().size());
            assertNull(((LivingEntity) server.getWorld().getEntities().get(0)).getEquipment().getHelmet());
            assertTrue(shown.stream().noneMatch(line -> line.startsWith("Steve title") || line.startsWith("[INFO]")));
            // A second wave also runs, and the world time is still 0 with timeChange off.
            run(60, "start 61");
            assertEquals(0, server.getWorld().getTime());
        }
    }
}
