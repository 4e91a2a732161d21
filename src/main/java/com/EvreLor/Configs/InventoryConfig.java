/*
 * Writes Bukkit item stacks into a YAML config and reads them back, either one stack at a path or
 * a whole inventory keyed by slot. setItem stores amount, material, name, lore and enchantments as
 * plain values. flattenNbt then records each supported NBT tag both as a value and as a
 * "path:TYPE" entry in the nbt-paths list. getItem rebuilds the stack from the plain values, then
 * replays nbt-paths, recreating nested compounds and calling the matching setter by reflection.
 */
package com.EvreLor.Configs;

import com.EvreLor.Armor.ArmorType;
import com.EvreLor.Config;
import com.EvreLor.Utils;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;
import de.tr7zw.nbtapi.NBTType;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class InventoryConfig extends Config {

    public InventoryConfig(JavaPlugin pl) {
        super(pl, pl.getDataFolder(), "inventory.yml");
    }

    public InventoryConfig(JavaPlugin pl,String def) {
        super(pl, pl.getDataFolder(), "inventory.yml",def);
    }

    public InventoryConfig(JavaPlugin pl, File dataFolder, String fileName) {
        super(pl, dataFolder, fileName);
    }

    public InventoryConfig(JavaPlugin pl, File dataFolder, String fileName, String def) {
        super(pl, dataFolder, fileName,def);
    }


    /**
     * Adds one nbt-paths entry and one value for each supported tag, joining nested compound keys
     * with "_". For {display:{Name:…}} the recursion runs with path "display", giving the entry
     * "display_Name:STRING" and the value key "display_Name". Tags whose type id matches no
     * DataType are left out, and entries are appended to any existing list.
     */
    void flattenNbt(ConfigurationSection nbt, String path, NBTCompound nbtCompound) {
        for (String key : nbtCompound.getKeys()) {
            // Recurse into nested compounds
            if (nbtCompound.getType(key) == NBTType.NBTTagCompound) {
                flattenNbt(nbt, path.equalsIgnoreCase("") ? key : path + "_" + key, nbtCompound.getCompound(key));
                continue;
            }
            // Select datatype
            Arrays.stream(DataType.values()).filter(dataType -> dataType.getId() == nbtCompound.getType(key).getId()).findFirst().ifPresent(dataType -> {
                String fullPath = path.equalsIgnoreCase("") ? key : path + "_" + key;
                List<String> paths = nbt.getStringList("nbt-paths");
                paths.add(fullPath + ":" + dataType.name());
                nbt.set("nbt-paths", paths);
                nbt.set(fullPath,nbtCompound.getObject(key,dataType.getParameters()[1]));
            });
        }
    }

    /**
     * Stores each slot's stack under a child section named by the slot number. A null map writes
     * nothing, and a null section means the root of this config.
     */
    public void setItems(ConfigurationSection section,String path, Map<Integer, ItemStack> inventory){
        if(inventory == null) return;
        section = getorAddConfigurationSection(section != null ? section : this,path);
        // Add Items
        final ConfigurationSection inventorySection = section;
        inventory.forEach((slot, itemStack) ->
           setItem(inventorySection,String.valueOf(slot),itemStack)
        );
        save();
    }

    /**
     * Writes the plain fields into the section at path, creating it if absent and rooting it at
     * this config when section is null, then adds the NBT entries.
     */
    public void setItem(ConfigurationSection section, String path, ItemStack itemStack) {
        //Get section
        section = getorAddConfigurationSection(section != null ? section : this, path);
        // Save values
        section.set("amount", itemStack.getAmount());
        section.set("material", itemStack.getType().name());
        ItemMeta meta = itemStack.getItemMeta();
        section.set("name", meta.getDisplayName());
        section.set("lore", meta.getLore());
        // Enchantments are kept as the key without its namespace plus the level, for example
        // "sharpness:5", which getItem reads back under the minecraft namespace.
        section.set("enchants", itemStack.getEnchantments().entrySet().stream().map(entry ->
                entry.getKey().getKey().getKey() + ":" + entry.getValue()).collect(Collectors.toList()));
        // Get Items from NBT Tag
        NBTItem nbtItem = new NBTItem(itemStack);
        // Get NBT section
        ConfigurationSection nbt = getorAddConfigurationSection(section,"nbt");
        // Flatten the item's NBT into the nbt section
        flattenNbt(nbt, "", nbtItem);
        save();
    }

    /**
     * Builds a slot-to-stack map from the child keys of path. A key that is not a number is taken
     * as an ArmorType name in any case and mapped to that type's slot. A missing section gives an
     * empty map.
     */
    public Map<Integer, ItemStack> getItems(String path){
        Map<Integer, ItemStack> map = new HashMap<>();
        ConfigurationSection section = getConfigurationSection(path);
        if(section != null) {
            for (String key : section.getKeys(false)) {
                int slot;
                try{
                    slot = Integer.parseInt(key);
                }catch (Exception exception) {
                    slot = ArmorType.valueOf(key.toUpperCase()).getSlot();
                }
                map.put(slot,getItem(section,key));
            }
        }
        return map;
    }


    /**
     * Reads the child section at path, or the parent itself when that child is missing; the parent
     * is this config when section is null.
     */
    public ItemStack getItem(ConfigurationSection section,String path){
        //Get section
        ConfigurationSection parent = section != null ? section : this;
        section = parent.getConfigurationSection(path);
        section = section != null ? section : parent;
        // Get values
        final int amount = section.getInt("amount", 1);
        final Material material = Material.valueOf(section.getString("material").toUpperCase());
        final String name = Utils.color(section.getString("name"));
        final List<String> lore = Utils.color(section.getStringList("lore"));
        final List<String> enchantsList = section.getStringList("enchants");
        final Map<Enchantment, Integer> enchants = new HashMap<>();

        if (enchantsList != null) {
            // Each entry is split at ":" into key and level; an entry that fails to parse is
            // printed and skipped, and the others are still applied.
            for (String enchant : enchantsList) {
                try {
                    String[] keyAndLevel = enchant.split(":");
                    enchants.put(Enchantment.getByKey(NamespacedKey.minecraft(keyAndLevel[0].toLowerCase())), Integer.parseInt(keyAndLevel[1]));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        // Loading item
        ItemStack item = new ItemStack(material, amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        item.setAmount(amount);
        item.addUnsafeEnchantments(enchants);
        // Restore NBT values
        ConfigurationSection nbt = section.getConfigurationSection("nbt");
        List<String> nbtPaths = nbt != null ? nbt.getStringList("nbt-paths") : null;
        // NBT is replayed only when an nbt section exists; otherwise the plain stack is returned.
        if ( nbt != null && nbtPaths != null) {
            NBTItem nbtItem = new NBTItem(item);
            for (String key : nbtPaths){
                try {
                    int tail = 0;
                    String[] pathAndType = key.split(":");
                    DataType dataType = DataType.valueOf(pathAndType[1].toUpperCase());
                    NBTCompound nbtCompound = nbtItem;
                    String nbtPath = pathAndType[0];
                    int lead;
                    // Each "_"-separated segment before the last names a compound to open or
                    // create. For "display_Name" the loop opens "display" and leaves tagKey
                    // "Name".
                    while ((lead = nbtPath.indexOf("_",tail)) != -1){
                        String compoundKey = nbtPath.substring(tail,lead);
                        tail = lead + 1;
                        nbtCompound = nbtCompound.getOrCreateCompound(compoundKey);
                    }
                    String tagKey = nbtPath.substring(tail);
                    Class<?> clazz = nbtCompound.getClass();
                    //noinspection ConstantConditions
                    // YAML reads an int array back as a list of numbers, so it is turned into an int[] again.
                    Object value = nbt.get(nbtPath) instanceof List<?> list ? list.stream().mapToInt(o -> ((Number) o).intValue()).toArray() : nbt.get(nbtPath);
                    // Looks up the setter, such as setString(String, String), on the compound's
                    // runtime class and calls it with the tag key and stored value. A failing
                    // entry is printed and the rest still run.
                    clazz.getMethod(dataType.getMethod(),dataType.getParameters()).invoke(nbtCompound,tagKey,value);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return nbtItem.getItem();
        }
        return item;
    }

    public ItemStack getItem(iItemStackPath itemStackPath){
        return getItem(null,itemStackPath.getPath());
    }


    public Map<Integer, ItemStack> getItems(iInventoryPath inventoryPath){
        return getItems(inventoryPath.getPath());
    }



}
