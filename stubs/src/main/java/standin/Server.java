// Stand-in for a Minecraft server: enables the plug-in that plugin.yml names and plays its
// players from the typed lines the README lists, printing what happens.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.StringJoiner;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        // Each start begins with no players, listeners or tasks
        Bukkit.players.clear();
        PluginManager events = Bukkit.pluginManager = new PluginManager();
        Bukkit.scheduler = new BukkitScheduler();

        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        for (String command : ((Map<String, Object>) yml.get("commands")).keySet()) {
            plugin.commands.put(command, new Command());
        }
        // No onLoad call comes before onEnable here, unlike Bukkit, which loads each plug-in
        // before enabling it.
        plugin.onEnable();

        CommandSender console = message -> System.out.println("console: " + message);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.trim().split(" +");
            if (words.length > 1 && words[1].startsWith("/")) {
                String label = words[1].substring(1);
                CommandSender sender = words[0].equals("console") ? console : Bukkit.getPlayerExact(words[0]);
                plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
                continue;
            }
            Player player = words.length > 1 ? Bukkit.getPlayerExact(words[1]) : null;
            switch (words[0]) {
                case "join":
                    player = new Player(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
                    Bukkit.players.put(words[1], player);
                    PlayerJoinEvent join = new PlayerJoinEvent(player, words[1] + " joined the game");
                    events.callEvent(join);
                    print("join", join.getJoinMessage());
                    break;
                case "quit":
                    PlayerQuitEvent quit = new PlayerQuitEvent(player, words[1] + " left the game");
                    events.callEvent(quit);
                    Bukkit.players.remove(words[1]);
                    print("quit", quit.getQuitMessage());
                    break;
                case "damage":
                    // This event carries no cause or amount, unlike Bukkit's EntityDamageEvent,
                    // which holds both.
                    EntityDamageEvent damage = new EntityDamageEvent(player);
                    events.callEvent(damage);
                    System.out.println(words[1] + (damage.isCancelled() ? " damage cancelled" : " took damage"));
                    break;
                case "food":
                    FoodLevelChangeEvent food = new FoodLevelChangeEvent(player, Integer.parseInt(words[2]));
                    events.callEvent(food);
                    // The new level is applied with no cancel check, unlike a server, which drops
                    // a cancelled food change.
                    player.setFoodLevel(food.getFoodLevel());
                    System.out.println(words[1] + " food level: " + player.getFoodLevel());
                    break;
                case "tick":
                    // Ticks pass only when a tick line asks for them, not twenty times a second as
                    // on a running server.
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        Bukkit.getScheduler().tick();
                    }
                    break;
                case "sees":
                    StringJoiner seen = new StringJoiner(", ");
                    for (Player other : Bukkit.getOnlinePlayers()) {
                        if (other != player && player.canSee(other)) {
                            seen.add(other.getName());
                        }
                    }
                    System.out.println(words[1] + " sees: " + seen);
                    break;
            }
        }
        plugin.onDisable();
    }

    private static void print(String kind, String message) {
        System.out.println(message == null ? "no " + kind + " message" : kind + " message: " + message);
    }
}
