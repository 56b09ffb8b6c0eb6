// Stand-in for the Bukkit API, not the real one: a mob, with the equipment it wears.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.inventory.EntityEquipment;

public class LivingEntity extends Entity
{
    private final EntityEquipment equipment;

    public LivingEntity(Server server, EntityType type, Location location)
    {
        super(type, location);
        equipment = new EntityEquipment(server, this);
    }

    public EntityEquipment getEquipment()
    {
        return equipment;
    }
}
