// Stand-in for the Bukkit API, not the real one: a plug-in's main class, and the loader that reads its plugin.yml.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin
{
    private Server server;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public Server getServer()
    {
        return server;
    }

    // Null for a command that plugin.yml does not list.
    public PluginCommand getCommand(String name)
    {
        return commands.get(name);
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    // As a server loads a plug-in: creates the main class that plugin.yml names, hands it the server and one command for each listed, then enables it.
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(Server server, ClassLoader loader) throws IOException, ReflectiveOperationException
    {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml"))
        {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.server = server;
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, properties) -> plugin.commands.put(name, new PluginCommand(properties.get("usage"))));
        Bukkit.getLogger().info("Enabling " + description.get("name") + " v" + description.get("version"));
        plugin.onEnable();
        return plugin;
    }
}
