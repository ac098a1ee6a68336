// Stand-in for Bukkit's FixedMetadataValue.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {
    /**
     * Discards owner and value; Bukkit keeps both.
     */
    public FixedMetadataValue(Plugin owner, Object value) { }
}
