// Stand-in for the Bukkit API, not the real one: an online player, whose titles and action bar the server shows.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;

public class Player
{
    private final Server server;
    private final String name;
    private final Location location;
    private String actionBar = "";

    public Player(Server server, String name, Location location)
    {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    public String getName()
    {
        return name;
    }

    public World getWorld()
    {
        return location.getWorld();
    }

    public Location getLocation()
    {
        return location;
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut)
    {
        server.show(name + " title: " + title + " / " + subtitle);
    }

    public Spigot spigot()
    {
        return new Spigot();
    }

    public class Spigot
    {
        // The plug-in sends the action bar only; it is shown when its text changes.
        public void sendMessage(ChatMessageType position, BaseComponent component)
        {
            String text = component.toPlainText();
            if (!text.equals(actionBar))
            {
                actionBar = text;
                server.show(name + " action bar: " + text);
            }
        }
    }
}
