// Stand-in for the Bukkit API, not the real one: the colours the plug-in uses, as § codes.
package org.bukkit;

public enum ChatColor
{
    AQUA('b'), DARK_AQUA('3'), GREEN('a'), RED('c'), GOLD('6');

    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00a7" + code;
    }
}
