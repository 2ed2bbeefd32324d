/*
 * Runs the plug-in end to end: run feeds scripted lines to Server.main on standard input and
 * captures standard output, and each test asserts on that transcript, covering own and other
 * toggles, refused commands, silent quit and rejoin, damage and food, the repeating notice and
 * disable.
 */
package nl.cylabex.vanish;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

import standin.Server;

/**
 * Each test starts the stand-in server afresh, which enables the plug-in from plugin.yml, types
 * the given lines and checks what is printed.
 */
public class VanishTest {

    /**
     * The leading space lets a permission follow a name on a join line.
     */
    private static final String OWN = " ultimatevanish.vanish.own";
    private static final String CHECK = " ultimatevanish.check";
    /**
     * Chat prints as name, colon, then text without colour codes, so a name plus TAG starts a
     * prefixed line.
     */
    private static final String TAG = ": [UltimateVanish] ";
    private static final String NOTICE = " ACTION_BAR: [UltimateVanish] You are currently invisable for other players!";

    private static String run(String... lines) throws Exception {
        // End of input ends the server loop just as stop does, so onDisable still runs.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Server.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    private static void assertPrinted(String out, String... lines) {
        // The lines must appear back to back, with the last ending in a newline.
        assertTrue(out, out.contains(String.join("\n", lines) + "\n"));
    }

    @Test
    public void vanishTogglesSenderAndTellsCheckHolders() throws Exception {
        String out = run("join Ann" + OWN, "join Bob" + CHECK, "Ann /vanish", "sees Bob", "Ann /vanish", "sees Bob");
        assertPrinted(out, "Ann" + NOTICE, "Bob" + TAG + "Ann Is now invisable for other players!", "Bob sees: ",
                "Ann ACTION_BAR: [UltimateVanish] ", "Bob" + TAG + "Ann Is now visable for other players!", "Bob sees: Ann");
        // Command.execute prints this usage line only when the executor returns false.
        assertFalse("usage text", out.contains("Ann: /vanish"));
    }

    @Test
    public void vanishNameTogglesThatPlayer() throws Exception {
        // Ann holds other and check, so each toggle tells her twice: the sender reply first, then
        // the check line about Bob.
        String out = run("join Ann ultimatevanish.vanish.other" + CHECK, "join Bob", "Ann /vanish Bob", "sees Ann",
                "Ann /vanish Bob", "sees Ann");
        assertPrinted(out, "Ann" + TAG + "(!) And he is gone!", "Bob" + NOTICE, "Ann" + TAG
                + "Bob Is now invisable for other players!", "Ann sees: ", "Ann" + TAG + "(!) Poof he is back!",
                "Bob ACTION_BAR: [UltimateVanish] ", "Ann" + TAG + "Bob Is now visable for other players!", "Ann sees: Bob");
    }

    @Test
    public void refusedCommandsAndTheConsoleChangeNothing() throws Exception {
        // Bob lacks own, Ann lacks other, Cid is offline and the console gets no output, so Ann
        // still sees Bob.
        String out = run("join Ann" + OWN, "join Bob ultimatevanish.vanish.other", "Bob /vanish", "Ann /vanish Bob",
                "Bob /vanish Cid", "console /vanish", "sees Ann");
        String refused = TAG + "You dont have the required permissions to execute this command!";
        assertTrue(out, out.endsWith("Bob" + refused + "\nAnn" + refused + "\nBob" + TAG
                + "That player is not online at the server!\nAnn sees: Bob\n"));
    }

    @Test
    public void vanishedPlayerQuitsAndRejoinsSilentlyAndHidden() throws Exception {
        // Ann rejoins without permissions yet stays vanished, because her UUID comes from her
        // name; Cid sees only Bob.
        String out = run("join Ann" + OWN, "join Bob" + CHECK, "join Dan" + OWN, "Dan /vanish", "Ann /vanish", "quit Ann",
                "join Ann", "sees Bob", "sees Ann", "join Cid", "sees Cid");
        assertPrinted(out, "Bob" + TAG + "Ann Left in vanish!", "no quit message", "Bob" + TAG + "Ann Joined in vanish!",
                "no join message", "Bob sees: ", "Ann sees: Bob", "join message: Cid joined the game", "Cid sees: Bob");
    }

    @Test
    public void vanishedPlayerTakesNoDamageAndKeepsFoodLevel() throws Exception {
        // Ann vanishes at 15, so her change to 3 is put back to 15, while Bob keeps 3.
        String out = run("join Ann" + OWN, "join Bob", "food Ann 15", "Ann /vanish", "damage Ann", "damage Bob",
                "food Ann 3", "food Bob 3");
        assertPrinted(out, "Ann damage cancelled", "Bob took damage", "Ann food level: 15", "Bob food level: 3");
    }

    @Test
    public void actionBarNoticeFromFirstTickThenEveryTenTicks() throws Exception {
        // The first tick line runs tick 0, the second runs ticks 1 to 9 with no output, and the
        // last runs tick 10.
        String out = run("join Ann" + OWN, "join Bob" + OWN, "Bob /vanish", "quit Bob", "Ann /vanish", "tick 1",
                "sees Ann", "tick 9", "sees Ann", "tick 1");
        // At tick 0 and tick 10, and not to Bob, who left
        assertPrinted(out, "Ann" + NOTICE, "Ann" + NOTICE, "Ann sees: ", "Ann sees: ", "Ann" + NOTICE);
    }

    @Test
    public void disableShowsVanishedPlayersAgain() throws Exception {
        String out = run("join Ann" + OWN, "join Bob", "Ann /vanish", "stop");
        // Bob never quit, so he stays in Bukkit.players after main returns.
        assertTrue(out.endsWith("Ann" + TAG + "A reload took away you vanish. typ /vanish to get back in!\n"));
        assertTrue(Bukkit.getPlayerExact("Bob").canSee(Bukkit.getPlayerExact("Ann")));
    }
}
