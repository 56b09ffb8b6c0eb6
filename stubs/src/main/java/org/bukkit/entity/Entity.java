// Stand-in for the Bukkit API, not the real one: something that stands in the world.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity
{
    private final EntityType type;
    private final Location location;

    public Entity(EntityType type, Location location)
    {
        this.type = type;
        this.location = location;
    }

    public EntityType getType()
    {
        return type;
    }

    public Location getLocation()
    {
        return location;
    }

    @Override
    public String toString()
    {
        return type + " at " + location;
    }
}
