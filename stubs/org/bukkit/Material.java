// Stand-in for Bukkit's item types.
package org.bukkit;

/**
 * Only two types, so valueOf throws for other names Bukkit knows.
 */
public enum Material { DIAMOND_PICKAXE, DIAMOND_SWORD }
