// Plays the host plugin's part, on the stand-ins in stubs/.
package com.evtezo.nightvisionenchant;

import com.evtezo.tokens.nbt.NBT;
import com.evtezo.tokens.utils.FileSystem;
import java.io.File;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.*;

/**
 * args[0] is the settings folder; the file name is getName() plus .yml.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        NightVisionEnchant enchant = new NightVisionEnchant();
        File file = new File(args[0], enchant.getName() + ".yml");
        // Defaults are written only when the file is missing, so edits to an existing file
        // survive.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            FileSystem created = new FileSystem(file);
            enchant.create(created);
            created.save();
        }
        enchant.load(new FileSystem(file));
        // args[1] must name a Material constant or valueOf throws; args[2] is the level, stored
        // under Tokens plus the enchant name.
        ItemStack item = new ItemStack(Material.valueOf(args[1]));
        NBT.get(item).setLong("Tokens" + enchant.getEnchantName(), Long.parseLong(args[2]));
        Player player = new Player();
        player.getInventory().setItem(0, item);
        // Slot 0 holds the item, slot 1 nothing.
        for (int slot = 0; slot < 2; slot++) {
            enchant.onItemHeld(new PlayerItemHeldEvent(player, slot));
            PotionEffect effect = player.getPotionEffect(PotionEffectType.NIGHT_VISION);
            // Amplifier is zero-based: amplifier 2 prints Night Vision 3.
            System.out.println("slot " + slot + ": " + (effect == null ? "none" : "Night Vision " + (effect.getAmplifier() + 1)));
        }
    }
}
