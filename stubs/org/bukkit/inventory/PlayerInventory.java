// Stand-in for Bukkit's PlayerInventory: slots 0 to 8 the hotbar, empty ones null.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    private final ItemStack[] items = new ItemStack[36];
    private int heldItemSlot;

    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    /**
     * Always 0 here; Bukkit gives the selected slot.
     */
    public int getHeldItemSlot() { return heldItemSlot; }
    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) if (items[i] == null) return i;
        return -1;
    }
}
