// Stand-in for Bukkit's ItemStack, holding the tags the host's NBT reads and writes.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

/**
 * No equals here, so stacks match only by identity, unlike Bukkit.
 */
public class ItemStack {
    private final Material type;
    public final Map<String, Long> tags = new HashMap<>();

    public ItemStack(Material type) { this.type = type; }
    public Material getType() { return type; }
}
