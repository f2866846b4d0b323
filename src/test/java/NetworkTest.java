import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NetworkTest {
    @TempDir
    Path dir;

    private GameServer start() {
        ServerConfig config = new ServerConfig();
        config.port = 0;
        config.compressionThreshold = 64;
        GameServer server = new GameServer(config, this.dir.toFile());
        server.startListening();
        new Thread(server).start();
        return server;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
    }

    @Test
    void handshakeThenStatusPing() throws Exception {
        GameServer server = start();
        SelectorEntry status = (SelectorEntry) ServerPinger.ping("localhost", server.getConfig().port, 47).getResult().get(10, TimeUnit.SECONDS);
        assertEquals("A block world server", status.getNode().getLabel());
        assertEquals(20, status.getSlot().getFirst());
        assertEquals(0, status.getSlot().getCount());
        assertEquals(47, status.getTag().getIndex());
        server.initiateShutdown();
    }

    @Test
    void encryptedCompressedLoginThenPlayPacketsBothWays() throws Exception {
        GameServer server = start();
        ClientPlayHandler play = (ClientPlayHandler) ClientLoginHandler.login("localhost", server.getConfig().port, 47, "Steve")
                .getResult().get(10, TimeUnit.SECONDS);
        assertTrue(play.getConnection().isEncrypted());
        String longLine = "x".repeat(90);
        play.sendChatMessage(longLine);
        play.getConnection().sendPacket(new C03PacketPlayer(true, 3.5D, 70.0D, -2.5D, false, 0.0F, 0.0F, true));
        waitFor(() -> play.getChatLines().size() >= 2);
        assertEquals("Steve joined the game", play.getChatLines().get(0));
        assertEquals("<Steve> " + longLine, play.getChatLines().get(1));
        ServerPlayHandler handler = (ServerPlayHandler) server.getPlayers().get(0);
        waitFor(() -> handler.getPlayer() != null && handler.getPlayer().posX == 3.5D);
        TrackedPlayer player = handler.getPlayer();
        assertEquals(-2.5D, player.posZ);
        assertTrue(server.getWorld().loadedEntityList.contains(player));
        server.initiateShutdown();
    }

    @Test
    void bannedAddressIsRefusedAtLogin() throws Exception {
        Files.writeString(new File(this.dir.toFile(), "banned-ips.json").toPath(), "[{\"ip\":\"127.0.0.1\",\"reason\":\"griefing\"}]");
        GameServer server = start();
        ExecutionException refused = assertThrows(ExecutionException.class,
                () -> ClientLoginHandler.login("127.0.0.1", server.getConfig().port, 47, "Alex").getResult().get(10, TimeUnit.SECONDS));
        assertTrue(refused.getCause().getMessage().contains("banned from this server: griefing"));
        assertEquals(0, server.getPlayers().size());
        server.initiateShutdown();
    }

    @Test
    void bodiesFromTheThresholdAreDeflatedAndInflatedBack() {
        EmbeddedChannel out = new EmbeddedChannel(new CompressingEncoder(64));
        out.writeOutbound(Unpooled.wrappedBuffer(new byte[300]), Unpooled.wrappedBuffer(new byte[10]));
        ByteBuf big = out.readOutbound();
        ByteBuf small = out.readOutbound();
        assertTrue(big.readableBytes() < 300);
        assertEquals(11, small.readableBytes());
        EmbeddedChannel in = new EmbeddedChannel(new DecompressingDecoder(64));
        in.writeInbound(big, small);
        assertEquals(300, ((ByteBuf) in.readInbound()).readableBytes());
        assertEquals(10, ((ByteBuf) in.readInbound()).readableBytes());
        EmbeddedChannel strict = new EmbeddedChannel(new DecompressingDecoder(512));
        out.writeOutbound(Unpooled.wrappedBuffer(new byte[300]));
        assertThrows(DecoderException.class, () -> strict.writeInbound((ByteBuf) out.readOutbound()));
    }
}
