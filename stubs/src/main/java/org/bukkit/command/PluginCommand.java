// Stand-in for the Bukkit API, not the real one: a plug-in's command, run by its executor and completed by its tab completer.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command
{
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    public PluginCommand(String usage)
    {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor)
    {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter tabCompleter)
    {
        this.tabCompleter = tabCompleter;
    }

    // As a server does: when the executor returns false, the sender gets the usage.
    public void execute(CommandSender sender, String label, String[] args)
    {
        if (!executor.onCommand(sender, this, label, args))
        {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args)
    {
        return tabCompleter.onTabComplete(sender, this, alias, args);
    }
}
