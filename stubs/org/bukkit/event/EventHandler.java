// Stand-in for Bukkit's EventHandler.
package org.bukkit.event;

/**
 * Unlike Bukkit's, this has no priority and no runtime retention.
 */
public @interface EventHandler { boolean ignoreCancelled() default false; }
