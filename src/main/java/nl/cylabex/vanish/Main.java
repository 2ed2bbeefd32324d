/*
 * Bukkit plugin entry point that creates the shared Utilities state, registers the vanish command
 * and four listeners, and starts a repeating reminder for vanished players. The command and
 * listeners read Main.getInstance().getUtilities() in their field initializers, so they must be
 * constructed after that state exists. On disable, each online vanished player is told and made
 * visible again.
 */
package nl.cylabex.vanish;

import java.util.ArrayList;
import java.util.UUID;

import nl.cylabex.vanish.command.vanishCMD;
import nl.cylabex.vanish.event.onFoodChange;
import nl.cylabex.vanish.event.onPlayerDamage;
import nl.cylabex.vanish.event.onPlayerJoin;
import nl.cylabex.vanish.event.onPlayerQuit;
import nl.cylabex.vanish.utilities.PackageSender;
import nl.cylabex.vanish.utilities.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private Utilities utilities;

    @Override
    public void onEnable() {
        // This must run before the executor and listeners are created, because their field
        // initializers copy getUtilities(); if the order were swapped, they would hold null.
        this.utilities = new Utilities();
        getCommand("vanish").setExecutor(new vanishCMD());

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new onPlayerJoin(), this);
        pm.registerEvents(new onPlayerQuit(), this);
        pm.registerEvents(new onPlayerDamage(), this);
        pm.registerEvents(new onFoodChange(), this);

        // The period of 10 ticks is half a second at the normal 20 ticks per second. UUIDs of
        // players who are offline are skipped but stay in the list.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                for (UUID vanished : getUtilities().vanishedPlayers) {
                    Player all = Bukkit.getPlayer(vanished);
                    if (all != null) {
                        PackageSender.sendActionbar(all, utilities.colorAMSG("&aYou are currently invisable for other players!"));
                    }
                }
            }
        }, 0, 10);
    }

    @Override
    public void onDisable() {
        // Iterate over a copy, since unvanishPlayer removes entries from the list
        for (UUID vanished : new ArrayList<>(getUtilities().vanishedPlayers)) {
            Player all = Bukkit.getPlayer(vanished);
            if (all != null) {
                all.sendMessage(getUtilities().colorAMSG("&cA reload took away you vanish. typ /vanish to get back in!"));
                utilities.unvanishPlayer(all);
            }
        }
    }

    /**
     * Returns the instance that the server loaded, so other classes get the same Utilities object.
     */
    public static Main getInstance() {
        return getPlugin(Main.class);
    }

    public Utilities getUtilities() {
        return utilities;
    }
}
