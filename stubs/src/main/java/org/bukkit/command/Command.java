// Stand-in for the Bukkit API, not the real one: a command as plugin.yml names it.
package org.bukkit.command;

public abstract class Command
{
    protected final String name;
    protected final String usage;

    protected Command(String name, String usage)
    {
        this.name = name;
        this.usage = usage;
    }
}
