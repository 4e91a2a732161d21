/*
 * Plugin entry point. On enable it sets up commands, a custom glow enchantment, the message
 * service, the GUI listener, inventory, kit and head configs, the armor listener and a MineSkin
 * client, and it hands shared objects out through a static instance. Other classes reach this
 * state through getInstance(), which is only set part way through onEnable.
 */
package com.EvreLor;

import com.EvreLor.Armor.InventoryClickListener;
import com.EvreLor.Commands.CmdItemManager;
import com.EvreLor.Commands.CmdKitCreator;
import com.EvreLor.Commands.CmdMIKit;
import com.EvreLor.Commands.CmdTest;
import com.EvreLor.Configs.InventoryConfig;
import com.EvreLor.Configs.Kits;
import com.EvreLor.EventListeners.GUIListener;
import com.EvreLor.MessageSystem.MenuAPIMessageType;
import com.EvreLor.MessageSystem.MessageService;
import com.EvreLor.MessageSystem.iMessageHook;
import com.EvreLor.MessageSystem.iMessagePath;
import com.EvreLor.Utilities.impl.HeadConfig;

import java.lang.reflect.Field;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.permissions.ServerOperator;
import org.bukkit.plugin.java.JavaPlugin;
import org.mineskin.MineskinClient;

public class MenuAPI extends JavaPlugin implements iMessageHook {
    /**
     * Stays null until onEnable assigns it.
     */
    private static MenuAPI Instance;
    private GUIListener guiListener;
    private InventoryConfig inventoryConfig;
    private MessageService messageService;
    public MineskinClient mineskinClient;
    @Override
    public void onEnable() {
        // Commands and enchantments are registered before Instance is assigned, so getInstance()
        // still returns null while they run.
        registerCommands();
        registerEnchantments();
        messageService = new MessageService(this, this, "messages.yml", "default-messages.yml");
        Instance = this;
        guiListener = new GUIListener(this);
        inventoryConfig = new InventoryConfig(this);
        new Kits(this);
        // Instance and guiListener must be assigned before this line, because
        // InventoryClickListener's field initializer calls getInstance().getGuiListener().
        getServer().getPluginManager().registerEvents(new InventoryClickListener(), this);
        // Sends the PLUGIN_LOAD message only to operators, replacing %load_status% with a coloured
        // enabled marker.
        messageService.broadcast(s->s.replace("%load_status%", "&a&lENABLED!"), ServerOperator::isOp, new iMessagePath[]{MenuAPIMessageType.Message.PLUGIN_LOAD});
        new HeadConfig(this);
        this.mineskinClient=new MineskinClient("MyUserAgent"); //user agent schreiben

    }
    void registerEnchantments(){
        try {
            // Enchantment keeps a static acceptingNew flag. Setting it to true by reflection lets
            // registerEnchantment accept the custom enchantment.
            Field field = Enchantment.class.getDeclaredField("acceptingNew");
            field.setAccessible(true);
            field.set(null, true);
            // Enabled again in the same server, as after a reload, the key is registered already.
            if (Enchantment.getByKey(GlowEnchantment.KEY) == null)
                Enchantment.registerEnchantment(new GlowEnchantment());
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing field or denied access aborts plugin enable with an unchecked exception.
            throw new RuntimeException(e);
        }

    }
    void registerCommands(){
        new CmdItemManager(this);
        // getCommand returns null for a command that is not declared in plugin.yml, which would
        // throw here.
        getCommand("mikit").setExecutor(new CmdMIKit());
        getCommand("kitcreator").setExecutor(new CmdKitCreator());
        getCommand("test").setExecutor(new CmdTest());
        // test and loadhead each get their own CmdTest instance.
        getCommand("loadhead").setExecutor(new CmdTest());
    }

    public InventoryConfig getInventoryConfig() {
        return inventoryConfig;
    }

    @Override
    public void onDisable() {
        // Only the GUI listener receives a shutdown call.
        guiListener.onDisable();

    }
    public static MenuAPI getInstance() {
        return Instance;
    }

    public GUIListener getGuiListener() {
        return guiListener;
    }

    @Override
    public MessageService getMessageService() {
        return messageService;
    }
}
