// Stand-in for the Bukkit API, not the real one: an item; its meta is handed out as a copy, as on a server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
    private final Material type;
    private boolean unbreakable;

    public ItemStack(Material type)
    {
        this.type = type;
    }

    public Material getType()
    {
        return type;
    }

    public ItemMeta getItemMeta()
    {
        ItemMeta meta = new ItemMeta();
        meta.setUnbreakable(unbreakable);
        return meta;
    }

    public void setItemMeta(ItemMeta meta)
    {
        // Null throws here, unlike Bukkit, where null clears the meta.
        unbreakable = meta.isUnbreakable();
    }

    @Override
    public String toString()
    {
        return type + (unbreakable ? " (unbreakable)" : "");
    }
}
