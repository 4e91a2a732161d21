/*
 * Paged menu that lays the entries from getIndexes into a chosen set of permitted slots, one page
 * at a time. Previous, next and close buttons are registered as priority buttons. init must run
 * after construction, because the super constructor skips setupInventory and openPage divides by
 * the number of permitted slots. Each redraw passes the other slots to clearPage, fills the
 * permitted slots from createItem, and pads the leftover ones with the default fill item.
 */
package com.EvreLor.GUISystem;

import com.EvreLor.Utilities.DecorationUtils;
import com.EvreLor.Utilities.ItemBuilder;
import com.EvreLor.Utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class AbstractModifiableListMenu<T> extends AbstractClickableGUI {
    /**
     * Sorted ascending and limited to slots below the inventory size after each
     * registerPermittedSlots; null until the first registration.
     */
    int[] slotsPermitted;
    Class<T> tClass;
    /**
     * Page opened by the close-page button.
     */
    iPage backPage;
    public Class<T> getTClass() {
        return tClass;
    }

    /**
     * Paged list menu; call init to set up its slots and buttons.
     */
    public AbstractModifiableListMenu(Player player, String title, iPage backPage, int rows, Class<T> clazz) {
        super(player, title, rows, false);
        this.tClass = clazz;
        this.backPage = backPage;
    }

    // -1 while a button is not registered, so unregistering it leaves slot 0 alone.
    int currentBackButton = -1;
    int previousButton = -1;
    int nextButton = -1;
    public void unregisterPreviousButton(){
        if (previousButton < 0) return;
        deregisterPriority(false, previousButton);
        // The freed slot gets a fresh black pane rather than being left empty.
        getInventory().setItem(previousButton, getEmptySlotPane());
        previousButton = -1;
    }
    public void registerPreviousButton(int slot){
        // A slot at or beyond the inventory size is ignored and leaves the current button in
        // place.
        if (slot < getInventory().getSize()) {
            unregisterPreviousButton();
            registerPriority(new Button(slot, p -> backPage(), false));
            getInventory().setItem(slot, new ItemBuilder(Material.YELLOW_STAINED_GLASS_PANE).setDisplayName("&eBack").build(false));
            previousButton = slot;
        }
    }
    public void unregisterNextButton(){
        if (nextButton < 0) return;
        deregisterPriority(false, nextButton);
        getInventory().setItem(nextButton, getEmptySlotPane());
        nextButton = -1;
    }
    public void registerNextButton(int slot){
        if (slot < getInventory().getSize()) {
            unregisterNextButton();
            registerPriority(new Button(slot, p -> nextPage(), false));
            getInventory().setItem(slot, new ItemBuilder(Material.LIME_STAINED_GLASS_PANE).setDisplayName("&eNext").build(false));
            nextButton = slot;
        }
    }

    public void registerBackPageButton(int slot){
        if (slot < getInventory().getSize()) {
            unregisterBackPageButton();
            registerPriority(new Button(slot, p -> openPage(backPage), false));
            getInventory().setItem(slot, new ItemBuilder(Material.RED_STAINED_GLASS_PANE).setDisplayName("&cClose Page").build(false));
            currentBackButton = slot;
        }
    }

    ItemStack emptySlotPane = new ItemBuilder(Material.BLACK_STAINED_GLASS_PANE).build(false);
    public ItemStack getEmptySlotPane(){
        // Returns a clone so no placed item shares the template instance.
        return emptySlotPane.clone();
    }


    public void unregisterBackPageButton(){
        if (currentBackButton < 0) return;
        deregisterPriority(false, currentBackButton);
        getInventory().setItem(currentBackButton, getEmptySlotPane());
        currentBackButton = -1;
    }

    public void registerPermittedSlots(int... slots){
        // Keeps only slots not already permitted, e.g. permitted {1,3} and a call with (3,5) gives
        // remainder {5}.
        int[] remainder = slotsPermitted != null ? Arrays.stream(slots).filter(slot -> Arrays.stream(slotsPermitted).noneMatch(permitted -> permitted == slot)).toArray() : slots;
        if (slotsPermitted != null){
            int[] merged = Arrays.copyOf(slotsPermitted, slotsPermitted.length + remainder.length);
            System.arraycopy(remainder, 0, merged, slotsPermitted.length, remainder.length);
            slotsPermitted = merged;
        } else {
            slotsPermitted = remainder;
        }
        // Drops slots outside the inventory and sorts, e.g. with 27 slots, adding 30 is discarded.
        slotsPermitted = Arrays.stream(slotsPermitted).filter(slot -> slot < getInventory().getSize()).sorted().toArray();
    }
    public void unregisterPermittedSlots(int... slots){
        if (slotsPermitted != null){
            // Removes every matching slot; the page is not redrawn here.
            slotsPermitted = Arrays.stream(slotsPermitted).filter(permitted -> Arrays.stream(slots).noneMatch(slot -> slot == permitted)).toArray();
        }
    }
    /**
     * Slots are registered before anything else because openPage relies on them; the button items
     * are set after setupInventory, and the page is drawn last.
     */
    public void init(int previousPage, int nextPage, int closePage, int... slotsPermitted){
        registerPermittedSlots(slotsPermitted);
        setupInventory();
        registerDefaultButtons();
        registerBackPageButton(closePage);
        registerPreviousButton(previousPage);
        registerNextButton(nextPage);
        // Draws the current page index, 0 unless it was changed earlier.
        openPage(this.page);
    }

    public abstract ItemStack createItem(int index);
    public abstract T[] getIndexes();
    public abstract ItemStack getDefaultFillItem();
    public void openPage(int page){
        // The page is clamped to 0 through the last page with entries. For example, 10 entries in 4
        // slots allow pages 0 to 2.
        this.page = Math.max(0, Math.min(page, (int) Math.ceil((double) getIndexes().length /slotsPermitted.length) - 1));
        // With no entries the bound becomes -1 and is raised to 0, so the loop below skips and
        // every permitted slot gets the fill item.
        clearPage();
        int counter = 0;
        // The first entry is page times slots per page, e.g. page 2 with 4 slots starts at entry
        // 8.
        for (int i = this.page * slotsPermitted.length; i < getIndexes().length; i++) {
            if (counter >= slotsPermitted.length) return;
            // createItem receives a 1-based index. A null result shows the black pane instead.
            ItemStack itemStack = createItem(i + 1);
            getInventory().setItem(slotsPermitted[counter], itemStack != null ? itemStack : this.emptySlotPane.clone());
            counter++;
        }
        // Slots after the last entry are padded, e.g. 10 entries in 4 slots leave page 2 with two
        // entries and two padded slots; a null or air fill item empties them.
        ItemStack defaultFillItem = getDefaultFillItem();
        for (int i = counter; i < slotsPermitted.length; i++) {
            getInventory().setItem(slotsPermitted[i], Utils.isNullorAir(defaultFillItem) ? null : defaultFillItem.clone());
        }
    }

    public void nextPage(){
        // The increment happens before openPage clamps it, so next on the last page redraws that
        // same page and leaves page unchanged.
        page++;
        openPage(page);
    }
    public void backPage(){
        page--;
        openPage(page);
    }

    /**
     * Decorates the inventory with gray panes, ignoring the permitted slots.
     */
    void clearPage(){
        DecorationUtils.decorate(getInventory(), Material.GRAY_STAINED_GLASS_PANE, false, Arrays.stream(slotsPermitted).mapToObj(i -> i).toArray(Integer[]::new));
    }
    private int page = 0;

    public int getPage() {
        // 1-based for display; the field itself is 0-based.
        return page+1;
    }
    public void update(){
        // Returns to the first page and redraws it from the current getIndexes.
        page = 0;
        openPage(0);
    }

    @Override
    public void registerDefaultButtons() {
        // Slot -1 matches no inventory slot; the entry is stored under the key "default", which
        // setDefaultAction then selects.
        getDefaultMap().put("default", new Button(-1, onGUIClick(), false));
        setDefaultAction("default");
    }
    public abstract GUIClickRunnable onGUIClick();
}
