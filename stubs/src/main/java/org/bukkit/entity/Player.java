// Stand-in for the Bukkit API: an online player, who prints what they are shown.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final Set<UUID> hidden = new HashSet<>();
    private int foodLevel = 20;

    public Player(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    // The same name always gives the same UUID, so a player who rejoins is known again
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    /**
     * Only the names given on the join line count in this stub, while Bukkit also grants
     * permissions through operator status and plugin.yml defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void hidePlayer(Player player) {
        hidden.add(player.getUniqueId());
    }

    public void showPlayer(Player player) {
        hidden.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getUniqueId());
    }

    @Override
    public void sendMessage(String message) {
        // Printed without colour codes
        System.out.println(name + ": " + message.replaceAll("\u00a7.", ""));
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        public void sendMessage(ChatMessageType type, BaseComponent... components) {
            System.out.println(name + " " + type + ": " + BaseComponent.toPlainText(components));
        }
    }
}
