/*
 * Cancels each damage event whose entity is in the vanished set that Utilities holds, and leaves
 * every other damage event to pass unchanged.
 */
package nl.cylabex.vanish.event;

import nl.cylabex.vanish.Main;
import nl.cylabex.vanish.utilities.Utilities;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class onPlayerDamage implements Listener {

    /**
     * Read when the listener is constructed, so Main's instance and its Utilities must exist
     * first.
     */
    Utilities utilities = Main.getInstance().getUtilities();

    @EventHandler
    public void on(EntityDamageEvent e) {
        // Vanished players take no damage
        if (utilities.vanishedPlayers.contains(e.getEntity().getUniqueId())) {
            e.setCancelled(true);
        }
    }
}
