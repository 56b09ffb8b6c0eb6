// Stand-in for the Bukkit API, not the real one: a block of the flat world, air or solid.
package org.bukkit.block;

import org.bukkit.Location;

public class Block
{
    private final Location location;
    private final boolean passable;

    public Block(Location location, boolean passable)
    {
        this.location = location;
        this.passable = passable;
    }

    public boolean isPassable()
    {
        return passable;
    }

    public Location getLocation()
    {
        return location;
    }
}
