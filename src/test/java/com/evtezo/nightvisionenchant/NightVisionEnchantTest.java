/*
 * Fires NightVisionEnchant's handlers straight at a stub player and checks the Night Vision level
 * left on it. Before each test, defaults from create are saved in a temporary folder and read back
 * with load. Items carry their level as a long tag named Tokens plus the enchant name. level()
 * turns the effect's zero-based amplifier back into that level.
 */
package com.evtezo.nightvisionenchant;

import static org.bukkit.event.inventory.InventoryAction.*;
import static org.junit.Assert.*;

import com.evtezo.tokens.nbt.NBT;
import com.evtezo.tokens.utils.FileSystem;
import java.io.File;
import java.util.Arrays;
import org.bukkit.Material;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class NightVisionEnchantTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    NightVisionEnchant enchant = new NightVisionEnchant();
    Player player = new Player();

    /**
     * A fresh FileSystem per call, so one made after save reads the saved file back.
     */
    FileSystem file() throws Exception { return new FileSystem(new File(dir.getRoot(), "NightVision.yml")); }
    ItemStack item(Material type, String name, long level) { ItemStack item = new ItemStack(type); NBT.get(item).setLong("Tokens" + name, level); return item; }
    ItemStack item(long level) { return item(Material.DIAMOND_PICKAXE, "NightVision", level); }
    int level() { PotionEffect effect = player.getPotionEffect(PotionEffectType.NIGHT_VISION); return effect == null ? 0 : effect.getAmplifier() + 1; }
    void hold(int slot, ItemStack item) { player.getInventory().setItem(slot, item); enchant.onItemHeld(new PlayerItemHeldEvent(player, slot)); }
    void click(HumanEntity who, InventoryAction action, int slot, ItemStack current, ItemStack cursor, int button) { enchant.onInventoryClick(new InventoryClickEvent(who, player.getInventory(), action, slot, current, cursor, button)); }
    /**
     * The dropped stack is a new level-3 item, not one taken from a slot.
     */
    void drop() { enchant.onItemDrop(new PlayerDropItemEvent(player, new Item(item(3)))); }

    @Before public void load() throws Exception {
        FileSystem created = file();
        enchant.create(created);
        created.save();
        enchant.load(file());
    }

    /**
     * Renamed to Glow with only DIAMOND_SWORD allowed, a Glow-tagged pickaxe gives 0 and a
     * Glow-tagged sword gives 2.
     */
    @Test public void editedSettingsRenameTheKeyAndListTheItems() throws Exception {
        FileSystem edit = file();
        edit.set("enchant.configuration.custom-name", "Glow");
        edit.set("enchant.configuration.allowed-items", Arrays.asList("DIAMOND_SWORD"));
        enchant.load(edit);
        hold(0, item(Material.DIAMOND_PICKAXE, "Glow", 2));
        assertEquals(0, level());
        hold(1, item(Material.DIAMOND_SWORD, "Glow", 2));
        assertEquals(2, level());
    }

    @Test public void holdingGivesAndSwitchingAwayTakes() {
        hold(0, item(3));
        assertEquals(3, level());
        hold(1, new ItemStack(Material.DIAMOND_PICKAXE));
        assertEquals(0, level());
    }

    /**
     * The held slot is 0 by default; while it is filled the pickup gives nothing, and once it is
     * empty the level-2 pickup gives 2.
     */
    @Test public void pickupGivesOnlyIntoTheHeldSlot() {
        player.getInventory().setItem(0, item(0));
        enchant.onItemPickup(new PlayerPickupItemEvent(player, new Item(item(2))));
        assertEquals(0, level());
        player.getInventory().setItem(0, null);
        enchant.onItemPickup(new PlayerPickupItemEvent(player, new Item(item(2))));
        assertEquals(2, level());
    }

    /**
     * Button 0 swaps slot 9's level-4 item into held slot 0; placing a level-2 cursor on slot 0
     * gives 2; swapping in nothing takes it away.
     */
    @Test public void clicksOnTheHeldSlotGiveAndTake() {
        click(player, HOTBAR_SWAP, 9, item(4), null, 0);
        assertEquals(4, level());
        click(player, PLACE_ALL, 0, null, item(2), -1);
        assertEquals(2, level());
        hold(0, item(2));
        click(player, HOTBAR_SWAP, 9, null, null, 0);
        assertEquals(0, level());
    }

    @Test public void droppingTakes() {
        hold(0, item(3));
        drop();
        assertEquals(0, level());
    }

    /**
     * A level-1 effect the player already had outlives a drop; swapping in slot 3's level-5 item
     * gives 5, and a NOTHING action, a non-player clicker and a foreign inventory leave it.
     */
    @Test public void otherClicksAndOthersEffects() {
        player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100, 0));
        drop();
        assertEquals(1, level());
        hold(0, item(2));
        player.getInventory().setItem(3, item(5));
        click(player, HOTBAR_SWAP, 0, item(2), null, 3);
        assertEquals(5, level());
        click(player, NOTHING, 0, item(5), null, -1);
        click(new HumanEntity(), PICKUP_ALL, 0, item(5), null, -1);
        enchant.onInventoryClick(new InventoryClickEvent(player, new Inventory(), PICKUP_ALL, 0, item(5), null, -1));
        assertEquals(5, level());
    }
}
