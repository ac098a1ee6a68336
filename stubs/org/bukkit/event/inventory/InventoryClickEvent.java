// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.*;

/**
 * Has no cancelled flag, unlike Bukkit's cancellable click event; each getter just returns its
 * constructor argument.
 */
public class InventoryClickEvent {
    private final HumanEntity whoClicked;
    private final Inventory clickedInventory;
    private final InventoryAction action;
    private final int slot, hotbarButton;
    private final ItemStack currentItem, cursor;

    public InventoryClickEvent(HumanEntity whoClicked, Inventory clickedInventory, InventoryAction action, int slot, ItemStack currentItem, ItemStack cursor, int hotbarButton) {
        this.whoClicked = whoClicked; this.clickedInventory = clickedInventory; this.action = action; this.slot = slot; this.currentItem = currentItem; this.cursor = cursor; this.hotbarButton = hotbarButton;
    }

    public HumanEntity getWhoClicked() { return whoClicked; }
    public Inventory getClickedInventory() { return clickedInventory; }
    public InventoryAction getAction() { return action; }
    public int getSlot() { return slot; }
    public ItemStack getCurrentItem() { return currentItem; }
    public ItemStack getCursor() { return cursor; }
    public int getHotbarButton() { return hotbarButton; }
}
