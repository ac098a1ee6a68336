// Stand-in for the host plugin's NBT access to an item's tags.
package com.evtezo.tokens.nbt;

import java.util.Map;
import org.bukkit.inventory.ItemStack;

public class NBT {
    private final Map<String, Long> tags;

    private NBT(Map<String, Long> tags) { this.tags = tags; }
    public static NBT get(ItemStack item) { return new NBT(item.tags); }
    public boolean hasKey(String key) { return tags.containsKey(key); }
    public long getLong(String key) { return tags.getOrDefault(key, 0L); }
    public void setLong(String key, long value) { tags.put(key, value); }
}
