/*
 * Grants night vision while the player's held hotbar slot holds an item carrying this
 * enchantment's NBT key, and removes it when such an item leaves the hand. Four Bukkit handlers
 * (pickup, inventory click, drop and held-slot change) work out which item is or becomes the held
 * one, test it with checkItem, then call giveEffect or removeEffect. Player metadata keyed
 * "Tokens" plus the enchant name marks that the effect was granted, and removeEffect acts only
 * when that marker is present. create writes default settings to a config file, and load reads
 * them back into the enchantment.
 */
package com.evtezo.nightvisionenchant;

import com.evtezo.tokens.enchant.Enchantment;
import com.evtezo.tokens.nbt.NBT;
import com.evtezo.tokens.utils.FileSystem;

import java.util.Collections;
import java.util.Objects;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class NightVisionEnchant extends Enchantment {

    public NightVisionEnchant() { }

    @Override
    public String getName() {
        return "NightVision";
    }

    @Override
    @EventHandler(ignoreCancelled = true)
    public void onItemPickup(PlayerPickupItemEvent e) {
        Player player = e.getPlayer();

        // The picked-up item is taken to land in the first empty slot, so the effect is given only
        // when that slot is the held one; firstEmpty returns -1 on a full inventory, which never
        // matches a hotbar index.
        int slot = player.getInventory().firstEmpty();
        int held = player.getInventory().getHeldItemSlot();

        if (slot == held) {
            ItemStack item = e.getItem().getItemStack();
            if (checkItem(item)) {
                giveEffect(player, item);
            }
        }
    }

    @Override
    @EventHandler(ignoreCancelled = true)
    public void onInventoryClick(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player))
            return;

        if (e.getAction() == InventoryAction.NOTHING)
            return;

        Player player = (Player)e.getWhoClicked();
        // A slot outside the player's inventory is never the held one.
        int slot = e.getClickedInventory() == player.getInventory() ? e.getSlot() : -1;
        int heldSlot = player.getInventory().getHeldItemSlot();

        ItemStack currentItem = e.getCurrentItem();
        ItemStack heldItem = player.getInventory().getItem(heldSlot);

        // With a number-key swap, the pressed hotbar slot and the clicked slot trade items, so
        // either side may be the hand.
        if (e.getAction().equals(InventoryAction.HOTBAR_SWAP)) {
            if (e.getHotbarButton() == heldSlot) {
                // Identical stacks mean the hand does not change, and returning here avoids
                // removing the effect and then granting it again.
                if (Objects.equals(currentItem, heldItem))
                    return;

                if (checkItem(heldItem)) {
                    removeEffect(player);
                }

                if (checkItem(currentItem)) {
                    giveEffect(player, currentItem);
                }
                return;
            } else if (slot == heldSlot) {
                ItemStack hotbarItem = player.getInventory().getItem(e.getHotbarButton());

                if (checkItem(heldItem)) {
                    removeEffect(player);
                }

                if (checkItem(hotbarItem)) {
                    giveEffect(player, hotbarItem);
                }

                return;
            }
        }else {
            // For other actions on the held slot, the item there leaves with the click and the
            // cursor item is placed in its place.
            if (slot == heldSlot) {
                ItemStack cursorItem = e.getCursor();

                if (checkItem(currentItem)) {
                    removeEffect(player);
                }
                if (checkItem(cursorItem)) {
                    giveEffect(player, cursorItem);
                }
            }
        }
    }

    @Override
    @EventHandler(ignoreCancelled = true)
    public void onItemDrop(PlayerDropItemEvent e) {
        Player player = e.getPlayer();
        ItemStack dropped = e.getItemDrop().getItemStack();
        // Any tagged dropped item clears the effect, whatever slot it left.
        if (checkItem(dropped))
            removeEffect(player);
    }

    @Override
    @EventHandler(ignoreCancelled = true)
    public void onItemHeld(PlayerItemHeldEvent e) {
        Player player = e.getPlayer();
        // getNewSlot is the slot being switched to, so its item becomes the held one.
        ItemStack held = player.getInventory().getItem(e.getNewSlot());

        if (checkItem(held)) {
            giveEffect(player, held);
        }else {
            removeEffect(player);
        }
    }

    @Override
    public void create(FileSystem localFile) {
        // Writes the defaults under the same keys that load reads.
        localFile.set("enchant.configuration.custom-name", getName());
        localFile.set("enchant.configuration.display", "&c" + getName() + " %level%");
        localFile.set("enchant.configuration.allowed-items", Collections.singletonList("DIAMOND_PICKAXE"));
        localFile.set("enchant.configuration.allowed-worlds", Collections.singletonList("world"));
        localFile.set("enchant.configuration.refundable", false);
        localFile.set("enchant.configuration.permission.enabled", false);
        localFile.set("enchant.configuration.permission.value", "tokens.enchant." + getName());
        localFile.set("enchant.levels.configuration.max-level", 250);
        localFile.set("enchant.levels.configuration.starting-price", 0);
        localFile.set("enchant.levels.configuration.cost-algorithm", "(levels * 500) + startingPrice");
    }

    @Override
    public void load(FileSystem localFile) {
        //Load custom name
        setEnchantName(localFile.getString("enchant.configuration.custom-name"));
        setDisplay(localFile.getString("enchant.configuration.display"));
        setAllowedItems(localFile.getStringList("enchant.configuration.allowed-items"));
        setRefundable(localFile.getBoolean("enchant.configuration.refundable"));
        // togglePermission runs only when permission checking is enabled in the file.
        if(localFile.getBoolean("enchant.configuration.permission.enabled")) {
            togglePermission();
            setPermission(localFile.getString("enchant.configuration.permission.value"));
        }
        setMaxLevel(localFile.getLong("enchant.levels.configuration.max-level"));
        setCostAlgorithm(localFile.getString("enchant.levels.configuration.cost-algorithm"));
        // The starting price is set only when the key gives a non-null string; otherwise it stays
        // as the base class holds it.
        if (localFile.getString("enchant.levels.configuration.starting-price") != null) {
            setStartingPrice(localFile.getLong("enchant.levels.configuration.starting-price"));
        }
   }

    @Override
    public void save(FileSystem localFile) {

    }


    /*
        Private Methods
     */
    private boolean checkItem(ItemStack item) {
        // A null item or a material outside the allowed list fails before any NBT is read.
        if (item == null) return false;
        if (!hasMaterial(item.getType())) {
            return false;
        }

        String enchantname = getEnchantName();
        NBT itemNBT = NBT.get(item);

        // The key's presence marks the item as enchanted, and giveEffect reads its value as the
        // level.
        return itemNBT.hasKey("Tokens" + enchantname);
    }

    private void removeEffect(Player player) {
        String enchantname = getEnchantName();

        // The marker guards removal, so a player this code never marked keeps any night vision
        // they have.
        if (player.hasMetadata("Tokens" + enchantname)) {
            player.removeMetadata("Tokens" + enchantname, tokensInstance);
            player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        }
    }

    private void giveEffect(Player player, ItemStack itemStack) {
        String enchantname = getEnchantName();
        NBT itemNBT = NBT.get(itemStack);
        long enchantLevel = itemNBT.getLong("Tokens" + enchantname);

        // The marker is set once, and later calls only re-add the potion.
        if (!player.hasMetadata("Tokens" + enchantname)) {
            player.setMetadata("Tokens" + enchantname, new FixedMetadataValue(tokensInstance, "Tokens" + enchantname));
        }
        // The amplifier is zero-based, so level 1 gives amplifier 0 (Night Vision I), and 1000000
        // ticks is about 13.9 hours at 20 ticks per second.
        player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 1000000, (int)enchantLevel-1));
    }
}
