/*
 * Handles the settings command by matching the first argument, ignoring case, against a fixed set
 * of setting names. It then writes the parsed second argument into the matching static field on
 * Loop. Boolean settings accept only true or false through getArgBoolean. waveTimer and
 * spawnRadius take an integer through getArgInt and are range-checked before being stored. Each
 * branch replies to the sender and returns false when it rejects a value.
 */
package renlerio.wavesurvival;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SettingsCommand implements CommandExecutor
{
    /**
     * At least two arguments are needed, and any beyond the second are ignored. In a boolean
     * branch getArgBoolean may run twice on the same text, once per comparison, and gives the same
     * answer both times.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (args.length < 2)
        {
            sender.sendMessage(ChatColor.RED + "You are missing one or more arguments!");
            // Returning false makes Bukkit also send the usage message registered for the command,
            // so the sender sees it after this error.
            return false;
        }

        // Names are compared with equalsIgnoreCase, so the camel-case names offered by
        // SettingsTab, such as uncappedFloorLevel, match these lowercase literals.
        if (args[0].equalsIgnoreCase("uncappedfloorlevel"))
        {
            if (getArgBoolean(args[1]) == 1)
            {
                Loop.uncappedFloorLevel = true;
                // sendMessage with a String array sends each element as its own chat line, so the
                // red warning appears beneath the green confirmation.
                sender.sendMessage(new String[] {ChatColor.GREEN + "The floor level no longer caps at 5.", ChatColor.RED + "- Please note that this can get very performance heavy in rounds with many enemies."});
                return true;
            }
            else if (getArgBoolean(args[1]) == 0)
            {
                Loop.uncappedFloorLevel = false;
                sender.sendMessage(ChatColor.GREEN + "The floor level now caps at 5.");
                return true;
            }
            else
            {
                // Any value other than true or false, such as yes or 1, ends up here because
                // getArgBoolean returns -1 for it.
                sender.sendMessage(ChatColor.RED + "Incorrect argument found. Acceptable arguments are <true / false>");
                return false;
            }
        }

        else if (args[0].equalsIgnoreCase("uncappedwavelevel"))
        {
            if (getArgBoolean(args[1]) == 1)
            {
                Loop.uncappedWaveLevel = true;
                sender.sendMessage(new String[] {ChatColor.GREEN + "The wave level no longer caps at 100.", ChatColor.RED + "- Please note that this only makes one more Wither spawn each wave after 100.", ChatColor.RED + "- Please also note that the floor level can no longer go up with this enabled."});
                return true;
            }
            else if (getArgBoolean(args[1]) == 0)
            {
                Loop.uncappedWaveLevel = false;
                sender.sendMessage(ChatColor.GREEN + "The wave level now caps at 100.");
                return true;
            }
            else
            {
                sender.sendMessage(ChatColor.RED + "Incorrect argument found. Acceptable arguments are <true / false>");
                return false;
            }
        }

        else if (args[0].equalsIgnoreCase("timechange"))
        {
            if (getArgBoolean(args[1]) == 1)
            {
                Loop.timeChange = true;
                sender.sendMessage(ChatColor.GREEN + "Spiders now change the time to night when they spawn.");
                return true;
            }
            else if (getArgBoolean(args[1]) == 0)
            {
                Loop.timeChange = false;
                sender.sendMessage(new String[] {ChatColor.GREEN + "Spiders no longer change the time to night when they spawn.", ChatColor.RED + "- Please note that this means that if spiders are spawned above ground at day, they cannot attack you unless you attack them."});
                return true;
            }
            else
            {
                sender.sendMessage(ChatColor.RED + "Incorrect argument found. Acceptable arguments are <true / false>");
                return false;
            }
        }

        else if (args[0].equalsIgnoreCase("mobequipment"))
        {
            if (getArgBoolean(args[1]) == 1)
            {
                Loop.mobEquipment = true;
                sender.sendMessage(ChatColor.GREEN + "Some mobs will now spawn with equipment.");
                return true;
            }
            else if (getArgBoolean(args[1]) == 0)
            {
                Loop.mobEquipment = false;
                sender.sendMessage(new String[] {ChatColor.GREEN + "Mobs will no longer spawn with equipment.", ChatColor.RED + "- Please note that this means that the undead will burn during the day and most drowned cannot attack you naturally."});
                return true;
            }
            else
            {
                sender.sendMessage(ChatColor.RED + "Incorrect argument found. Acceptable arguments are <true / false>");
                return false;
            }
        }

        else if (args[0].equalsIgnoreCase("actiontext"))
        {
            if (getArgBoolean(args[1]) == 1)
            {
                Loop.actionText = true;
                sender.sendMessage(ChatColor.GREEN + "The action text is no longer hidden.");
                return true;
            }
            else if (getArgBoolean(args[1]) == 0)
            {
                Loop.actionText = false;
                sender.sendMessage(ChatColor.GREEN + "The action text is now hidden.");
                return true;
            }
            else
            {
                sender.sendMessage(ChatColor.RED + "Incorrect argument found. Acceptable arguments are <true / false>");
                return false;
            }
        }

        else if (args[0].equalsIgnoreCase("showtitles"))
        {
            if (getArgBoolean(args[1]) == 1)
            {
                Loop.showTitles = true;
                sender.sendMessage(ChatColor.GREEN + "The titles shown at the beginning of each wave are no longer hidden.");
                return true;
            }
            else if (getArgBoolean(args[1]) == 0)
            {
                Loop.showTitles = false;
                sender.sendMessage(ChatColor.GREEN + "The titles shown at the beginning of each wave are now hidden.");
                return true;
            }
            else
            {
                sender.sendMessage(ChatColor.RED + "Incorrect argument found. Acceptable arguments are <true / false>");
                return false;
            }
        }

        else if (args[0].equalsIgnoreCase("offlinetimer"))
        {
            if (getArgBoolean(args[1]) == 1)
            {
                Loop.offlineTimer = true;
                sender.sendMessage(new String[] {ChatColor.GREEN + "The wave timer now progresses even when all players are offline.", ChatColor.RED + "- Please note that it is not recommended to leave the server on overnight when this setting is enabled."});
                return true;
            }
            else if (getArgBoolean(args[1]) == 0)
            {
                Loop.offlineTimer = false;
                sender.sendMessage(ChatColor.GREEN + "The wave timer no longer progresses when all players are offline.");
                return true;
            }
            else
            {
                sender.sendMessage(ChatColor.RED + "Incorrect argument found. Acceptable arguments are <true / false>");
                return false;
            }
        }

        else if (args[0].equalsIgnoreCase("logwaves"))
        {
            if (getArgBoolean(args[1]) == 1)
            {
                Loop.logWaves = true;
                sender.sendMessage(ChatColor.GREEN + "The waves are now stored in the logs and server console.");
                return true;
            }
            else if (getArgBoolean(args[1]) == 0)
            {
                Loop.logWaves = false;
                sender.sendMessage(ChatColor.GREEN + "The waves are no longer stored in the logs and server console.");
                return true;
            }
            else
            {
                sender.sendMessage(ChatColor.RED + "Incorrect argument found. Acceptable arguments are <true / false>");
                return false;
            }
        }

        else if (args[0].equalsIgnoreCase("wavetimer"))
        {
            // Text that is not a number parses to -1 in getArgInt. That is below 3, so it fails
            // the same check as an out-of-range number.
            if (getArgInt(args[1]) < 3 || getArgInt(args[1]) > 3600)
            {
                sender.sendMessage(ChatColor.RED + "Incorrect argument found. Acceptable arguments are <3 -> 3600>");
                return false;
            }
            else
            {
                // The value is stored in server ticks at 20 per second. An argument of 30 becomes
                // 600, and the accepted range of 3 to 3600 seconds becomes 60 to 72000 ticks.
                Loop.waveTimer = getArgInt(args[1]) * 20;
                sender.sendMessage(ChatColor.GREEN + "The time between each wave is now " + getArgInt(args[1]) + " seconds.");
                return true;
            }
        }

        else if (args[0].equalsIgnoreCase("spawnradius"))
        {
            // Same bounds trick as the wave timer: text that is not a number becomes -1 and fails
            // the lower bound of 1.
            if (getArgInt(args[1]) < 1 || getArgInt(args[1]) > 50)
            {
                sender.sendMessage(ChatColor.RED + "Incorrect argument found. Acceptable arguments are <1 -> 50>");
                return false;
            }
            else
            {
                // One value goes to all three axes, so the spawn area is always a cube. For
                // example, 5 sets spawnRadiusX, spawnRadiusY and spawnRadiusZ to 5.
                Loop.spawnRadiusZ = getArgInt(args[1]);
                Loop.spawnRadiusY = getArgInt(args[1]);
                Loop.spawnRadiusX = getArgInt(args[1]);
                sender.sendMessage(new String[] {ChatColor.GREEN + "The spawn radius for mobs each wave is now " + getArgInt(args[1]) + " blocks.", ChatColor.RED + "- Please note that this is actually closer to diameter rather than radius. (for example 5 would be 5 blocks in every direction)"});
                return true;
            }
        }

        // A first argument that matches no setting falls through to here, so the command reports
        // success without changing anything or sending a message.
        return true;
    }

    // 1 for "true", 0 for "false", -1 for anything else
    public int getArgBoolean(String arg)
    {
        // The literal is the receiver, so a null arg simply compares as unequal and yields -1
        // instead of throwing.
        if ("true".equalsIgnoreCase(arg))
        {
            return 1;
        }
        else if ("false".equalsIgnoreCase(arg))
        {
            return 0;
        }
        else
        {
            return -1;
        }
    }

    public int getArgInt(String arg)
    {
        try
        {
            // Accepts a decimal int and returns -1 otherwise, including for text too large for an
            // int such as 99999999999. The IllegalArgumentException catch also covers
            // NumberFormatException, its subclass, which parseInt throws.
            return Integer.parseInt(arg);
        }
        catch (IllegalArgumentException e)
        {
            return -1;
        }
    }
}
