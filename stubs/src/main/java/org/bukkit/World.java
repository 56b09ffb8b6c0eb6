// Stand-in for the Bukkit API, not the real one: one flat world, solid below y = 64 and air from there up.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class World
{
    private final Server server;
    private final List<Entity> entities = new ArrayList<>();
    private long time;

    World(Server server)
    {
        this.server = server;
    }

    public Block getBlockAt(int x, int y, int z)
    {
        return new Block(new Location(this, x, y, z), y >= 64);
    }

    public Entity spawnEntity(Location location, EntityType type)
    {
        // Any type becomes a LivingEntity here, whereas Bukkit spawns the entity class of the
        // given type, which need not be living.
        LivingEntity entity = new LivingEntity(server, type, location);
        entities.add(entity);
        server.show("Spawned " + entity);
        return entity;
    }

    public List<Entity> getEntities()
    {
        return entities;
    }

    public long getTime()
    {
        return time;
    }

    public void setTime(long time)
    {
        if (time != this.time)
        {
            server.show("Time set to " + time);
        }
        this.time = time;
    }
}
