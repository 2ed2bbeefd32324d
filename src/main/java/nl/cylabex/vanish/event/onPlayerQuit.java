/*
 * For a vanished player who quits, the quit message is suppressed and check holders are notified.
 * The UUID stays in vanishedPlayers, so onPlayerJoin hides the player again when they return.
 */
package nl.cylabex.vanish.event;

import nl.cylabex.vanish.Main;
import nl.cylabex.vanish.utilities.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class onPlayerQuit implements Listener {

    Utilities utilities = Main.getInstance().getUtilities();

    @EventHandler
    public void on(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        // The list is not modified here; only unvanishPlayer removes entries.
        if (utilities.vanishedPlayers.contains(p.getUniqueId())) {
            e.setQuitMessage(null);
            for (Player all : Bukkit.getOnlinePlayers()) {
                if (all.hasPermission("ultimatevanish.check")) {
                    all.sendMessage(utilities.colorAMSG("&7" + p.getName() + " &eLeft in vanish!"));
                }
            }
        }
    }
}
