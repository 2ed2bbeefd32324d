// Stand-in for the Bukkit API: the server's online players, plugin manager and scheduler.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    public static final Map<String, Player> players = new LinkedHashMap<>();
    public static PluginManager pluginManager;
    public static BukkitScheduler scheduler;

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static Player getPlayer(UUID uuid) {
        for (Player player : players.values()) {
            if (player.getUniqueId().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Matching is case-sensitive in this stub, whereas Bukkit's getPlayerExact ignores case.
     */
    public static Player getPlayerExact(String name) {
        return players.get(name);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }
}
