// Stand-in for the Bukkit API, not the real one: a command as plugin.yml names it.
package org.bukkit.command;

public abstract class Command
{
}
