/*
 * Holds the shared vanish state, a list of vanished UUIDs, and formats prefixed color messages.
 * vanishPlayer and unvanishPlayer keep the list and onFoodChange.foodlevel in step and hide or
 * show the target for every online player.
 */
package nl.cylabex.vanish.utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import nl.cylabex.vanish.event.onFoodChange;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utilities {

    /**
     * Duplicates are kept out by the check in vanishPlayer. Entries survive a quit.
     */
    public List<UUID> vanishedPlayers = new ArrayList<>();

    public String colorAMSG(String value) {
        // For example, "&aHi" becomes "&b[UltimateVanish] &aHi" before translation, so the prefix
        // shows in aqua and the text in green.
        return ChatColor.translateAlternateColorCodes('&', "&b[UltimateVanish] " + value);
    }

    public void vanishPlayer(Player target) {
        if (!vanishedPlayers.contains(target.getUniqueId())) {
            vanishedPlayers.add(target.getUniqueId());
        }
        if (onFoodChange.foodlevel.containsKey(target.getUniqueId())) {
            onFoodChange.foodlevel.remove(target.getUniqueId());
        }
        // Stores the target's food level at this moment under their UUID, replacing any earlier
        // entry.
        onFoodChange.foodlevel.put(target.getUniqueId(), target.getFoodLevel());

        for (Player all : Bukkit.getOnlinePlayers()) {
            // The loop covers every online player, the target included.
            all.hidePlayer(target);
        }
    }

    public void unvanishPlayer(Player target) {
        if (vanishedPlayers.contains(target.getUniqueId())) {
            vanishedPlayers.remove(target.getUniqueId());
        }
        // Dropping the food entry here means no stored level outlives the vanish.
        if (onFoodChange.foodlevel.containsKey(target.getUniqueId())) {
            onFoodChange.foodlevel.remove(target.getUniqueId());
        }
        for (Player all : Bukkit.getOnlinePlayers()) {
            all.showPlayer(target);
        }
    }
}
