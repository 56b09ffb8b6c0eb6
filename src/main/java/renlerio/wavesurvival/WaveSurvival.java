/*
 * Plugin entry point: onEnable stores the server and the plugin instance in static fields, which
 * StartCommand uses to schedule Loop. It then attaches the executors and tab completers for the
 * start and wavesettings commands.
 */
package renlerio.wavesurvival;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class WaveSurvival extends JavaPlugin
{
    public static Server server;
    public static Plugin plugin;

    public void onEnable()
    {
        server = getServer();
        plugin = this;
        // getCommand returns null for a command not declared in plugin.yml, so both start and
        // wavesettings must be declared there.
        getCommand("start").setExecutor(new StartCommand());
        getCommand("start").setTabCompleter(new StartTab());
        getCommand("wavesettings").setExecutor(new SettingsCommand());
        getCommand("wavesettings").setTabCompleter(new SettingsTab());
    }

    public void onDisable()
    {
    }
}
