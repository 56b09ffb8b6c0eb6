/*
 * Starts or restarts a run for the start command. It cancels the plugin's scheduled tasks and
 * schedules a fresh Loop every server tick. It then sets the starting wave and floor on Loop from
 * the optional first and second arguments. A missing argument means 1. A non-numeric or
 * out-of-range argument also means 1, with an error message, and the run still begins.
 */
package renlerio.wavesurvival;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class StartCommand implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // Cancelling first keeps repeated use of the command from stacking several Loop timers.
        WaveSurvival.server.getScheduler().cancelTasks(WaveSurvival.plugin);
        // A delay of 0 and a period of 1 tick make Loop run 20 times per second.
        WaveSurvival.server.getScheduler().runTaskTimer(WaveSurvival.plugin, new Loop(), 0, 1L);

        if (args.length >= 1)
        {
            try
            {
                int waveArg = Integer.parseInt(args[0]);
                // Only waves 1 to 100 are accepted; for example, both 0 and 150 fall back to wave
                // 1.
                if ((waveArg <= 0) || (waveArg > 100))
                {
                    sender.sendMessage(ChatColor.RED + "That is not a valid wave! (Valid Waves: 1 -> 100)");
                    Loop.wave = 1;
                }
                else
                {
                    Loop.wave = waveArg;
                }
            }
            catch (IllegalArgumentException e)
            {
                sender.sendMessage(ChatColor.RED + "That is not a valid wave! (Valid Waves: 1 -> 100)");
                Loop.wave = 1;
            }
        }
        else
        {
            Loop.wave = 1;
        }

        if (args.length >= 2)
        {
            try
            {
                int floorArg = Integer.parseInt(args[1]);
                // Floors are limited to 1 through 5, the same choices StartTab offers.
                if ((floorArg <= 0) || (floorArg > 5))
                {
                    sender.sendMessage(ChatColor.RED + "That is not a valid floor! (Valid Floors: 1 -> 5)");
                    Loop.floor = 1;
                }
                else
                {
                    Loop.floor = floorArg;
                }
            }
            catch (IllegalArgumentException e)
            {
                sender.sendMessage(ChatColor.RED + "That is not a valid floor! (Valid Floors: 1 -> 5)");
                Loop.floor = 1;
            }
        }
        else
        {
            Loop.floor = 1;
        }

        sender.sendMessage(ChatColor.GOLD + "Wave Survival beginning at " + ChatColor.RED + "Wave " + Loop.wave + ChatColor.GOLD + " | " + ChatColor.RED + "Floor " + Loop.floor);
        return true;
    }
}
