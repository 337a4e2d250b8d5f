// Stand-in for the Paper server API.
package org.bukkit.command;

/** A command that plugin.yml declares, run by the executor that the plugin sets. */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // No permission or usage handling here, unlike Bukkit.
        return executor.onCommand(sender, this, commandLabel, args);
    }
}
