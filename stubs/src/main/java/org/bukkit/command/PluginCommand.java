/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    public PluginCommand(String name, List<String> aliases) {
        super(name, aliases);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setTabCompleter(TabCompleter tabCompleter) {
        this.tabCompleter = tabCompleter;
    }

    /** Falls back to an executor that also completes, as the real server does. */
    public TabCompleter getTabCompleter() {
        // Bukkit's own getter returns only the completer that was set, which may be null.
        return tabCompleter != null ? tabCompleter : executor instanceof TabCompleter completer ? completer : null;
    }
}
