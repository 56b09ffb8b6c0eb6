// Stand-in for the Bukkit API, not the real one: the mobs the plug-in spawns.
package org.bukkit.entity;

public enum EntityType
{
    ZOMBIE, SKELETON, SPIDER, PILLAGER, DROWNED, WITHER_SKELETON, CAVE_SPIDER, VINDICATOR, BLAZE, WITCH, SILVERFISH, VEX, EVOKER, WARDEN, WITHER
}
