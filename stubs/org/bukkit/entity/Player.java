// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.*;

public class Player extends HumanEntity {
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> metadata = new HashSet<>();
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();

    public PlayerInventory getInventory() { return inventory; }
    public boolean hasMetadata(String key) { return metadata.contains(key); }
    public void setMetadata(String key, FixedMetadataValue value) { metadata.add(key); }
    /**
     * Removes the key for any owner, unlike Bukkit, which removes only the given plugin's value.
     */
    public void removeMetadata(String key, Plugin owner) { metadata.remove(key); }
    public void addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); }
    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
    public PotionEffect getPotionEffect(PotionEffectType type) { return effects.get(type); }
}
