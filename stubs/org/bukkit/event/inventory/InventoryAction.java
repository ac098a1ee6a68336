// Stand-in for Bukkit's InventoryAction.
package org.bukkit.event.inventory;

public enum InventoryAction { NOTHING, HOTBAR_SWAP, PLACE_ALL, PICKUP_ALL }
