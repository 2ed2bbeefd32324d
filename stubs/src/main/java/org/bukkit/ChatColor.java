// Stand-in for the Bukkit API: colour codes in chat.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    /**
     * Replaces the given char with § where a colour or format code follows it.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
