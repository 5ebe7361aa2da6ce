/*
 * Gives each test a server started in the working folder, with a fresh plugins folder and
 * System.out captured. @Before deletes plugins and redirects System.out into a buffer that
 * console() reads. start() creates the server, which enables the plug-in, and @After stops it and
 * restores System.out. write and read handle UTF-8 files, last gives a player's latest message,
 * and awaitMessages polls for timed broadcasts.
 */
package de.Ellario.ChatManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;

/** Each test starts on an empty server folder (target/server) with the console captured. */
public abstract class ServerTestBase {
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private final PrintStream systemOut = System.out;
    protected StandInServer server;

    @Before
    public void emptyServerFolder() throws IOException {
        Path plugins = Paths.get("plugins");
        if (Files.exists(plugins)) {
            try (Stream<Path> files = Files.walk(plugins)) {
                // Reverse order puts each file before its parent folder, so every folder is
                // already empty when it is deleted.
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
        // Everything the server prints, including broadcasts and uncancelled clicks, now lands in
        // the buffer.
        System.setOut(new PrintStream(console, true, "UTF-8"));
    }

    @After
    public void stopServer() {
        // Stopping before restoring System.out still captures what onDisable prints.
        stop();
        System.setOut(systemOut);
    }

    protected StandInServer start() throws ReflectiveOperationException {
        return server = new StandInServer();
    }

    protected void stop() {
        // The null check lets a test call stop() itself before @After does.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    protected String console() {
        return new String(console.toByteArray(), StandardCharsets.UTF_8);
    }

    protected static void write(String path, String yaml) throws IOException {
        Files.createDirectories(Paths.get(path).getParent());
        Files.write(Paths.get(path), yaml.getBytes(StandardCharsets.UTF_8));
    }

    protected static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    protected static String last(Player player) {
        List<String> messages = player.getMessages();
        // Throws when the player has no messages yet.
        return messages.get(messages.size() - 1);
    }

    /** Waits, within a generous bound, until the player has received that many messages. */
    protected static List<String> awaitMessages(Player player, int count) throws InterruptedException {
        // At most 600 sleeps of 100 ms, about 60 seconds; it returns whatever arrived, even if
        // fewer than count.
        for (int i = 0; i < 600 && player.getMessages().size() < count; i++) {
            Thread.sleep(100);
        }
        return player.getMessages();
    }
}
