/*
 * Drives the plug-in end to end, one test per feature. Each test starts a server on an empty
 * plugins folder and joins players. It then types chat or commands through server.chat or
 * server.run, or clicks menu slots. Finally it checks the colour-translated lines each player
 * received, the files under plugins/ChatManager, or the captured console. A leading '/' in
 * server.chat runs a command as that player; other text goes through the chat events and, unless
 * cancelled, is broadcast. Files written before start() act as the plug-in's existing
 * configuration. Plug-in state such as main.Chat and Manager's maps is read straight from their
 * static fields.
 */
package de.Ellario.ChatManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.Test;

import de.Ellario.ChatManager.Main.AutoMessage;
import de.Ellario.ChatManager.Main.CustomHelp;
import de.Ellario.ChatManager.Main.Manager;
import de.Ellario.ChatManager.Main.main;

/** One test a job of ../shared/JOBS.md, through the stand-in server. */
public class JobsTest extends ServerTestBase {
    private static final String PEX = "plugins/PermissionsEx/permissions.yml";
    /**
     * The plug-in's main configuration; when it is absent on start the plug-in writes its defaults
     * here, as the first test checks.
     */
    private static final String CONFIG = "plugins/ChatManager/config.yml";

    @Test
    public void startWritesTheDefaultFilesAndStopStoresTheChatState() throws Exception {
        // stop() runs onDisable, and the chat state checked at the end is read from settings.yml
        // only after that.
        start();
        stop();
        String config = read(CONFIG);
        // The header is written as '# ' lines ahead of the YAML, so its first line opens the file.
        assertTrue(config.startsWith("# ChatManager by PluginAuthor\n"));
        assertTrue(config.contains("Layout: '&l&7[&6INFO&7] %message%&r'"));
        assertTrue(read("plugins/ChatManager/CustomHelp.yml").contains("&7---------&6HELP&7---------"));
        assertTrue(read("plugins/ChatManager/AutoBroadcast.yml").contains("Delay_in_Seconds: 20"));
        // The whole file is this one key: a fresh start leaves the chat enabled and nothing else
        // is stored there.
        assertEquals("Chat: true\n", read("plugins/ChatManager/settings.yml"));
    }

    @Test
    public void consoleBroadcastsInTheLayout() throws Exception {
        Player alice = start().join("Alice");
        // 'bc' is not one of run's own words, so the whole line goes to command() with the console
        // as sender.
        server.run("bc Hello all");
        // Layout '&l&7[&6INFO&7] %message%&r' with 'Hello all' gives this line; the expected text
        // has a space between the message and §r.
        assertEquals("§l§7[§6INFO§7] Hello all §r", last(alice));
    }

    @Test
    public void globalClearChatPushesEveryonesChatOut() throws Exception {
        // Op lets Alice pass the permission check of /gcc.
        start().join("Alice").setOp(true);
        Player bob = server.join("Bob");
        // Bob's own join lines are dropped so that index 0 is the first blank line.
        bob.getMessages().clear();
        server.chat("Alice", "/gcc");
        // 100 blank lines push older chat out of view, then index 100 holds the notice naming who
        // cleared it.
        assertEquals(Collections.nCopies(100, " "), bob.getMessages().subList(0, 100));
        assertEquals("§8Der Chat wurde von §6Alice §cgelöscht §8!", bob.getMessages().get(100));
    }

    @Test
    public void ownClearChatReachesOnlyTheSender() throws Exception {
        Player alice = start().join("Alice");
        Player bob = server.join("Bob");
        alice.getMessages().clear();
        bob.getMessages().clear();
        server.chat("Alice", "/cc");
        assertEquals(Collections.nCopies(100, " "), alice.getMessages().subList(0, 100));
        // After CMDCc's 100 blanks exactly one more line arrives, the ClearChat.Own_Message text.
        assertEquals(Arrays.asList("§8Du hast deinen §6Chat §cgelöscht"), alice.getMessages().subList(100, alice.getMessages().size()));
        // CMDCc writes only to the sender, so Bob receives nothing.
        assertTrue(bob.getMessages().isEmpty());
    }

    @Test
    public void menuStarFlipsTheChatMute() throws Exception {
        Player alice = start().join("Alice");
        Player bob = server.join("Bob");
        // CMDCm opens the menu only with this node; without it /cm returns false and nothing
        // opens.
        alice.addPermission("ChatManager.Menu");
        server.chat("Alice", "/cm");
        Inventory menu = alice.getOpenInventory();
        assertEquals(Manager.name, menu.getTitle());
        // While the chat is on, slot 10 shows the mute as Disabled.
        assertEquals(Arrays.asList("§c§lDisabled"), menu.getItem(10).getItemMeta().getLore());
        // Slot 40 is clicked only to check that the plug-in cancels it; an uncancelled click
        // prints a line containing 'not cancelled'.
        server.click("Alice", 40);
        assertFalse(console().contains("not cancelled"));
        // Each click on slot 10 flips main.Chat, tells every player and redraws the lore: muted
        // here, unmuted by the next click.
        server.click("Alice", 10);
        assertFalse(main.Chat);
        assertEquals("§l§7Der §aGlobal-§7mute wurde §6Aktiviert !", last(bob));
        assertEquals(Arrays.asList("§a§lEnabled"), alice.getOpenInventory().getItem(10).getItemMeta().getLore());
        server.click("Alice", 10);
        assertTrue(main.Chat);
        assertEquals("§l§7Der §aGlobal-§7mute wurde §6deaktiviert !", last(bob));
    }

    @Test
    public void mutedChatIsBlocked() throws Exception {
        // Written before start(), so the plug-in begins with the chat muted.
        write("plugins/ChatManager/settings.yml", "Chat: false\n");
        Player alice = start().join("Alice");
        Player bob = server.join("Bob");
        // Bob's count before Alice chats; a cancelled chat event is never broadcast, so the count
        // must stay the same.
        int bobHad = bob.getMessages().size();
        server.chat("Alice", "hi");
        assertEquals("§cDer Chat ist gerade deaktiviert !", last(alice));
        assertEquals(bobHad, bob.getMessages().size());
    }

    @Test
    public void colourCodesInChatOnAFreshInstall() throws Exception {
        start().join("Alice");
        Player bob = server.join("Bob");
        // No config is written, so '&' codes must already be translated with the default settings.
        server.chat("Alice", "hi &aall");
        assertEquals("<Alice> hi §aall", last(bob));
    }

    @Test
    public void colourMenuChoicesColourTheChat() throws Exception {
        Player alice = start().join("Alice");
        // Only the light_Blue node is given, yet both slot 6 and slot 29 are expected to take
        // effect.
        alice.addPermission("ChatManager.Color.light_Blue");
        server.chat("Alice", "/color");
        assertEquals("§6Color's", alice.getOpenInventory().getTitle());
        server.click("Alice", 40);
        assertFalse(console().contains("not cancelled"));
        server.click("Alice", 6);
        server.click("Alice", 29);
        Inventory menu = alice.getOpenInventory();
        // A chosen entry is marked by an enchantment on its item.
        assertFalse(menu.getItem(6).getEnchantments().isEmpty());
        assertFalse(menu.getItem(29).getEnchantments().isEmpty());
        server.chat("Alice", "hi");
        // Colour §9 and style §l come before the message text, after the usual '<name> ' part.
        assertEquals("<Alice> §9§lhi", last(alice));
    }

    @Test
    public void helpAndQuestionMarkShowTheHelpLines() throws Exception {
        Player alice = start().join("Alice");
        alice.getMessages().clear();
        server.chat("Alice", "/help");
        server.chat("Alice", "/?");
        // /help and /? together produce 8 lines.
        assertEquals(8, alice.getMessages().size());
        assertEquals("§5/friend um dass Freunde menue zu öffnen", alice.getMessages().get(5));
    }

    @Test
    public void firstJoinJoinAndQuitMessages() throws Exception {
        // Bob joins first so he receives Alice's join and quit lines.
        Player bob = start().join("Bob");
        server.join("Alice");
        // Alice has not played before, so she gets the welcome text instead of the usual join
        // line.
        assertEquals("§c§lWilkommen §6Alice§8, wir wünschen dir viel spaß auf diesem Server !", last(bob));
        server.quit("Alice");
        assertEquals("§8Der Spieler §6Alice §8hat den Server §cverlassen.", last(bob));
        // join() marks a player as having played before only after the event, so this second join
        // gives the ordinary line.
        server.join("Alice");
        assertEquals("§8Der Spieler §6Alice §8hat den Server §abetreten.", last(bob));
    }

    @Test
    public void autoBroadcastRunsOnTheFirstStart() throws Exception {
        Player alice = start().join("Alice");
        // Cleared first so the awaited line is the first broadcast; the default delay of 20
        // seconds lies well inside awaitMessages' bound of about 60 seconds.
        alice.getMessages().clear();
        assertEquals("§7{§6Info§7} §c§7Hey, §6das ist Nachricht §cNr.1", awaitMessages(alice, 1).get(0));
    }

    @Test
    public void permissionsExChatFormat() throws Exception {
        // Alice is in group Admin, with prefix '&4[Admin] ' and suffix ' &7*'.
        write(PEX, "groups:\n  Admin: {prefix: '&4[Admin] ', suffix: ' &7*'}\nusers:\n  Alice: {group: [Admin]}\n");
        write(CONFIG, "Chat&Tablist:\n  Supported:\n    Pex:\n      Enabled: true\n      Chat:\n        Layout: '%prefix%%player%%suffix%: %message%'\n");
        Player alice = start().join("Alice");
        // Trace: '&4[Admin] ' + 'Alice' + ' &7*' + ': ' + '100% &bblue', then '&' becomes '§'. The
        // bare '%' checks that the message survives the String.format the server applies to the
        // chat format.
        server.chat("Alice", "100% &bblue");
        assertEquals("§4[Admin] Alice §7*: 100% §bblue", last(alice));
    }

    @Test
    public void permissionsExTabListOnOneScoreboard() throws Exception {
        write(PEX, "groups:\n  Admin: {prefix: ''}\n  default: {prefix: ''}\nusers:\n  Alice: {group: [Admin]}\n");
        // Only Admin has a tab prefix here; the plug-in adds default as '&7', as checked below.
        write("plugins/ChatManager/PexRangs.yml", "Admin: '&4Admin '\n");
        write(CONFIG, "Chat&Tablist:\n  Supported:\n    Pex:\n      Enabled: true\n");
        Player alice = start().join("Alice");
        Player bob = server.join("Bob");
        assertEquals("&7", YamlConfiguration.loadConfiguration(new File("plugins/ChatManager/PexRangs.yml")).getString("default"));
        Scoreboard board = alice.getScoreboard();
        // Both players share one scoreboard, with one team per player named after that player.
        assertSame(board, bob.getScoreboard());
        assertEquals("§4Admin ", board.getTeam("Alice").getPrefix());
        assertEquals("§7", board.getTeam("Bob").getPrefix());
        assertTrue(board.getTeam("Bob").getEntries().contains("Bob"));
        // The group Mod has no entry in PexRangs.yml, yet Carol's team still gets the '§7' of
        // default.
        write(PEX, "groups:\n  Mod: {prefix: ''}\nusers:\n  Carol: {group: [Mod]}\n");
        server.join("Carol");
        assertEquals("§7", board.getTeam("Carol").getPrefix());
    }

    @Test
    public void cloudNetChatFormatAndNameTags() throws Exception {
        write("plugins/CloudNetAPI/permissions.yml", "groups:\n  Admin: {prefix: '&4Admin', suffix: '&7!', display: '&c'}\nusers:\n  Alice: Admin\n");
        write(CONFIG, "Chat&Tablist:\n  Supported:\n    CloudNet:\n      Enabled: true\n      Chat:\n        Layout: '%display%[%prefix%] %player%%suffix% > %message%'\n");
        Player alice = start().join("Alice");
        // The name tags are updated when Alice joins, as the printed line shows.
        assertTrue(console().contains("[CloudNet] updated the name tags of Alice"));
        server.chat("Alice", "hi");
        // Trace: display '&c' + '[' + prefix '&4Admin' + '] ' + 'Alice' + suffix '&7!' + ' > hi',
        // with '&' turned into '§'.
        assertEquals("§c[§4Admin] Alice§7! > hi", last(alice));
    }

    @Test
    public void publicCallsForOtherPlugins() throws Exception {
        Player alice = start().join("Alice");
        // addHelpLine appends a line, so it is the last one /help sends.
        new CustomHelp().addHelpLine("&bMore help");
        server.chat("Alice", "/help");
        assertEquals("§bMore help", last(alice));
        new AutoMessage().add("&eNew");
        // add appends to AutoBroadcast.Messages in the file, after the two default messages.
        assertEquals(Arrays.asList("&7Hey, &6das ist Nachricht &cNr.1", "&7Nachricht &cNr.2 !", "&eNew"),
                YamlConfiguration.loadConfiguration(new File("plugins/ChatManager/AutoBroadcast.yml")).getStringList("AutoBroadcast.Messages"));
        // After stop, Manager.Settings still reports the chat as on.
        stop();
        assertTrue(Manager.Settings("Chat"));
    }
}
