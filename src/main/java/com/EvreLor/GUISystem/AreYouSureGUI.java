package com.EvreLor.GUISystem;

import com.EvreLor.Events.GUIClickEvent;
import com.EvreLor.Utilities.DecorationUtils;
import com.EvreLor.Utilities.ItemBuilder;
import com.EvreLor.Utils;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * Simple yes no design! GUI that prompts you to quickly click yes or no! Runnable allowed with areyousure GUI
 */
public
class AreYouSureGUI extends PlayerClickableGUI implements iPage {


  /**
   * An enum representing the response types the player can give
   */
  public
  enum ResponseType {
    /**
     * UNANSWERED is the value held until a response is recorded.
     */
    YES, NO, UNANSWERED,
  }

  private iPage page;

  public
  iPage getPage() {
    return this.page;
  }

  public
  void setPage(iPage page) {
    this.page = page;
  }

  private ResponseType responseType = ResponseType.UNANSWERED;
  private AreYouSureRunnable areYouSureRunnable;
  private CloseRunnable closeRunnable;

  /**
   * Gets the response type from the click
   *
   * @return a {@link ResponseType}
   */
  public
  ResponseType getResponseType() {
    return this.responseType;
  }

  /**
   * Sets the response type
   *
   * @param responseType the response type
   */
  public
  void setResponseType(ResponseType responseType) {
    this.responseType = responseType;
  }

  /**
   * Runs the runnable with the given response, if one is set, and closes the GUI
   *
   * @param e            the click event
   * @param responseType the response type
   */
  public
  void invokeClick(GUIClickEvent e, ResponseType responseType) {
    // The stored response only changes when a runnable is set; without one the GUI just closes.
    if (this.areYouSureRunnable != null) {
      this.responseType = responseType;
      this.areYouSureRunnable.run(e, responseType);
    }
    // Closes even when no runnable is set.
    this.close(e.getPlayer());
  }

  /**
   * Invoke this click with the stored response type!
   *
   * @param e the click event
   */
  public
  void invokeClick(GUIClickEvent e) {
    this.invokeClick(e, this.responseType);
  }

  /**
   * Sets the runnable for the surety certainty
   *
   * @param areYouSureRunnable a {@link AreYouSureRunnable}
   */
  public
  void setAreYouSureRunnable(AreYouSureRunnable areYouSureRunnable) {
    this.areYouSureRunnable = areYouSureRunnable;
  }

  /**
   * @param player             the player
   * @param title              the title of the GUI
   * @param areYouSureRunnable the runnable
   * @param closeRunnable      the runnable run on close
   * @param page               the page opened after an answer
   */
  public
  AreYouSureGUI(final Player player,
                final String title,
                final AreYouSureRunnable areYouSureRunnable,
                final CloseRunnable closeRunnable,
                final iPage page) {
    // Three rows: YES in slot 11, NO in slot 15.
    super(player, title, 3);
    this.areYouSureRunnable = areYouSureRunnable;
    this.page = page;
    this.closeRunnable = closeRunnable;
    this.init();
  }

  /**
   * Allows a close runnable to be set
   *
   * @see CloseRunnable
   */
  public
  void setCloseRunnable(final CloseRunnable closeRunnable) {
    this.closeRunnable = closeRunnable;
  }

  @Override
  public
  void setupInventory() {
    DecorationUtils.border(this.getInventory(), Material.BLACK_STAINED_GLASS_PANE);
    // Blacks out slots 18 to 27, so the bottom row joins the border.
    DecorationUtils.decorate(this.getInventory(), Material.BLACK_STAINED_GLASS_PANE, 18, 27);
    DecorationUtils.fillItem(this.getInventory(), Material.GRAY_STAINED_GLASS_PANE);
    this.getInventory()
        .setItem(11, new ItemBuilder(Material.GREEN_STAINED_GLASS_PANE)
            .setDisplayName("&a&lYES")
            .setLore(Collections
                .singletonList("&7Left click to select this option!"))
            .build(false));
    this.getInventory()
        .setItem(15, new ItemBuilder(Material.RED_STAINED_GLASS_PANE)
            .setDisplayName("&c&lNO")
            .setLore(Collections
                .singletonList("&7Left click to select this option!"))
            .build(false));
    // Second fill covers any slot still empty after YES and NO are placed.
    DecorationUtils.fillItem(this.getInventory(), Material.GRAY_STAINED_GLASS_PANE);
  }

  @Override
  public
  boolean allowToMoveItems() {
    return false; // items cannot be moved
  }

  @Override
  public
  void onOpen(final Player player) {
    // over ride
  }

  @Override
  public
  void onClose(final Player player) {
    if (this.closeRunnable != null)
      this.closeRunnable.run(this, player);
  }

  void init() {
    // The YES and NO buttons pass their answer straight to the runnable without storing it in
    // responseType, then open the page.
    this.registerPriority(new Button(11, e -> {
      if (this.areYouSureRunnable != null)
        this.areYouSureRunnable.run(e, ResponseType.YES);
      this.closePage(this.page);
    }, false),
        new Button(15, e -> {
          if (this.areYouSureRunnable != null)
            this.areYouSureRunnable.run(e, ResponseType.NO);
          this.closePage(this.page);
        }, false));
    this.registerDefaultButtons();
    this.setupInventory();
  }

  @Override
  public
  void registerDefaultButtons() {
    // Every DefaultGUIType is registered under its action type; 'default' must exist for
    // setDefaultAction to find it.
    for (DefaultGUIType value : DefaultGUIType.values()) this.getDefaultMap().put(value.actionType, value.button);
    this.setDefaultAction("default");
  }

  @Override
  public
  boolean allowClick(ClickType clickType, int slot, ItemStack currentItem, ItemStack cursor) {
    // Every click is cancelled since allowToMoveItems is also false; buttons still run through
    // onGUIClick.
    return false; // clicks are never allowed
  }

  @Override
  public
  void onGUIClick(GUIClickEvent e) {
    // Unregistered slots fall back to the default button; this fails if no default action was set.
    final Button button = 
        (e.isClickOnOwnInventory() ? this.getOwnInventoryMap() : this.getPrioritySlotMap())
            .getOrDefault(e.getSlot(), this.getCurrentlySelected());
    button.guiClickRunnable().run(e);
  }

  @Override
  public
  String getPageId() {
    return "areyousure";
  }

  @Override
  public
  boolean openPage(iPage page) {
    return this.openPage(this.getPlayer(), page);
  }

  @Override
  public
  void closePage(iPage page) {
    // Closing means navigating to the given page, not shutting the inventory.
    this.openPage(page);
  }

  @Override
  public
  void actionClose(Player player, boolean force) {
    this.close(player, force);
  }

  enum DefaultGUIType implements iActionType {
    DEFAULT("default", new Button(-1, e -> e.getPlayer().sendMessage(Utils.color("&cYou cannot press here!")), false)),
    ;

    private final String actionType;
    private final Button button;

    DefaultGUIType(String actionType, Button button) {
      this.actionType = actionType;
      this.button = button;
    }

    @Override
    public
    String getActionType() {
      return this.actionType;
    }

    @Override
    public
    Button getAction() {
      return this.button;
    }
  }
}
