/*
 * Checks the edges behind the feature tests: missing permission nodes, and toggling menu choices
 * off. It also covers the mute surviving a restart, the auto-broadcast order in both modes, and
 * chat when PermissionsEx support is on without PermissionsEx data. Results are read from
 * messages, the open menu, Manager's maps or the console.
 */
package de.Ellario.ChatManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.Test;

import de.Ellario.ChatManager.Main.Manager;

/** The rules and error paths that the jobs rest on. */
public class RulesTest extends ServerTestBase {
    private static final String AUTO = "plugins/ChatManager/AutoBroadcast.yml";

    @Test
    public void commandsAndColoursRefusePlayersWithoutTheirNode() throws Exception {
        Player alice = start().join("Alice");
        Player bob = server.join("Bob");
        int bobHad = bob.getMessages().size();
        server.chat("Alice", "/bc hi");
        server.chat("Alice", "/gcc");
        server.chat("Alice", "/cm");
        server.chat("Alice", "/color");
        // None of the four commands may reach Bob, and none may open a menu for Alice.
        assertEquals(bobHad, bob.getMessages().size());
        assertNull(alice.getOpenInventory());
        alice.addPermission("ChatManager.Color.Red");
        server.chat("Alice", "/color");
        server.click("Alice", 0);
        // Slot 8 is Red in the next test, so the Red node does not cover slot 0 and no colour is
        // stored.
        assertFalse(Manager.color.containsKey(alice));
    }

    @Test
    public void aSecondClickClearsTheChosenStyleAndColour() throws Exception {
        Player alice = start().join("Alice");
        // Op grants every node, so each slot is available.
        alice.setOp(true);
        server.chat("Alice", "/color");
        server.click("Alice", 30);
        server.click("Alice", 8);
        assertEquals("line", Manager.extrachat.get(alice));
        assertEquals("Red", Manager.color.get(alice));
        // Clicking the same two slots again removes both entries and the enchantment.
        server.click("Alice", 30);
        server.click("Alice", 8);
        assertFalse(Manager.extrachat.containsKey(alice));
        assertFalse(Manager.color.containsKey(alice));
        assertTrue(alice.getOpenInventory().getItem(8).getEnchantments().isEmpty());
    }

    @Test
    public void theMuteStateIsRestoredOnTheNextStart() throws Exception {
        start().join("Alice").setOp(true);
        server.chat("Alice", "/cm");
        // Turns the chat off; stop() then stores that state in settings.yml, which the next start
        // reads.
        server.click("Alice", 10);
        stop();
        Player alice = start().join("Alice");
        server.chat("Alice", "hi");
        assertEquals("§cDer Chat ist gerade deaktiviert !", last(alice));
    }

    @Test
    public void orderedBroadcastsWrapToTheFirstMessage() throws Exception {
        // Order mode with a one-second delay: after b the list starts over at a.
        write(AUTO, "AutoBroadcast: {Enabled: true, Delay_in_Seconds: 1, Random: false, Messages: [a, b], Layout: '<%message%>'}\n");
        Player alice = start().join("Alice");
        alice.getMessages().clear();
        assertEquals(Arrays.asList("<a>", "<b>", "<a>"), awaitMessages(alice, 3).subList(0, 3));
    }

    @Test
    public void randomBroadcastsNeverRepeatTheLastMessage() throws Exception {
        write(AUTO, "AutoBroadcast: {Enabled: true, Delay_in_Seconds: 1, Random: true, Messages: ['&aa', b, c], Layout: '<%message%>'}\n");
        Player alice = start().join("Alice");
        alice.getMessages().clear();
        List<String> sent = awaitMessages(alice, 5);
        // Each of the four later messages must differ from the one before it.
        for (int i = 1; i < 5; i++) {
            assertTrue(Arrays.asList("&aa", "b", "c").contains(sent.get(i)));
            assertNotEquals(sent.get(i - 1), sent.get(i));
        }
    }

    @Test
    public void permissionsExChatWithoutPermissionsExShowsTheErrorLine() throws Exception {
        // No PermissionsEx data is written and the tab list part is switched off, so only the chat
        // path is exercised.
        write("plugins/ChatManager/config.yml", "Chat&Tablist:\n  Supported:\n    Pex:\n      Enabled: true\n      Tablist:\n        Enabled: false\n");
        Player alice = start().join("Alice");
        server.chat("Alice", "hi");
        assertTrue(console().contains("ERROR: Please install the Plugin PermissionsEx !!!!"));
        // After printing the error the chat falls back to the plain '<name> text' line.
        assertEquals("<Alice> hi", last(alice));
    }
}
