/*
 * Builds a three-row menu that edits numeric values through read and write callbacks. Slots 10–12
 * and 14–16 apply the selected modifier type's six step values, slot 13 switches to the next type,
 * and slot 22 opens the back page. The constructor checks and sorts the types, then init registers
 * the buttons and draws the inventory. Each change adds the step, clamps the result to the type's
 * min and max, writes it back through the change callback and redraws the labels. If the set of
 * types is rejected, the menu stays closed and inaccessible.
 */
package com.EvreLor.GUISystem;

import com.EvreLor.Utilities.DecorationUtils;
import com.EvreLor.Utilities.ItemBuilder;
import com.EvreLor.Utils;

import java.util.Arrays;
import java.util.Comparator;

import joptsimple.internal.Strings;

import org.bukkit.Material;
import org.bukkit.entity.Player;

/**
 * A menu that alters values through six step buttons, cycling between the given modifier types
 */
public
abstract class AbstractValueChangerMenu extends AbstractClickableGUI {


  public
  ChangeModifierType getSelected() {
    return this.selected;
  }

  /**
   * Describes one editable value: six step amounts, bounds, a label, units, and the callbacks that
   * read and write it, keyed by display id and type value.
   */
  public
  interface ChangeModifierType<T extends Number> {
    T[] getTypeValues();

    String getDisplayId();

    String getUnits();

    int getTypeValue();

    T getMin();

    T getMax();

    ValueChangeRunnable<T> getChangeRunnable();

    ValueGrabRunnable<T> getGrabRunnable();

    /**
     * The class of getMin decides the numeric kind, so an Integer minimum sends writes down the
     * integer path.
     */
    default
    boolean isInteger() {
      return this.getMin() instanceof Integer;
    }

    /**
     * Narrows the given number with intValue or doubleValue to match the callback kind. A callback
     * that is neither an integer nor a double runnable makes this do nothing.
     */
    default
    void changeValue(T changeValue) {
      if (this.getChangeRunnable() instanceof IntegerChangeRunnable changeRunnable) {
        changeRunnable.run(this.getDisplayId(), this.getTypeValue(), changeValue.intValue());
      } else if (this.getChangeRunnable() instanceof DoubleChangeRunnable changeRunnable) {
        changeRunnable.run(this.getDisplayId(), this.getTypeValue(), changeValue.doubleValue());
      }
    }

    default
    T getValue() {
      return this.getGrabRunnable().getValue(this.getDisplayId(), this.getTypeValue());
    }
  }

  /**
   * These are set only when the types pass the check; otherwise they stay null and isAccessible is
   * false.
   */
  ChangeModifierType[] changeModifierTypes;
  boolean isAccessible = true;
  iPage backPage;

  /**
   * Index into the sorted changeModifierTypes; selected is kept in step with it.
   */
  int selectedId = 0;

  public
  AbstractValueChangerMenu(final Player player, final String title,
                           final iPage backPage, ChangeModifierType... changeModifierTypes) {

    super(player, title, 3, false);
    // close the menu when the modifier types are missing or don't have exactly six step values
    if (changeModifierTypes == null || changeModifierTypes.length <= 0 || Arrays
        .stream(changeModifierTypes)
        .anyMatch(changeModifierType -> changeModifierType == null ||
                                        changeModifierType.getTypeValues() == null ||
                                        (changeModifierType.getTypeValues().length != 6)
        )) {
      // Returning here skips init, so no buttons are registered and the fields stay null.
      this.close(player, true);
      this.isAccessible = false;
      return;
    }

    // allow access
    this.backPage = backPage;
    // Sorting by getTypeValue makes the switching order start at the lowest type value, whatever
    // order the arguments came in.
    this.changeModifierTypes = Arrays
        .stream(changeModifierTypes)
        .sorted(Comparator.comparingInt(ChangeModifierType::getTypeValue))
        .toArray(ChangeModifierType[]::new);
    // This must come before init, because setupInventory calls updateValues, which reads selected.
    this.selected = this.changeModifierTypes[this.selectedId];
    this.init();
  }

  ChangeModifierType selected;



  ChangeModifierType nextModifierType() {
    this.selectedId++;
    // With three types, index 2 advances to 3 and wraps back to 0.
    if (this.selectedId >= this.changeModifierTypes.length)
      this.selectedId = 0;
    this.selected = this.changeModifierTypes[this.selectedId];
    this.updateValues();
    return this.selected;
  }

  void init() {
    registerDefaultButtons();
    // Slots 10, 11, 12, 14, 15 and 16 map to step indices 0 through 5; slot 13 between them holds
    // the value display.
    registerPriority(new Button(10, guiClickEvent -> this.executeChange(0),
        false),
        new Button(11, guiClickEvent -> this.executeChange(1),
            false),
        new Button(12, guiClickEvent -> this.executeChange(2),
            false),
        new Button(14, guiClickEvent -> this.executeChange(3),
            false),
        new Button(15, guiClickEvent -> this.executeChange(4),
            false),
        new Button(16, guiClickEvent -> this.executeChange(5),
            false),
        new Button(22, guiClickEvent -> openPage(this.backPage),
            false),
        new Button(13, guiClickEvent -> nextModifierType(), false)
    );
    this.setupInventory();
  }

  void executeChange(final int stepIndex) {
    final boolean isInteger = this.selected.isInteger();
    // Adds the chosen step and clamps the sum into [min, max]. Because the ternaries mix int and
    // double, the argument is always a double, which changeValue narrows again. Example: value 3,
    // step -5, min 0 gives max(-2, 0) = 0.
    this.selected.changeValue(Math.min(
        isInteger ? selected.getMax().intValue() : selected.getMax().doubleValue(),
            Math.max((
            isInteger
                ? (this.selected.getValue().intValue() + this.selected
                    .getTypeValues()[stepIndex].intValue())
                : (this.selected.getValue().doubleValue() + this.selected
                    .getTypeValues()[stepIndex].doubleValue())
            ),
            isInteger ? selected.getMin().intValue() : selected.getMin().doubleValue()
    )));
    updateValues();
  }

  void updateValues() {
    // Rounds to two decimals for display: 3.14159 becomes 314.159, rounds to 314, then becomes
    // 3.14.
    double value = this.selected.getValue().doubleValue();
    value *= 100;
    value = Math.round(value);
    value = value / 100D;
    this.getInventory().setItem(13,
        new ItemBuilder(Material.CLOCK)
            .setDisplayName("&e" + this.selected.getDisplayId())
            .setLore(Arrays.asList(
                "&7Value: " + value,
                "",
                "&8Click to switch between " +
                Strings.join(Arrays.stream(this.changeModifierTypes)
                    .map(ChangeModifierType::getDisplayId)
                    .toArray(String[]::new), ",") + " modification")

            ).build(false)
    );

    int counter = 0;
    // Walks slots 10 to 16, skipping the display slot 13, and pairs each slot with the next step
    // value.
    for (int i = 10; i < 17; i++) {
      if (i == 13) continue;
      final Number step = this.selected.getTypeValues()[counter];
      final boolean isNegative = step.doubleValue() < 0;
      // Negative steps show red with their own minus sign; other steps show lime with a plus.
      // Replacing ".0 " turns a double step such as 1.0 into a label like "+1" followed by the
      // units.
      this.getInventory()
          .setItem(i,
              new ItemBuilder(isNegative ? Material.RED_STAINED_GLASS_PANE : Material.LIME_STAINED_GLASS_PANE)
                  .setDisplayName(((isNegative ? "&c" : "&a+") + step + " " + this.selected.getUnits())
                      .replace(".0 ", " ")
                  )
                  .build(false)
          );
      // Stops once every step value has been placed; with six values this happens right after slot
      // 16.
      if (++counter + 1 > this.selected.getTypeValues().length) {
        break;
      }
    }
  }

  @Override
  public
  void setupInventory() {
    // The decoration is drawn first, so the barrier and the items from updateValues replace it in
    // their slots.
    DecorationUtils.border(this.getInventory(), Material.BLACK_STAINED_GLASS_PANE);
    DecorationUtils.fillItem(this.getInventory(), Material.GRAY_STAINED_GLASS_PANE);
    getInventory().setItem(22, new ItemBuilder(Material.BARRIER).setDisplayName("&4Back &cPage").build(false));
    updateValues();
  }

  @Override
  public
  void onOpen(final Player player) {
    // over ride here
    if (!this.isAccessible) {
      // Closes the menu again if its constructor rejected the modifier types.
      this.close(this.getPlayer(), true);
    }
  }

  @Override
  public
  void onClose(final Player player) {
    // over ride here
  }

  @Override
  public
  void registerDefaultButtons() {
    // Registered under "default" and chosen as the default action; it only sends a refusal
    // message.
    this.getDefaultMap().put("default", new Button(-1, guiClickEvent -> guiClickEvent.getPlayer()
        .sendMessage(Utils.color("&cYou cannot click here!")), false));
    this.setDefaultAction("default");
  }
}
