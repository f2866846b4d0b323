import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.liquiddev.ircclient.network.packets.Irc03Chat;
import de.liquiddev.ircclient.network.packets.Irc15ProtocolVersion;
import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientModulesTest {

    @Test
    void ircPacketIdsBothWaysAndUnknownIdRefused() {
        PacketRegistry registry = new PacketRegistry();
        // The registry holds one slot for each id that fits in ID_BITS bits.
        assertEquals(1 << PacketRegistry.ID_BITS, registry.getPacketCount());
        assertSame(Irc03Chat.class, registry.getPacketClass(3));
        assertEquals(15, registry.getPacketId(new Irc15ProtocolVersion()));
        // An id past the last slot throws instead of returning null.
        assertThrows(IndexOutOfBoundsException.class, () -> registry.getPacketClass(16));
    }

    @Test
    void moduleSettingWrittenAndReadBackThroughTheBackend(@TempDir Path dir) throws Exception {
        ConfigCategory category = new ConfigCategory("combat", "off");
        ConfigValue2 range = new ConfigValue2("range", category, 1, 6, 4);
        range.setValue(5.5);
        new ConfigValue2("auto", category, false).setPersistent(true);
        assertTrue(Settings.INSTANCE.dirty);
        // A second value with the same name and category reads the stored 5.5 back but keeps its
        // own default of 4.
        ConfigValue2 again = new ConfigValue2("range", category, 1, 6, 4);
        assertEquals(5.5, again.getValue());
        assertEquals(4, again.getDefaultValue());
        assertTrue(new ConfigValue2("auto", category, false).isPersistent());
        // Lookup by name still returns the first instance, not the later duplicates.
        assertSame(range, ConfigValue2.findValue("range"));

        File file = dir.resolve("settings.txt").toFile();
        Settings settings = new Settings(file);
        settings.backend.setDouble("combat.range", 3);
        // Setting a key twice replaces it, so only two entries are read back below.
        settings.backend.setDouble("combat.range", 2.5);
        settings.backend.putString("name", "x");
        settings.dirty = true;
        settings.save();
        PropertyStore read = new Settings(file).backend;
        assertEquals(2.5, read.getDouble("combat.range"));
        assertEquals("x", read.getString("name"));
        assertEquals(2, read.getEntries().size());
        read.remove("name");
        assertFalse(read.contains("name"));
    }

    @Test
    void serverDiscoveryPicksTheAnsweringLocalServer() throws Exception {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        int port;
        try (ServerSocket server = new ServerSocket(0, 1, local)) {
            Thread answer = new Thread(() -> {
                try (Socket s = server.accept()) {
                    new DataOutputStream(s.getOutputStream()).writeUTF(new ServerGreeting().toString());
                } catch (Exception ignored) {
                }
            });
            answer.start();
            // pickReachableServer probes one above the port it is given, so the listener's port
            // minus one is passed.
            port = server.getLocalPort() - 1;
            assertEquals("127.0.0.1", ServerDiscovery.pickReachableServer(Arrays.asList("127.0.0.2", "127.0.0.1"), port));
            answer.join();
        }
        // With no server answering, the first host is returned unchecked.
        assertEquals("127.0.0.2", ServerDiscovery.pickReachableServer(Arrays.asList("127.0.0.2", "127.0.0.1"), port));
    }
}
