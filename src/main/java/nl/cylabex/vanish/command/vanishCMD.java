/*
 * Toggles vanish for the sender, or for the online player named in the first argument. Whether
 * that player is in utilities.vanishedPlayers decides whether they are hidden or shown. Afterwards
 * the target gets an action bar, and every other player with ultimatevanish.check gets a chat
 * notice. Senders that are not players get no response. The method always returns true, so Bukkit
 * never shows a usage message.
 */
package nl.cylabex.vanish.command;

import nl.cylabex.vanish.Main;
import nl.cylabex.vanish.utilities.PackageSender;
import nl.cylabex.vanish.utilities.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class vanishCMD implements CommandExecutor {

    /**
     * Runs when the executor is constructed in Main.onEnable, after Utilities exists.
     */
    Utilities utilities = Main.getInstance().getUtilities();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // With no arguments, the sender toggles themselves and needs
            // ultimatevanish.vanish.own.
            if (args.length == 0) {
                if (p.hasPermission("ultimatevanish.vanish.own")) {
                    boolean isVanish = false;
                    // Membership in the list is the only toggle state, so a UUID left there after
                    // a quit counts as vanished.
                    if (utilities.vanishedPlayers.contains(p.getUniqueId())) {
                        isVanish = true;
                    }
                    if (!isVanish) {
                        utilities.vanishPlayer(p);
                        PackageSender.sendActionbar(p, utilities.colorAMSG("&aYou are currently invisable for other players!"));
                        for (Player all : Bukkit.getOnlinePlayers()) {
                            // The vanished player is left out here, since they get the action bar
                            // instead.
                            if (all.hasPermission("ultimatevanish.check") && !(all.getUniqueId().equals(p.getUniqueId()))) {
                                all.sendMessage(utilities.colorAMSG("&7" + p.getName() + " &eIs now invisable for other players!"));
                            }
                        }
                    } else {
                        utilities.unvanishPlayer(p);
                        // colorAMSG("") still adds the prefix, so the bare colored prefix is sent
                        // rather than an empty string.
                        PackageSender.sendActionbar(p, utilities.colorAMSG(""));
                        for (Player all : Bukkit.getOnlinePlayers()) {
                            if (all.hasPermission("ultimatevanish.check") && !(all.getUniqueId().equals(p.getUniqueId()))) {
                                all.sendMessage(utilities.colorAMSG("&7" + p.getName() + " &eIs now visable for other players!"));
                            }
                        }
                    }
                } else {
                    p.sendMessage(utilities.colorAMSG("&cYou dont have the required permissions to execute this command!"));
                }
            } else if (args.length >= 1) {
                if (p.hasPermission("ultimatevanish.vanish.other")) {
                    // getPlayerExact needs the full name, not a prefix, and gives null for anyone
                    // offline.
                    Player t = Bukkit.getPlayerExact(args[0]);
                    if (t != null) {
                        boolean isVanish = false;
                        if (utilities.vanishedPlayers.contains(t.getUniqueId())) {
                            isVanish = true;
                        }
                        if (!isVanish) {
                            utilities.vanishPlayer(t);
                            p.sendMessage(utilities.colorAMSG("&3(!) And he is gone!"));
                            PackageSender.sendActionbar(t, utilities.colorAMSG("&aYou are currently invisable for other players!"));
                            for (Player all : Bukkit.getOnlinePlayers()) {
                                // The exclusion compares against the target and not the sender, so
                                // a sender with ultimatevanish.check also gets this broadcast on
                                // top of the confirmation.
                                if (all.hasPermission("ultimatevanish.check") && !(all.getUniqueId().equals(t.getUniqueId()))) {
                                    all.sendMessage(utilities.colorAMSG("&7" + t.getName() + " &eIs now invisable for other players!"));
                                }
                            }
                        } else {
                            utilities.unvanishPlayer(t);
                            p.sendMessage(utilities.colorAMSG("&3(!) Poof he is back!"));
                            PackageSender.sendActionbar(t, utilities.colorAMSG(""));
                            for (Player all : Bukkit.getOnlinePlayers()) {
                                if (all.hasPermission("ultimatevanish.check") && !(all.getUniqueId().equals(t.getUniqueId()))) {
                                    all.sendMessage(utilities.colorAMSG("&7" + t.getName() + " &eIs now visable for other players!"));
                                }
                            }
                        }
                    } else {
                        p.sendMessage(utilities.colorAMSG("&cThat player is not online at the server!"));
                    }
                } else {
                    p.sendMessage(utilities.colorAMSG("&cYou dont have the required permissions to execute this command!"));
                }
            }
        }
        // Returning true covers every path, including console senders and failed permission
        // checks.
        return true;
    }
}
