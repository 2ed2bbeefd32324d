/*
 * On join, it restores vanish for a player whose UUID is still listed, hides their join message
 * and notifies check holders. It then re-hides every online vanished player from everyone, which
 * includes the newcomer.
 */
package nl.cylabex.vanish.event;

import java.util.UUID;

import nl.cylabex.vanish.Main;
import nl.cylabex.vanish.utilities.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onPlayerJoin implements Listener {

    Utilities utilities = Main.getInstance().getUtilities();

    @EventHandler
    public void on(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (utilities.vanishedPlayers.contains(p.getUniqueId())) {
            // This records the food level again and hides the player from all online players, the
            // joining player included.
            utilities.vanishPlayer(p);
            e.setJoinMessage(null);
            for (Player all : Bukkit.getOnlinePlayers()) {
                if (all.hasPermission("ultimatevanish.check")) {
                    all.sendMessage(utilities.colorAMSG("&7" + p.getName() + " &eJoined in vanish!"));
                }
            }
        }
        // Re-hide all vanished players so the joining player cannot see them
        for (UUID vanished : utilities.vanishedPlayers) {
            // Vanished players who are offline resolve to null and are skipped.
            Player all = Bukkit.getPlayer(vanished);
            if (all != null) {
                // vanishPlayer adds a UUID only when it is absent. Here the UUID is always
                // present, so the list being iterated is not changed.
                utilities.vanishPlayer(all);
            }
        }
    }
}
