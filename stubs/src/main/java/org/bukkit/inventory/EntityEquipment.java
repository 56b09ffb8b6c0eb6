// Stand-in for the Bukkit API, not the real one: what a mob wears on its head and holds in its main hand.
package org.bukkit.inventory;

import org.bukkit.Server;
import org.bukkit.entity.Entity;

public class EntityEquipment
{
    private final Server server;
    private final Entity holder;
    private ItemStack helmet;
    private ItemStack itemInMainHand;

    public EntityEquipment(Server server, Entity holder)
    {
        this.server = server;
        this.holder = holder;
    }

    public ItemStack getHelmet()
    {
        return helmet;
    }

    public void setHelmet(ItemStack helmet)
    {
        this.helmet = helmet;
        // Also shows the change; Bukkit's setter shows nothing.
        server.show(holder + " wears " + helmet);
    }

    public ItemStack getItemInMainHand()
    {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item)
    {
        itemInMainHand = item;
        server.show(holder + " holds " + item);
    }
}
