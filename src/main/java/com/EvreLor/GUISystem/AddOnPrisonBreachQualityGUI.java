/*
 * Lets a player choose an integer quality, either with one fixed modifier type that steps by -10,
 * -5, -1, 1, 5 and 10 within 0 to 9999999, or by typing a number in chat. The value is kept in an
 * IntegerHandler that both the modifier's callbacks and this GUI use. Building the item closes the
 * menu and fires a PlayerGivenQualityAddItem event with the item stack and the chosen value. The
 * inherited switch and back buttons are replaced by back and build buttons in slots 21 and 23, and
 * slot 4 starts chat input.
 */
package com.EvreLor.GUISystem;

import com.EvreLor.BukkitEventCaller;
import com.EvreLor.ChatMessageResponseSystem.ChatMessageResponderHandlerList;
import com.EvreLor.Events.PlayerGivenQualityAddItem;
import com.EvreLor.Utilities.DecorationUtils;
import com.EvreLor.Utilities.ItemBuilder;
import com.EvreLor.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A GUI to obtain an {@link com.EvreLor.Events.PlayerGivenQualityAddItem}
 */
public
class AddOnPrisonBreachQualityGUI extends AbstractValueChangerMenu implements ChatMessageResponderHandlerList.ChatMessageResponder {
  /**
   * A mutable holder, so the anonymous modifier and this GUI read and write the same value; it
   * starts at 0.
   */
  public
  static
  class IntegerHandler {
    int value;

    public
    int getValue() {
      return value;
    }

    public
    void setValue(int value) {
      this.value = value;
    }
  }

  IntegerHandler integerHandler;
  ItemStack itemStack;

  @Override
  public
  boolean run(Player player, String message) {
    // A reply of "cancel" makes the GUI openable again and reopens it without changing the value.
    if (message.equalsIgnoreCase("cancel")) {
      ChatMessageResponderHandlerList.getInstance().setGUIOpenable(this.getPlayer(), true);
      this.open(this.getPlayer());
      return true;
    }
    try {
      // A reply that parses as an integer replaces the value, refreshes the labels and reopens
      // this page.
      this.integerHandler.setValue(Integer.parseInt(message));
      this.updateValues();
      ChatMessageResponderHandlerList.getInstance().setGUIOpenable(this.getPlayer(), true);
      this.openPage(this);
    } catch (Exception e) {
      this.getPlayer()
          .sendMessage(Utils.color("&eProvide a valid integer input for the amount! To cancel this process type 'cancel'"));
      return false;
    }
    return true;
  }

  public
  AddOnPrisonBreachQualityGUI(Player player, MyItemSelectionGUI backPage, ItemStack itemStack) {
    // A fresh holder, so the value starts at 0.
    this(player, backPage, new IntegerHandler(), itemStack);
  }

  AddOnPrisonBreachQualityGUI(Player player, MyItemSelectionGUI backPage, IntegerHandler integerHandler, ItemStack itemStack) {
    super(player, "Item Quality Modification", backPage,
        new ChangeModifierType<Integer>() {

          @Override
          public
          Integer[] getTypeValues() {
            return values;
          }

          Integer[] values = new Integer[]{
              -10, -5, -1, 1, 5, 10
          };

          @Override
          public
          String getDisplayId() {
            return "Item Quality";
          }

          @Override
          public
          String getUnits() {
            return "%";
          }

          @Override
          public
          int getTypeValue() {
            return 0;
          }

          @Override
          public
          Integer getMin() {
            return 0;
          }

          @Override
          public
          Integer getMax() {
            return 9999999;
          }

          @Override
          public
          ValueChangeRunnable<Integer> getChangeRunnable() {
            // The callbacks capture the constructor parameter rather than the field, because super
            // already runs updateValues before this.integerHandler is assigned.
            return (IntegerChangeRunnable) (displayId, typeValue, value) -> integerHandler.setValue(value);
          }

          @Override
          public
          ValueGrabRunnable<Integer> getGrabRunnable() {
            return (displayId, typeValue) -> integerHandler.getValue();
          }
        });
    this.integerHandler = integerHandler;
    this.itemStack = itemStack;
    // Removes the inherited switch button in slot 13 and back button in slot 22; slot 22 is then
    // covered with a black pane.
    this.deregisterPriority(false, 13, 22);
    this.registerPriority(new Button(21, e -> this.openPage(backPage), false),
        new Button(23, e -> {
          // Closes the menu first, then fires the event with the current value.
          this.close(this.getPlayer(), true);
          BukkitEventCaller.callEvent(new PlayerGivenQualityAddItem(player, this.itemStack, integerHandler.getValue()));
        }, false));
    DecorationUtils.decorate(this.getInventory(), Material.BLACK_STAINED_GLASS_PANE, false, 22);
    this.getInventory()
        .setItem(21, new ItemBuilder(Material.RED_STAINED_GLASS_PANE)
            .setDisplayName("&4Back &cPage")
            .build(false));
    this.getInventory()
        .setItem(23, new ItemBuilder(Material.LIME_STAINED_GLASS_PANE)
            .setDisplayName("&aBuild Item")
            .build(false));

    // Closes the menu and registers this GUI as the player's chat responder, so run handles the
    // player's next message.
    registerPriority(new Button(4, guiClickEvent -> {
      this.close(this.getPlayer(), true);
      ChatMessageResponderHandlerList.getInstance().addMessageResponders(this.getPlayer(), this);
      this.getPlayer()
          .sendMessage(Utils.color("&eProvide a valid number input for the amount! To cancel this process type 'cancel'"));
    }, false));
    this.getInventory().setItem(4,
        new ItemBuilder(Material.KNOWLEDGE_BOOK)
            .setDisplayName("&eSet a custom amount")
            .build(
                false));
  }

  @Override
  public
  int getGUIId() {
    return 81;
  }
}
