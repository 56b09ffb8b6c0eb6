// Stand-in for the Bukkit API, not the real one: the items the plug-in uses.
package org.bukkit;

public enum Material
{
    LEATHER_HELMET, TRIDENT
}
