package com.EvreLor.GUISystem;

import com.EvreLor.BukkitEventCaller;
import com.EvreLor.Events.GUIClickEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Represents a clickable GUI that runs a priority command when you
 * click a specific cell!
 */
public
abstract class ClickableGUI extends AbstractGUI implements iInventoryClickHook {

  private final Map<Integer, Button> prioritySlotMap;
  private final Map<Integer, Button> ownInventoryMap;
  private final Map<String, Button> defaultMap;
  private Button currentlySelected;

  /**
   * Gets prioritySlotMap
   *
   * @return prioritySlotMap
   */
  public
  Map<Integer, Button> getPrioritySlotMap() {
    return prioritySlotMap;
  }

  /**
   * The default map
   *
   * @return id, runnable
   */
  public
  Map<String, Button> getDefaultMap() {
    return defaultMap;
  }

  /**
   * Gets ownInventoryMap
   *
   * @return ownInventoryMap
   */
  public
  Map<Integer, Button> getOwnInventoryMap() {
    return ownInventoryMap;
  }

  /**
   * Adds a priority slot to the top of the map
   *
   * @param buttons the buttons
   */
  public
  void registerPriority(Button... buttons) {
    if (buttons != null) {
      // Same slot registered again replaces the earlier button in its map.
      for (Button button : buttons) (button.isOwnInventory() ? this.ownInventoryMap : this.prioritySlotMap).put(button.slot(), button);
    }
  }

  /**
   * Registers a default button
   */
  public abstract void registerDefaultButtons();

  /**
   * sets the default button
   */
  public
  void setDefaultAction(final String currentlySelected) {
    // An unknown name also leaves no default, since the map lookup returns null.
    this.currentlySelected = currentlySelected != null ? this.defaultMap.get(currentlySelected) : null;
  }

  /**
   * Gets currentlySelected
   *
   * @return currentlySelected
   */
  public
  Button getCurrentlySelected() {
    return currentlySelected;
  }

  /**
   * removes all of the id's from the priority map
   *
   * @param ids the id's
   */
  public
  void deregisterPriority(boolean ownInventory, Integer... ids) {
    // Matches on each button's own slot number, not on the map key.
    final List<Integer> slots = Arrays.asList(ids);
    (ownInventory ? ownInventoryMap : prioritySlotMap)
        .values()
        .removeIf(button -> (slots.contains(button.slot())));
  }

  /**
   * removes all of the id's from the default map
   *
   * @param ids the id's
   */
  public
  void deregisterDefault(final String... ids) {
    for (String s : ids) {
      this.defaultMap.remove(s);
    }
  }

  /**
   * removes all of the action types from the default map
   *
   * @param ids the action types
   */
  public
  void deregisterDefault(final iActionType... ids) {
    this.deregisterDefault(Arrays
        .stream(ids)
        .map(iActionType::getActionType)
        .toArray(String[]::new));
  }

  /**
   * Sets up a clickable GUI
   *
   * @param title            the title
   * @param rows             the rows
   * @param setup            whether the inventory is set up at once
   */
  public ClickableGUI(String title, int rows, boolean setup) {
    super(title, rows, setup);
    this.prioritySlotMap = new HashMap<>();
    this.defaultMap = new HashMap<>();
    this.ownInventoryMap = new HashMap<>();
  }

  /**
   * Sets up a clickable GUI
   *
   * @param title          the title
   * @param rows           the rows
   */
  public ClickableGUI(String title, int rows) {
    super(title, rows);
    this.prioritySlotMap = new HashMap<>();
    this.defaultMap = new HashMap<>();
    this.ownInventoryMap = new HashMap<>();
  }

  /**
   * If you allow to click
   *
   * @param clickType the click type
   * @param slot      the clicked slot
   * @param current   the item in the clicked slot
   * @param cursor    the item on the cursor
   */
  public abstract
  boolean allowClick(ClickType clickType, int slot, ItemStack current, ItemStack cursor);

  /**
   * If u wanna search the priority slots you are on
   */
  public abstract
  void onGUIClick(GUIClickEvent e);

  @Override
  public
  void onInvClick(InventoryClickEvent e) {
    final ClickType type = e.getClick();
    final int slot = e.getSlot();
    final ItemStack cursor = e.getCursor();
    final ItemStack currentItem = e.getCurrentItem();
    // Cancelled only when neither item moving nor this particular click is allowed.
    e.setCancelled(!this.allowToMoveItems() && !this.allowClick(type, slot, currentItem, cursor));
    final GUIClickEvent event;
    if (e.getWhoClicked() instanceof Player p &&
        !BukkitEventCaller.callEvent(event = new GUIClickEvent(p, this, slot, type, e.getClickedInventory(), currentItem, cursor))) {
      // Listeners may replace the clicked item or cursor, so the event's versions are written
      // back.
      e.setCurrentItem(event.getCurrentItem());
      e.setCursor(event.getCursor());
      this.onGUIClick(event);
    }
  }
}
