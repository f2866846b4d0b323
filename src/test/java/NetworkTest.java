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
    private Thread thread;

    /** The server saves its world as it stops: wait for that before the folder goes. */
    @org.junit.jupiter.api.AfterEach
    void waitForStop() throws InterruptedException {
        if (this.thread != null) {
            // Bounded wait: the server saves its world as it stops, so the folder must outlive
            // that save, but a server that never stops must not hang the test.
            this.thread.join(10000);
        }
    }

    /** A saved flat world in the folder, which the server opens instead of generating terrain (quicker). */
    private void flatWorld() {
        // Bootstrap must run before any world is created here.
        Bootstrap.initialize();
        // Closed at once so the saved world is complete and released before the server opens the
        // same folder.
        TickingTask.open(new SaveHandler(this.dir.getParent().toFile(), this.dir.getFileName().toString()),
                new ModeSettings(1L, ModeType.SURVIVAL, true, false, DimensionType.RAIN)).close();
    }

    private GameServer start() {
        flatWorld();
        ServerConfig config = new ServerConfig();
        // Port 0 lets the operating system pick a free port; the tests read the port back from the
        // config, so it must hold the bound port once startListening returns.
        config.port = 0;
        // The 90-character chat line in the login test is above this, so its packets take the
        // compressed path.
        config.compressionThreshold = 64;
        GameServer server = new GameServer(config, this.dir.toFile());
        // Listen before the server thread starts, so the port is bound before any client connects.
        server.startListening();
        this.thread = new Thread(server);
        this.thread.start();
        return server;
    }

    private static ServerPlayHandler handler0(GameServer server) {
        return (ServerPlayHandler) server.getPlayers().get(0);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds and returns quietly on timeout; the assertion
        // that follows reports the failure.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
    }

    @Test
    void handshakeThenStatusPing() throws Exception {
        GameServer server = start();
        SelectorEntry status = (SelectorEntry) ServerPinger.ping("localhost", server.getConfig().port, 1).getResult().get(10, TimeUnit.SECONDS);
        assertEquals("A block world server", status.getDescription().getLabel());
        assertEquals(20, status.getPlayers().getMaxPlayers());
        assertEquals(0, status.getPlayers().getOnlinePlayers());
        assertEquals(1, status.getVersion().getProtocol());
        server.initiateShutdown();
    }

    @Test
    void encryptedCompressedLoginThenPlayPacketsBothWaysThenSavedOnLeave() throws Exception {
        GameServer server = start();
        ClientPlayHandler play = (ClientPlayHandler) ClientLoginHandler.login("localhost", server.getConfig().port, 1, "Steve")
                .getResult().get(10, TimeUnit.SECONDS);
        assertTrue(play.getConnection().isEncrypted());
        String longLine = "x".repeat(90);
        play.sendChatMessage(longLine);
        play.getConnection().sendPacket(new C03PacketPlayer(true, 3.5D, 70.0D, -2.5D, false, 0.0F, 0.0F, true));
        waitFor(() -> play.getChatLines().size() >= 2);
        assertEquals("Steve joined the game", play.getChatLines().get(0));
        assertEquals("<Steve> " + longLine, play.getChatLines().get(1));
        ServerPlayHandler handler = (ServerPlayHandler) server.getPlayers().get(0);
        // The movement packet is handled on the server thread, so wait until x is 3.5 before
        // reading z.
        waitFor(() -> handler.getPlayer() != null && handler.getPlayer().posX == 3.5D);
        TrackedPlayer player = handler.getPlayer();
        assertEquals(-2.5D, player.posZ);
        assertTrue(server.getWorld().loadedEntityList.contains(player));
        play.getConnection().closeChannel(new LiteralText("Quitting"));
        File saved = new File(this.dir.toFile(), "playerdata/Steve.dat");
        // The player file is written after the channel closes, so wait for it to appear.
        waitFor(saved::isFile);
        assertEquals(3.5D, ((AbstractNumber) TagIO.getList(TagIO.readCompressed(saved), "Pos").get(0)).toDouble());
        server.initiateShutdown();
    }

    @Test
    void bannedAddressIsRefusedAtLogin() throws Exception {
        // Written before start so the ban list is loaded when the server starts; its reason must
        // show up in the refusal text.
        Files.writeString(new File(this.dir.toFile(), "banned-ips.json").toPath(), "[{\"ip\":\"127.0.0.1\",\"reason\":\"griefing\"}]");
        GameServer server = start();
        ExecutionException refused = assertThrows(ExecutionException.class,
                () -> ClientLoginHandler.login("127.0.0.1", server.getConfig().port, 1, "Alex").getResult().get(10, TimeUnit.SECONDS));
        assertTrue(refused.getCause().getMessage().contains("banned from this server: griefing"));
        assertEquals(0, server.getPlayers().size());
        server.initiateShutdown();
    }

    @Test
    void aUseInTheAirKeepsItsSide255OverTheWire() throws Exception {
        NetPacket buf = new NetPacket(Unpooled.buffer());
        // Side 255 must come back as 255, not as a narrowed or negative value.
        new C08PacketPlayerBlockPlacement(new BlockPos2(1, 2, 3), 255, null, 0.0F, 0.0F, 0.0F).writePacketData(buf);
        C08PacketPlayerBlockPlacement read = new C08PacketPlayerBlockPlacement();
        read.readPacketData(buf);
        assertEquals(255, read.getSide());
    }

    @Test
    void bodiesFromTheThresholdAreDeflatedAndInflatedBack() {
        EmbeddedChannel out = new EmbeddedChannel(new CompressingEncoder(64));
        // 300 bytes is at or above the threshold of 64 and gets deflated; 10 bytes is below it and
        // is sent as is.
        out.writeOutbound(Unpooled.wrappedBuffer(new byte[300]), Unpooled.wrappedBuffer(new byte[10]));
        ByteBuf big = out.readOutbound();
        ByteBuf small = out.readOutbound();
        assertTrue(big.readableBytes() < 300);
        // 11 is one extra byte in front of the 10 body bytes.
        assertEquals(11, small.readableBytes());
        EmbeddedChannel in = new EmbeddedChannel(new DecompressingDecoder(64));
        in.writeInbound(big, small);
        assertEquals(300, ((ByteBuf) in.readInbound()).readableBytes());
        assertEquals(10, ((ByteBuf) in.readInbound()).readableBytes());
        // A decoder with a higher threshold than the encoder refuses a compressed body of 300
        // bytes, so both ends must share the threshold.
        EmbeddedChannel strict = new EmbeddedChannel(new DecompressingDecoder(512));
        out.writeOutbound(Unpooled.wrappedBuffer(new byte[300]));
        assertThrows(DecoderException.class, () -> strict.writeInbound((ByteBuf) out.readOutbound()));
    }

    @Test
    void chatCommandRunsOncePerSelectedPlayerAndScoreboardAndBorderReachClient() throws Exception {
        GameServer server = start();
        java.util.List<String> greeted = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.getCommandManager().register(new CommandNode() {
            public String getName() { return "greet"; }
            public String getLocalizedName(GameSession2 s) { return "/greet <player>"; }
            public java.util.List getAliases() { return java.util.List.of(); }
            public void execute(GameSession2 s, String[] args) { greeted.add(args[0]); }
            public boolean canExecute(GameSession2 s) { return true; }
            public java.util.List complete(GameSession2 s, String[] args, BlockPos2 pos) { return null; }
            public boolean isValidArgument(String[] args, int i) { return i == 0; }
            public int compareTo(Object o) { return 0; }
        });
        ClientPlayHandler play = (ClientPlayHandler) ClientLoginHandler.login("localhost", server.getConfig().port, 1, "Steve")
                .getResult().get(10, TimeUnit.SECONDS);
        waitFor(() -> !server.getPlayers().isEmpty() && handler0(server).getPlayer() != null);
        // No team "red" exists yet, so the selector matches nobody, the command does not run and
        // no chat line is added.
        play.sendChatMessage("/greet @a[team=red]");
        play.sendChatMessage("/nope");
        waitFor(() -> play.getChatLines().size() >= 2);
        assertEquals("\u00a7c" + Localization.translate("commands.generic.notFound"), play.getChatLines().get(1));
        assertEquals(0, greeted.size());
        ServerScoreboard board = server.getScoreboard();
        board.createTeam("red");
        assertTrue(board.addPlayerToTeam("Steve", "red"));
        // Team "blue" does not exist yet, so the add fails.
        assertEquals(false, board.addPlayerToTeam("Steve", "blue"));
        // Steve is in red, not blue, so removing him from blue throws.
        assertThrows(IllegalStateException.class, () -> board.removePlayerFromTeam("Steve", board.createTeam("blue")));
        ScoreObjective kills = board.addObjective("kills", Registrable.DUMMY);
        board.setDisplayObjective(1, kills);
        board.getScore("Steve", kills).setScorePoints(3);
        play.sendChatMessage("/greet @a[team=red]");
        waitFor(() -> greeted.size() == 1);
        assertEquals("Steve", greeted.get(0));
        Scoreboard seen = play.getScoreboard();
        waitFor(() -> seen.getObjectiveInSlot(1) != null && seen.hasScore("Steve", seen.getObjectiveInSlot(1)));
        assertEquals(3, seen.getScore("Steve", seen.getObjective("kills")).getScorePoints());
        assertEquals("red", ((Label2) seen.getPlayersTeam("Steve")).getDisplayName());
        ScoreObjective health = board.addObjective("hp", Registrable.HEALTH);
        handler0(server).getPlayer().setStackOffset(4.0F);
        // The health score must reach 24 once the 4 set here is counted.
        waitFor(() -> board.getScore("Steve", health).getScorePoints() == 24);
        assertEquals(24, board.getScore("Steve", health).getScorePoints());
        server.getWorld().getWorldBorder().setSize(100.0D);
        // The size is set without a transition, so the target and the current size match.
        waitFor(() -> play.getWorldBorder().getTargetSize() == 100.0D);
        assertEquals(100.0D, play.getWorldBorder().getSize());
        server.initiateShutdown();
    }

    @Test
    void statCountsIntoScoresAndAchievementNeedsItsParent() {
        // No server: the stat and achievement logic runs on a bare world.
        TrackedPlayer player = new TrackedPlayer(new World2(1L, false), new com.mojang.authlib.GameProfile(null, "Alex"));
        ListEntry jumps = new ListEntry("stat.testJump", new LiteralText("Jumps")).register();
        // The criterion is looked up by the stat's id, so adding to the stat also adds to this
        // score: 2 + 1 = 3.
        ScoreObjective objective = player.world.getScoreboard().addObjective("jumps", Registrable.REGISTRY.get("stat.testJump"));
        player.addStat(jumps, 2);
        player.addStat(jumps);
        assertEquals(3, player.getStatFile().getStrength(jumps));
        assertEquals(3, player.world.getScoreboard().getScore("Alex", objective).getScorePoints());
        SignalNode root = new SignalNode("achievement.testRoot", new LiteralText("Root"), null);
        SignalNode child = new SignalNode("achievement.testChild", new LiteralText("Child"), root);
        // Triggering the child before its root does nothing.
        player.triggerAchievement(child);
        assertEquals(false, player.getStatFile().isPowered(child));
        assertEquals(1, player.getStatFile().countPoweredParents(child));
        player.triggerAchievement(root);
        player.triggerAchievement(child);
        assertTrue(player.getStatFile().isPowered(child));
    }

    @Test
    void commandHolderRunsItsCommandKeepsOutputAndSavesBoth() {
        flatWorld();
        // Never started or listening, so commands run on this thread and the world is closed by
        // hand at the end.
        GameServer server = new GameServer(new ServerConfig(), this.dir.toFile());
        server.getCommandManager().register(new CommandNode() {
            public String getName() { return "say"; }
            public String getLocalizedName(GameSession2 s) { return "/say <text>"; }
            public java.util.List getAliases() { return java.util.List.of(); }
            public void execute(GameSession2 s, String[] args) {
                // The message key becomes the holder's last output.
                if (args.length == 0) throw new ResolveException("commands.say.usage");
                s.sendMessage(new LiteralText(args[0]));
            }
            public boolean canExecute(GameSession2 s) { return s.checkPermission(2, "say"); }
            public java.util.List complete(GameSession2 s, String[] args, BlockPos2 pos) { return null; }
            public boolean isValidArgument(String[] args, int i) { return false; }
            public int compareTo(Object o) { return 0; }
        });
        int[] updates = {0};
        ServerTracker holder = new ServerTracker() {
            public void updateCommand() { updates[0]++; }
            public int getTypeId() { return 0; }
            public void writeData(ByteBuf buf) { }
            public BlockPos2 getPosition() { return new BlockPos2(0, 64, 0); }
            public Vec3 getPositionVector() { return new Vec3(0, 64, 0); }
            public World2 getWorld() { return server.getWorld(); }
            public Entity3 getSenderEntity() { return null; }
        };
        holder.setCommand("say hello");
        holder.execute(server.getWorld());
        assertEquals(1, holder.getSuccessCount());
        // Only the tail is checked because a bracketed prefix comes before the message.
        assertTrue(holder.getLastOutput().getLabel().endsWith("] hello"));
        holder.setCommand("say");
        holder.execute(server.getWorld());
        // A failed run sets the success count back to 0.
        assertEquals(0, holder.getSuccessCount());
        assertTrue(holder.getLastOutput().getLabel().endsWith("commands.say.usage"));
        // updateCommand is called once per execute.
        assertEquals(2, updates[0]);
        Collidable tag = new Collidable();
        holder.writeToNBT(tag);
        holder.setCommand("other");
        // Reading restores the saved command "say" over "other".
        holder.readFromNBT(tag);
        assertEquals("say", holder.getStatus());
        server.getWorld().close();
    }
}
