/*
 * Runs a repeating wave-survival cycle. Each run() call advances a countdown. When the countdown
 * reaches waveTimer, WaveSetup fills the per-mob count fields and the mobsInWave text for the
 * current wave and floor, run() spawns those mobs around every online player, and then the wave
 * number advances. WaveSetup and the spawning pass share state only through the count fields and
 * mobsInWave, so WaveSetup must run first on every wave. Wave and floor are static and so are held
 * at class level, while the countdown belongs to the instance; the public static flags control
 * logging, titles, action-bar text, mob equipment, time changes and the level caps.
 */
package renlerio.wavesurvival;

import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.HashSet;
import java.util.Random;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Implements Runnable so run() can be called repeatedly; each call counts as one step of the
 * countdown toward the next wave.
 */
public class Loop implements Runnable
{
    /**
     * Countdown progress, counted in run() calls. It is reset to 0 when a wave fires and advances
     * only while a player is online or offlineTimer is set.
     */
    public int timer = 0;
    /**
     * Current wave number. It starts at 1, and under the wave cap it returns to 1 after wave 100.
     */
    public static int wave = 1;
    /**
     * Floor number, used by WaveSetup as the multiplier for every mob count. It rises by one each
     * time wave 100 completes under the wave cap, and stops at 5 unless uncappedFloorLevel is set.
     */
    public static int floor = 1;
    /**
     * Refreshed from WaveSurvival.server at the start of every run() call.
     */
    public Server loopServer;
    /**
     * Subtitle text built by WaveSetup and shown in each player's title. It stays null until the
     * first wave has been set up.
     */
    public String mobsInWave;

    //Config Options
    public static boolean uncappedFloorLevel = false;
    /**
     * When true, the wave number keeps rising past 100, floor never advances, and WaveSetup uses
     * its past-100 Wither formula.
     */
    public static boolean uncappedWaveLevel = false;

    /**
     * Lets the countdown advance while nobody is online; the spawning pass then has no players to
     * iterate, so waves fire with no mobs.
     */
    public static boolean offlineTimer = false;

    /**
     * Writes the wave and floor to the server logger each time a wave fires.
     */
    public static boolean logWaves = true;

    /**
     * Number of run() calls between waves. The action bar divides the remainder by 20, so 1200 is
     * shown as a 60-second countdown.
     */
    public static int waveTimer = 1200;

    /**
     * Makes spider and cave spider waves set the player's world time to 18000.
     */
    public static boolean timeChange = true;

    /**
     * Gives zombies, skeletons and drowned an unbreakable leather helmet, and gives drowned an
     * unbreakable trident as well.
     */
    public static boolean mobEquipment = true;

    public static boolean actionText = true;

    public static boolean showTitles = true;

    /**
     * Half-extents of the box scanned around each player for spawn spots. With 5 on each axis the
     * box is 11 by 11 by 11, or 1331 blocks.
     */
    public static int spawnRadiusX = 5;
    public static int spawnRadiusY = 5;
    public static int spawnRadiusZ = 5;

    /**
     * Per-type spawn counts for the pending wave. WaveSetup zeroes all of them and sets only the
     * types its wave uses, and run() spawns that many of each type for every online player.
     */
    public int ZombieCount;
    public int SkeletonCount;
    public int SpiderCount;
    public int PillagerCount;
    public int DrownedCount;
    public int WitherSkeletonCount;
    public int CaveSpiderCount;
    public int VindicatorCount;
    public int BlazeCount;
    public int WitchCount;
    public int SilverfishCount;
    public int VexCount;
    public int EvokerCount;
    public int WardenCount;
    public int WitherCount;

    /**
     * One step of the cycle: advance and display the countdown, then, once timer reaches
     * waveTimer, set up, announce and spawn the wave and advance wave and floor.
     */
    @Override
    public void run()
    {
        loopServer = WaveSurvival.server;

        boolean noPlayersOnline = (loopServer.getOnlinePlayers().isEmpty());

        // The countdown stalls while the server is empty unless offlineTimer is set.
        if (!noPlayersOnline || offlineTimer)
        {
            timer += 1;

            if (actionText)
            {
                // Integer division rounds down: at timer 1190 with waveTimer 1200, (1200 - 1190) /
                // 20 shows 0 seconds.
                loopServer.getOnlinePlayers().forEach(player -> player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.AQUA + "Next Wave in " + ChatColor.DARK_AQUA + ((waveTimer - timer) / 20) + ChatColor.AQUA + " seconds.")));
            }
        }

        // This check runs even on calls where the countdown did not advance.
        if (timer >= waveTimer)
        {
            // Reset before spawning so the next countdown starts from zero.
            timer = 0;

            if (logWaves)
            {
                Bukkit.getLogger().info("Wave " + wave + " | Floor " + floor);
            }

            //Setting up Wave
            WaveSetup(wave, floor);

            // WaveSetup, called just above, must run first because this pass reads mobsInWave and
            // the count fields. Each online player gets a full, separate set of mobs, so total
            // spawns scale with player count: wave 5 on floor 1 with 3 players spawns 5 zombies
            // near each player, 15 in all.
            loopServer.getOnlinePlayers().forEach(player ->
            {
                if (showTitles)
                {
                    // The title fades in over 5 ticks, stays for 50 ticks and fades out over 5
                    // ticks.
                    player.sendTitle(ChatColor.GREEN + "Wave " + wave + " | Floor " + floor, ChatColor.RED + mobsInWave, 5, 50, 5);
                }

                // Candidate spawn blocks around this player, rebuilt for each player so the spots
                // follow that player's current position.
                Collection <Location> spawnLocations = new HashSet <>();

                int negX = -spawnRadiusX;
                int negY = -spawnRadiusY;
                int negZ = -spawnRadiusZ;

                // Scans every block in the box from +radius down to -radius on each axis, keeping
                // those whose block reports isPassable.
                for (int y = spawnRadiusY; y >= negY; --y)
                {
                    for (int z = spawnRadiusZ; z >= negZ; --z)
                    {
                        for (int x = spawnRadiusX; x >= negX; --x)
                        {
                            if (player.getWorld().getBlockAt(player.getLocation().getBlockX() + x, player.getLocation().getBlockY() + y, player.getLocation().getBlockZ() + z).isPassable())
                            {
                                // Stores the block's corner Location; the spawn loops later shift
                                // it by 0.5 on x and z.
                                spawnLocations.add(player.getWorld().getBlockAt(player.getLocation().getBlockX() + x, player.getLocation().getBlockY() + y, player.getLocation().getBlockZ() + z).getLocation());
                            }
                        }
                    }
                }

                // A fresh Random per player picks a spot independently for each mob, so several
                // mobs can land on the same block.
                Random rand = new Random();

                // One helmet stack and one trident stack are built per player and handed to every
                // equipped mob in that player's pass.
                ItemStack unbreakableHelmet = new ItemStack(Material.LEATHER_HELMET);
                ItemMeta helmetMeta = unbreakableHelmet.getItemMeta();
                helmetMeta.setUnbreakable(true);
                unbreakableHelmet.setItemMeta(helmetMeta);

                ItemStack unbreakableTrident = new ItemStack(Material.TRIDENT);
                ItemMeta tridentMeta = unbreakableTrident.getItemMeta();
                tridentMeta.setUnbreakable(true);
                unbreakableTrident.setItemMeta(tridentMeta);

                for (int i = 0; i < ZombieCount; ++i)
                {
                    // Picks a uniform index into the candidate set. nextInt needs a positive
                    // bound, so at least one passable block must be in the box whenever a count is
                    // above zero.
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    // Iterables.get walks the set's iteration order up to that index.
                    Location location = Iterables.get(spawnLocations, locationIndex);

                    // Adds 0.5 to x and z so the mob stands in the middle of the block; y stays at
                    // the block's base.
                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);

                    // The cast to LivingEntity below holds because a zombie is a living entity.
                    Entity entity = player.getWorld().spawnEntity(locationCentered, EntityType.ZOMBIE);

                    if (mobEquipment)
                    {
                        ((LivingEntity) entity).getEquipment().setHelmet(unbreakableHelmet);
                    }
                }

                for (int i = 0; i < SkeletonCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);

                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);

                    Entity entity = player.getWorld().spawnEntity(locationCentered, EntityType.SKELETON);

                    if (mobEquipment)
                    {
                        ((LivingEntity) entity).getEquipment().setHelmet(unbreakableHelmet);
                    }
                }

                // Spiders take no equipment, but may change the world time.
                for (int i = 0; i < SpiderCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);

                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);

                    // The time is set inside the loop, once per spider, so it changes only when at
                    // least one spider spawns.
                    if (timeChange)
                    {
                        player.getWorld().setTime(18000);
                    }

                    player.getWorld().spawnEntity(locationCentered, EntityType.SPIDER);
                }

                // Pillagers and all later types except drowned get no equipment.
                for (int i = 0; i < PillagerCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);

                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);

                    player.getWorld().spawnEntity(locationCentered, EntityType.PILLAGER);
                }

                for (int i = 0; i < DrownedCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);

                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);

                    Entity entity = player.getWorld().spawnEntity(locationCentered, EntityType.DROWNED);

                    // Drowned are the only mobs given both a helmet and a trident.
                    if (mobEquipment)
                    {
                        ((LivingEntity) entity).getEquipment().setHelmet(unbreakableHelmet);
                        ((LivingEntity) entity).getEquipment().setItemInMainHand(unbreakableTrident);
                    }
                }

                for (int i = 0; i < WitherSkeletonCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);
                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);
                    player.getWorld().spawnEntity(locationCentered, EntityType.WITHER_SKELETON);
                }

                // Cave spiders mirror spiders, except that the time is set after each spawn rather
                // than before.
                for (int i = 0; i < CaveSpiderCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);
                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);
                    player.getWorld().spawnEntity(locationCentered, EntityType.CAVE_SPIDER);

                    if (timeChange)
                    {
                        player.getWorld().setTime(18000);
                    }
                }

                for (int i = 0; i < VindicatorCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);
                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);
                    player.getWorld().spawnEntity(locationCentered, EntityType.VINDICATOR);
                }

                for (int i = 0; i < BlazeCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);
                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);
                    player.getWorld().spawnEntity(locationCentered, EntityType.BLAZE);
                }

                for (int i = 0; i < WitchCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);
                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);
                    player.getWorld().spawnEntity(locationCentered, EntityType.WITCH);
                }

                for (int i = 0; i < SilverfishCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);
                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);
                    player.getWorld().spawnEntity(locationCentered, EntityType.SILVERFISH);
                }

                for (int i = 0; i < VexCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);
                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);
                    player.getWorld().spawnEntity(locationCentered, EntityType.VEX);
                }

                for (int i = 0; i < EvokerCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);
                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);
                    player.getWorld().spawnEntity(locationCentered, EntityType.EVOKER);
                }

                for (int i = 0; i < WardenCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);
                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);
                    player.getWorld().spawnEntity(locationCentered, EntityType.WARDEN);
                }

                // Withers appear only on wave 100 and, with the wave cap lifted, on every wave
                // past it.
                for (int i = 0; i < WitherCount; ++i)
                {
                    int locationIndex = rand.nextInt(Iterables.size(spawnLocations));
                    Location location = Iterables.get(spawnLocations, locationIndex);
                    Location locationCentered = new Location(player.getWorld(), location.getX() + 0.5, location.getY(), location.getZ() + 0.5);
                    player.getWorld().spawnEntity(locationCentered, EntityType.WITHER);
                }
            });

            // Runs after the spawning pass, so the titles showed the wave just spawned. Under the
            // wave cap, finishing wave 100 wraps to wave 1 and raises floor unless it is already 5
            // and capped: floor 5 stays 5. With uncappedWaveLevel set, the else branch keeps
            // counting, so wave 100 becomes 101.
            if (wave == 100 && !uncappedWaveLevel)
            {
                if (floor < 5 || uncappedFloorLevel)
                {
                    ++floor;
                }
                wave = 1;
            } else
            {
                ++wave;
            }
        }
    }

    /**
     * Writes the counts for the given wave and floor into the count fields and builds mobsInWave.
     * The wave parameter shadows the static field, and floorLevel is a local copy that is clamped
     * here, so neither static value changes.
     */
    public void WaveSetup(int wave, int floorLevel)
    {
        //Reset Wave Mobs
        ZombieCount = 0;
        // Zeroing every count first keeps types from the previous wave from spawning again.
        SkeletonCount = 0;
        SpiderCount = 0;
        PillagerCount = 0;
        DrownedCount = 0;
        WitherSkeletonCount = 0;
        CaveSpiderCount = 0;
        VindicatorCount = 0;
        BlazeCount = 0;
        WitchCount = 0;
        SilverfishCount = 0;
        VexCount = 0;
        EvokerCount = 0;
        WardenCount = 0;
        WitherCount = 0;

        //Determines difficulty of wave
        if (floorLevel > 5 && !uncappedFloorLevel)
        {
            // Caps difficulty at floor 5 unless uncapped, and raises values below 1 to 1 so every
            // count stays non-negative.
            floorLevel = 5;
        }
        else if (floorLevel < 1)
        {
            floorLevel = 1;
        }

        // Waves come in blocks of ten. Single-type waves scale with the wave's step into its range
        // times floorLevel, and each tenth wave mixes two types. For example, wave 3 on floor 2
        // gives 3 * 2 = 6 zombies.
        if (wave >= 1 && wave <= 5)
        {
            //Waves 1-5
            ZombieCount = wave * floorLevel;

            // The singular text is used only when the count is 1, which happens just for the
            // range's first wave on floor 1.
            if (wave == 1 && floorLevel == 1)
            {
                mobsInWave = (ZombieCount + " Zombie");
            }else {mobsInWave = (ZombieCount + " Zombies");}
        }
        else if (wave >= 6 && wave <= 9)
        {
            //Waves 6-9
            SkeletonCount = (wave - 5) * floorLevel;

            if (wave == 6 && floorLevel == 1)
            {
                mobsInWave = (SkeletonCount + " Skeleton");
            }else {mobsInWave = (SkeletonCount + " Skeletons");}
        }
        else if (wave == 10)
        {
            //Wave 10
            ZombieCount = 5 * floorLevel;
            // Wave 10 on floor 3 gives 15 zombies and 15 skeletons; the text shows the shared
            // count once.
            SkeletonCount = 5 * floorLevel;

            mobsInWave = ((floorLevel * 5) + " Zombies and Skeletons");
        }
        else if (wave >= 11 && wave <= 15)
        {
            //Waves 11-15
            SpiderCount = (wave - 10) * floorLevel;

            // Wave 11 on floor 1 gives 1 spider; wave 15 on floor 2 gives (15 - 10) * 2 = 10.
            if (wave == 11 && floorLevel == 1)
            {
                mobsInWave = (SpiderCount + " Spider");

            }else {mobsInWave = (SpiderCount + " Spiders");}
        }
        else if (wave >= 16 && wave <= 19)
        {
            //Waves 16-19
            PillagerCount = (wave - 15) * floorLevel;

            if (wave == 16 && floorLevel == 1)
            {
            mobsInWave = (PillagerCount + " Pillager");
            }
            else {mobsInWave = (PillagerCount + " Pillagers");}
        }
        else if (wave == 20)
        {
            //Wave 20
            SpiderCount = 5 * floorLevel;
            // Wave 20 on floor 2 gives 10 spiders and 10 pillagers.
            PillagerCount = 5 * floorLevel;

            mobsInWave = ((floorLevel * 5) + " Spiders and Pillagers");
        }
        else if (wave >= 21 && wave <= 25)
        {
            //Waves 21-25
            SilverfishCount = (wave - 20) * 5 * floorLevel;

            // Silverfish scale by 5 per step: wave 23 on floor 1 gives (23 - 20) * 5 = 15. The
            // name has no plural form, so no singular case is needed.
            mobsInWave = (SilverfishCount + " Silverfish");
        }
        else if (wave >= 26 && wave <= 29)
        {
            //Waves 26-29
            VexCount = (wave - 25) * 2 * floorLevel;

            // Wave 27 on floor 2 gives (27 - 25) * 2 * 2 = 8 vexes.
            mobsInWave = (VexCount + " Vexes");
        }
        else if (wave == 30)
        {
            //Wave 30
            SilverfishCount = 25 * floorLevel;
            VexCount = 10 * floorLevel;

            // Wave 30 on floor 1 gives 25 silverfish and 10 vexes.
            mobsInWave = (SilverfishCount + " Silverfish and " + VexCount + " Vexes");
        }
        else if (wave >= 31 && wave <= 35)
        {
            //Waves 31-35
            SpiderCount = (wave - 25) * floorLevel;

            // The offset is 25, so counts start at 6: wave 31 on floor 1 gives 6 spiders and wave
            // 35 gives 10. The count never reaches 1, so no singular case is needed.
            mobsInWave = (SpiderCount + " Spiders");
        }
        else if (wave >= 36 && wave <= 39)
        {
            //Waves 36-39
            SilverfishCount = (wave - 35) * 10 * floorLevel;

            // Wave 38 on floor 1 gives (38 - 35) * 10 = 30 silverfish.
            mobsInWave = (SilverfishCount + " Silverfish");
        }
        else if (wave == 40)
        {
            //Wave 40
            SpiderCount = 10 * floorLevel;
            SilverfishCount = 40 * floorLevel;

            mobsInWave = (SpiderCount + " Spiders and " + SilverfishCount + " Silverfish");
        }
        else if (wave >= 41 && wave <= 45)
        {
            //Waves 41-45
            PillagerCount = (wave - 35) * floorLevel;

            // The offset is 35: wave 41 on floor 1 gives 6 pillagers.
            mobsInWave = (PillagerCount + " Pillagers");
        }
        else if (wave >= 46 && wave <= 49)
        {
            //Waves 46-49
            VexCount = (wave - 45) * 4 * floorLevel;

            // Wave 49 on floor 1 gives (49 - 45) * 4 = 16 vexes.
            mobsInWave = (VexCount + " Vexes");
        }
        else if (wave == 50)
        {
            //Wave 50
            EvokerCount = 1 * floorLevel;
            PillagerCount = 5 * floorLevel;
            VexCount = 10 * floorLevel;

            if (floorLevel == 1)
            {
                // Only the evoker count can be 1, on floor 1; pillagers and vexes are 5 and 10
                // there.
                mobsInWave = (EvokerCount + " Evoker, " + PillagerCount + " Pillagers, and " + VexCount + " Vexes");
            }
            else {mobsInWave = (EvokerCount + " Evokers, " + PillagerCount + " Pillagers, and " + VexCount + " Vexes");}
        }
        else if (wave >= 51 && wave <= 55)
        {
            //Waves 51-55
            DrownedCount = (wave - 50) * floorLevel;

            // Wave 53 on floor 2 gives (53 - 50) * 2 = 6 drowned; "Drowned" serves for both
            // singular and plural.
            mobsInWave = (DrownedCount + " Drowned");
        }
        else if (wave >= 56 && wave <= 59)
        {
            //Waves 56-59
            WitherSkeletonCount = (wave - 55) * floorLevel;

            if (wave == 56 && floorLevel == 1)
            {
                mobsInWave = (WitherSkeletonCount + " Wither Skeleton");
            }
            else {mobsInWave = (WitherSkeletonCount + " Wither Skeletons");}
        }
        else if (wave == 60)
        {
            //Wave 60
            DrownedCount = 5 * floorLevel;
            WitherSkeletonCount = 5 * floorLevel;

            // Wave 60 on floor 1 gives 5 drowned and 5 wither skeletons.
            mobsInWave = (DrownedCount + " Drowned and " + WitherSkeletonCount + " Wither Skeletons");
        }
        else if (wave >= 61 && wave <= 65)
        {
            //Waves 61-65
            CaveSpiderCount = (wave - 60) * floorLevel;

            if (wave == 61 && floorLevel == 1)
            {
                mobsInWave = (CaveSpiderCount + " Cave Spider");
            }
            else {mobsInWave = (CaveSpiderCount + " Cave Spiders");}
        }
        else if (wave >= 66 && wave <= 69)
        {
            //Waves 66-69
            VindicatorCount = (wave - 65) * floorLevel;

            if (wave == 66 && floorLevel == 1)
            {
                mobsInWave = (VindicatorCount + " Vindicator");
            }
            else {mobsInWave = (VindicatorCount + " Vindicators");}
        }
        else if (wave == 70)
        {
            //Wave 70
            CaveSpiderCount = 5 * floorLevel;
            VindicatorCount = 5 * floorLevel;

            // The text reuses CaveSpiderCount for both types because the two counts are equal.
            mobsInWave = (CaveSpiderCount + " Cave Spiders and Vindicators");
        }
        else if (wave >= 71 && wave <= 75)
        {
            //Waves 71-75
            WitchCount = (wave - 70) * floorLevel;

            if (wave == 71 && floorLevel == 1)
            {
                mobsInWave = (WitchCount + " Witch");
            }
            else {mobsInWave = (WitchCount + " Witches");}
        }
        else if (wave >= 76 && wave <= 79)
        {
            //Waves 76-79
            BlazeCount = (wave - 75) * floorLevel;

            if (wave == 76 && floorLevel == 1)
            {
                mobsInWave = (BlazeCount + " Blaze");
            }
            else {mobsInWave = (BlazeCount + " Blazes");}
        }
        else if (wave == 80)
        {
            //Wave 80
            WitchCount = 5 * floorLevel;
            BlazeCount = 5 * floorLevel;

            // The text reuses WitchCount for both types because the two counts are equal.
            mobsInWave = (WitchCount + " Witches and Blazes");
        }
        else if (wave >= 81 && wave <= 85)
        {
            //Waves 81-85
            PillagerCount = (wave - 75) * floorLevel;
            VindicatorCount = (wave - 75) * floorLevel;

            // The offset is 75: wave 81 on floor 1 gives 6 pillagers and 6 vindicators, and wave
            // 85 gives 10 of each.
            mobsInWave = (PillagerCount + " Pillagers and Vindicators");
        }
        else if (wave >= 86 && wave <= 89)
        {
            //Waves 86-89
            EvokerCount = (wave - 84) * floorLevel;

            // The offset is 84, so counts start at 2: wave 86 gives 2 evokers per floor and wave
            // 89 gives 5.
            mobsInWave = (EvokerCount + " Evokers");
        }
        else if (wave == 90)
        {
            //Wave 90
            WardenCount = 1 * floorLevel;

            // A count of 1 occurs only on floor 1, which gets the literal singular text.
            if (floorLevel > 1)
            {
                mobsInWave = (WardenCount + " Wardens");
            }
            else {mobsInWave = ("1 Warden");}
        }
        else if (wave == 91)
        {
            //Wave 91
            DrownedCount = 20 * floorLevel;

            // Waves 91 to 99 use fixed multipliers of floorLevel instead of a step into the range:
            // floor 3 here gives 60 drowned.
            mobsInWave = (DrownedCount + " Drowned");
        }
        else if (wave == 92)
        {
            //Wave 92
            WitherSkeletonCount = 20 * floorLevel;

            mobsInWave = (WitherSkeletonCount + " Wither Skeletons");
        }
        else if (wave == 93)
        {
            //Wave 93
            CaveSpiderCount = 20 * floorLevel;

            mobsInWave = (CaveSpiderCount + " Cave Spiders");
        }
        else if (wave == 94)
        {
            //Wave 94
            VindicatorCount = 20 * floorLevel;

            mobsInWave = (VindicatorCount + " Vindicators");
        }
        else if (wave == 95)
        {
            //Wave 95
            WardenCount = 1 * floorLevel;
            EvokerCount = 5 * floorLevel;

            // The floor 1 text is a literal that matches the counts 1 and 5.
            if (floorLevel > 1)
            {
                mobsInWave = (WardenCount + " Wardens and " + EvokerCount + " Evokers");
            }
            else {mobsInWave = "1 Warden and 5 Evokers";}
        }
        else if (wave == 96)
        {
            //Wave 96
            BlazeCount = 15 * floorLevel;

            mobsInWave = (BlazeCount + " Blazes");
        }
        else if (wave == 97)
        {
            //Wave 97
            WitchCount = 15 * floorLevel;

            mobsInWave = (WitchCount + " Witches");
        }
        else if (wave == 98)
        {
            //Wave 98
            SilverfishCount = 50 * floorLevel;
            VexCount = 25 * floorLevel;

            // Wave 98 on floor 2 gives 100 silverfish and 50 vexes.
            mobsInWave = (SilverfishCount + " Silverfish and " + VexCount + " Vexes");
        }
        else if (wave == 99)
        {
            //Wave 99
            WardenCount = 3 * floorLevel;

            // Wave 99 on floor 2 gives 6 wardens.
            mobsInWave = (WardenCount + " Wardens");
        }
        else if (wave == 100)
        {
            //Wave 100
            WitherCount = 1 * floorLevel;
            if (floorLevel > 1)
            {
                mobsInWave = (WitherCount + " Withers");
            }
            else {mobsInWave = ("1 Wither");}
        }
        // Waves past 100 (only reached when the wave level is uncapped)
        else if (wave > 100)
        {
            // Reached only when uncappedWaveLevel lets the wave pass 100. Wave 101 on floor 1
            // gives (1 + 1) * 1 = 2 withers, and each later wave adds one more per floor. A wave
            // below 1 matches no branch, leaving every count zero and mobsInWave unchanged.
            WitherCount = ((wave - 100) + 1) * floorLevel;

            mobsInWave = (WitherCount + " Withers");
        }
    }
}
