// Stand-in for the host plugin's enchant base.
package com.evtezo.tokens.enchant;

import com.evtezo.tokens.utils.FileSystem;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.Plugin;

public abstract class Enchantment {
    protected Plugin tokensInstance = new Plugin() { };
    private String enchantName;
    private List<String> allowedItems;

    public abstract String getName();
    public abstract void onItemPickup(PlayerPickupItemEvent e);
    public abstract void onInventoryClick(InventoryClickEvent e);
    public abstract void onItemDrop(PlayerDropItemEvent e);
    public abstract void onItemHeld(PlayerItemHeldEvent e);
    public abstract void create(FileSystem localFile);
    public abstract void load(FileSystem localFile);
    public abstract void save(FileSystem localFile);

    public String getEnchantName() { return enchantName; }
    public void setEnchantName(String value) { enchantName = value; }
    public void setDisplay(String value) { }
    public void setAllowedItems(List<String> value) { allowedItems = value; }
    public void setRefundable(boolean value) { }
    public void togglePermission() { }
    public void setPermission(String value) { }
    public void setMaxLevel(long value) { }
    public void setCostAlgorithm(String value) { }
    public void setStartingPrice(long value) { }
    public boolean hasMaterial(Material material) { return allowedItems.contains(material.name()); }
}
