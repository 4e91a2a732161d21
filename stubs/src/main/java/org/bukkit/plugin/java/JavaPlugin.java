/* Stand-in for the Bukkit/Spigot server API (no registry serves it): only what MenuAPI, its start and its tests call. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

/**
 * Bukkit throws unless its plugin class loader loads the plugin; this stub has no such check.
 */
public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private List<PluginCommand> commands;

    /** Done by the server when it loads the plug-in from its plugin.yml. */
    public final void init(Server server, File dataFolder, List<PluginCommand> commands) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** A command of this plug-in's plugin.yml, by its name or an alias. */
    public PluginCommand getCommand(String name) {
        return commands.stream().filter(command -> command.getName().equalsIgnoreCase(name) || command.getAliases().contains(name.toLowerCase())).findFirst().orElse(null);
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }
}
