// Stand-in for a Minecraft server and the Bukkit API's Server, not the real ones: it loads one plug-in, ticks 20 times a second,
// runs console lines, lets players join and quit one flat world, and shows on standard output (and keeps) what players and the console get.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Unlike Bukkit, where Server is an interface, this is a class that also runs a console loop: main
 * passes typed commands, join and quit lines, and tab-completion requests to the server between
 * ticks 50 ms apart.
 */
public class Server
{
    private final List<String> shown = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World(this);
    private final Logger logger = Logger.getAnonymousLogger();
    public final CommandSender console = this::show;
    private JavaPlugin plugin;

    public Server()
    {
        // Each new Server replaces the one Bukkit holds, whereas Bukkit.setServer throws once a
        // server has been set.
        Bukkit.server = this;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler()
        {
            @Override
            public void publish(LogRecord record)
            {
                show("[" + record.getLevel() + "] " + record.getMessage());
            }

            @Override
            public void flush()
            {
            }

            @Override
            public void close()
            {
            }
        });
    }

    public Logger getLogger()
    {
        return logger;
    }

    public Collection<? extends Player> getOnlinePlayers()
    {
        return players;
    }

    public BukkitScheduler getScheduler()
    {
        return scheduler;
    }

    /**
     * Bukkit's Server has no getWorld without arguments; it looks worlds up by name or UUID and
     * lists them with getWorlds.
     */
    public World getWorld()
    {
        return world;
    }

    // Each line shown, colour codes left out; kept for tests.
    public void show(String line)
    {
        line = line.replaceAll("\u00a7.", "");
        shown.add(line);
        System.out.println(line);
    }

    public List<String> getShown()
    {
        return shown;
    }

    public void load(ClassLoader loader) throws IOException, ReflectiveOperationException
    {
        plugin = JavaPlugin.load(this, loader);
    }

    public void stop()
    {
        // Tasks are cancelled before onDisable runs here, whereas Bukkit cancels a plug-in's tasks
        // only after its onDisable returns.
        scheduler.cancelTasks(plugin);
        plugin.onDisable();
    }

    public void tick()
    {
        scheduler.tick();
    }

    public void join(String name)
    {
        players.add(new Player(this, name, new Location(world, 0, 64, 0)));
        show(name + " joined the game");
    }

    public void quit(String name)
    {
        players.removeIf(player -> player.getName().equals(name));
        show(name + " left the game");
    }

    // A console line, as typed: the label, then the arguments split on spaces.
    public void dispatch(String line)
    {
        String[] words = line.replaceFirst("^/", "").split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null)
        {
            show("Unknown command: " + words[0]);
            return;
        }
        command.execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // What the command's tab completer offers for the last word; a trailing space starts an empty one.
    public List<String> complete(String line)
    {
        String[] words = line.replaceFirst("^/", "").split(" ", -1);
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null || words.length == 1)
        {
            return List.of();
        }
        return command.tabComplete(console, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // The console: started with the plug-in jar's path, it reads standard input line by line between ticks.
    public static void main(String[] args) throws Exception
    {
        Server server = new Server();
        server.load(new URLClassLoader(new URL[] {Path.of(args[0]).toUri().toURL()}, Server.class.getClassLoader()));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() ->
        {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in)))
            {
                for (String line = in.readLine(); line != null; line = in.readLine())
                {
                    lines.add(line);
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.nanoTime();
        while (true)
        {
            String line = lines.poll(nextTick - System.nanoTime(), TimeUnit.NANOSECONDS);
            if (line == null)
            {
                server.tick();
                nextTick += 50_000_000L;
            }
            else if (line.equals("stop"))
            {
                break;
            }
            else if (line.endsWith("\t"))
            {
                System.out.println(String.join(" ", server.complete(line.substring(0, line.length() - 1))));
            }
            else if (line.startsWith("join "))
            {
                server.join(line.substring(5));
            }
            else if (line.startsWith("quit "))
            {
                server.quit(line.substring(5));
            }
            else if (!line.isBlank())
            {
                server.dispatch(line);
            }
        }
        server.stop();
        System.exit(0);
    }
}
