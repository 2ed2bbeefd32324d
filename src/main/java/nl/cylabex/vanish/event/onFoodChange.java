package nl.cylabex.vanish.event;

import java.util.HashMap;
import java.util.UUID;

import nl.cylabex.vanish.Main;
import nl.cylabex.vanish.utilities.Utilities;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class onFoodChange implements Listener {

    /**
     * The food level of each vanished player when they vanished; Utilities fills and clears it.
     */
    public static HashMap<UUID, Integer> foodlevel = new HashMap<>();

    Utilities utilities = Main.getInstance().getUtilities();

    @EventHandler
    public void on(FoodLevelChangeEvent e) {
        UUID uuid = e.getEntity().getUniqueId();
        // Vanished players keep the food level they had when they vanished
        if (utilities.vanishedPlayers.contains(uuid)) {
            e.setFoodLevel(foodlevel.get(uuid));
        }
    }
}
