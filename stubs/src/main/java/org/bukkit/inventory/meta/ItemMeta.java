// Stand-in for the Bukkit API, not the real one: what an item keeps besides its type.
package org.bukkit.inventory.meta;

public class ItemMeta
{
    private boolean unbreakable;

    public boolean isUnbreakable()
    {
        return unbreakable;
    }

    public void setUnbreakable(boolean unbreakable)
    {
        this.unbreakable = unbreakable;
    }
}
