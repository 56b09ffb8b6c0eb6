/*
 * Supplies tab completions for the settings command. The first argument gets the ten setting
 * names. The second gets true and false only when the first names a boolean setting. The
 * candidates are rebuilt into a reused field on each call, then filtered by a case-insensitive
 * prefix match.
 */
package renlerio.wavesurvival;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class SettingsTab implements TabCompleter
{
    /**
     * The list is shared across calls and cleared in every branch, so candidates from an earlier
     * call never carry into the result.
     */
    List<String> arguments = new ArrayList<>();

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
    {
        int currentArg = args.length - 1;
        List<String> result = new ArrayList<>();

        if (args.length == 1)
        {
            arguments.clear();
            arguments.add("uncappedFloorLevel");
            arguments.add("uncappedWaveLevel");
            arguments.add("waveTimer");
            arguments.add("timeChange");
            arguments.add("mobEquipment");
            arguments.add("actionText");
            arguments.add("showTitles");
            arguments.add("spawnRadius");
            arguments.add("offlineTimer");
            arguments.add("logWaves");
        }

        else if (args.length == 2)
        {
            arguments.clear();
            // waveTimer and spawnRadius are left out here, so their numeric values get no
            // suggestions.
            if (args[0].equalsIgnoreCase("uncappedFloorLevel") || args[0].equalsIgnoreCase("uncappedWaveLevel") || args[0].equalsIgnoreCase("timeChange") ||
                    args[0].equalsIgnoreCase("mobEquipment") || args[0].equalsIgnoreCase("actionText") || args[0].equalsIgnoreCase("showTitles") || args[0].equalsIgnoreCase("offlineTimer") || args[0].equalsIgnoreCase("logWaves"))
            {
                arguments.add("true");
                arguments.add("false");
            }
        }

        else
        {
            arguments.clear();
        }

        if (args.length >= 1)
        {
            for (String entry : arguments)
            {
                // Typing u yields uncappedFloorLevel and uncappedWaveLevel, while UNCAPPEDW yields
                // only the second.
                if (entry.toLowerCase().startsWith(args[currentArg].toLowerCase()))
                {
                    result.add(entry);
                }
            }
            return result;
        }
        return null;
    }
}
