/*
 * Suggests starting waves 1 to 100 for the first argument of the start command and floors 1 to 5
 * for the second. Suggestions are rebuilt on each call and filtered by prefix against the word
 * being typed.
 */
package renlerio.wavesurvival;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class StartTab implements TabCompleter
{
    List<String> arguments = new ArrayList<>();

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
    {
        int currentArg = args.length - 1;
        List<String> result = new ArrayList<>();

        if (args.length == 1)
        {
            arguments.clear();
            for (int i = 1; i <= 100; i++)
            {
                arguments.add(Integer.toString(i));
            }
        }

        else if (args.length == 2)
        {
            arguments.clear();
            for (int i = 1; i <= 5; i++)
            {
                arguments.add(Integer.toString(i));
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
                // Matching is by string prefix, so typing 9 offers 9 and 90 through 99, eleven
                // entries. Lowercasing has no effect on digits.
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
