// Stand-in for the Paper server API.
package org.bukkit;

import java.util.Locale;

public enum Material {
    ARROW, BARRIER, BRICKS, COMPASS, COOKED_BEEF, DIAMOND_SWORD, EMERALD, ENDER_PEARL, GRASS_BLOCK,
    GRAY_STAINED_GLASS_PANE, NETHER_STAR, PLAYER_HEAD, RESPAWN_ANCHOR, SHIELD, TNT;

    /**
     * Only these fifteen names match here, while Paper knows every material.
     */
    public static Material matchMaterial(String name) {
        String key = name.trim().toUpperCase(Locale.ROOT).replaceFirst("^MINECRAFT:", "").replaceAll("[\\s-]+", "_");
        for (Material material : values()) {
            if (material.name().equals(key)) return material;
        }
        return null;
    }
}
