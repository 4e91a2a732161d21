/* Stand-in for the Minecraft server itself (the host): it loads a plug-in from plugin.yml on the class
 * path, runs its commands, events and scheduler, and keeps the online players. */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<Player> players = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final World world = new World();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    /** When set, every message a player or the console receives is printed, colour codes stripped. */
    public boolean echo;

    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    public void print(String receiver, String message) {
        if (echo)
            System.out.println("[" + receiver + "] " + ChatColor.stripColor(message));
    }

    public Player join(String name, boolean op) {
        Player player = new Player(this, name, UUID.randomUUID(), new Location(world, 0, 64, 0));
        player.setOp(op);
        players.add(player);
        return player;
    }

    /** Loads the plug-in that plugin.yml on the class path names, then enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        String name = (String) description.get("name");
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        List<PluginCommand> pluginCommands = commands.entrySet().stream().map(entry -> new PluginCommand(entry.getKey(),
                entry.getValue() == null ? List.of() : (List<String>) entry.getValue().getOrDefault("aliases", List.of()))).collect(Collectors.toList());
        plugin.init(this, new File(folder, "plugins/" + name), pluginCommands);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void disablePlugin(JavaPlugin plugin) {
        // Only calls onDisable; Bukkit also cancels the plug-in's tasks and unregisters its
        // listeners.
        plugin.onDisable();
        plugins.remove(plugin);
    }

    private PluginCommand findCommand(String label) {
        return plugins.stream().map(plugin -> plugin.getCommand(label)).filter(Objects::nonNull).findFirst().orElse(null);
    }

    /** Runs a command line typed without its slash. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = findCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            // A false result is just returned; Bukkit would also send the usage line from
            // plugin.yml.
            return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable e) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            new Exception("Unhandled exception executing '" + line + "' in " + command.getName(), e).printStackTrace();
            return true;
        }
    }

    /** The completions for a command line typed without its slash; an empty last word completes too. */
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        PluginCommand command = findCommand(words[0]);
        List<String> result = command == null || command.getTabCompleter() == null ? null : command.getTabCompleter().onTabComplete(sender, command, words[0], args);
        // As the real server does, no answer from the plug-in completes the names of online players.
        String last = args.length == 0 ? "" : args[args.length - 1];
        return result != null ? result : players.stream().map(Player::getName).filter(name -> name.startsWith(last)).collect(Collectors.toList());
    }

    /** A player chats: chat listeners hear it first, and a cancelled chat reaches no one. */
    public void chat(Player player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        pluginManager.callEvent(event);
        if (!event.isCancelled())
            broadcastMessage("<" + player.getName() + "> " + message);
    }

    /** Runs one tick of the scheduler. */
    public void tick() {
        scheduler.tick();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(players);
    }

    public Player getPlayer(String name) {
        // Exact names only; Bukkit's getPlayer also matches the start of a name.
        return players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public int broadcastMessage(String message) {
        players.forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
        return players.size();
    }
}
