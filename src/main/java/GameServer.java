import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The game's server: the network end of {@link Server}, its world with a player for each client in
 * play, and the loop that ticks both 20 times a second. Started on its own by {@link #main} (no
 * window), it listens on a port and keeps its files in the world folder.
 */
public class GameServer extends Server implements Runnable {
    private final TickingTask world;
    private volatile boolean running = true;
    private final ServerScoreboard scoreboard = new ServerScoreboard(this);
    private final PlayerList playerList = new PlayerList();
    private final CommandManager commandManager = new CommandManager();

    public GameServer(ServerConfig config, File worldDirectory) {
        super(config, worldDirectory);
        Bootstrap.initialize();
        File folder = worldDirectory.getAbsoluteFile();
        // The absolute form gives even a bare relative name like "world" a parent directory; the
        // save handler takes that parent and the folder name.
        this.world = TickingTask.open(new SaveHandler(folder.getParentFile(), folder.getName()));
        this.world.setScoreboard(this.scoreboard);
        this.world.setCommandManager(this.commandManager);
        this.world.addWorldAccess(new PacketWorldListener(this, this.world));
        this.world.getWorldBorder().addListener(new WorldBorderForwarder(this.playerList));
        // The chunks around the spawn are loaded with the same radius of 4 that each tick uses,
        // before any player joins.
        this.world.updateLoadedChunks(this.world.getSpawnPoint(), 4);
    }

    public TickingTask getWorld() {
        return this.world;
    }

    public ServerScoreboard getScoreboard() {
        return this.scoreboard;
    }

    /** The commands that players' chat lines starting with "/" run. */
    public CommandManager getCommandManager() {
        return this.commandManager;
    }

    public PlayerList getPlayerList() {
        return this.playerList;
    }

    /** The players in the server's world, as the world's listeners and the scoreboard reach them. */
    public class PlayerList implements ServerWorldNetwork {
        /** The server players of the handlers in play (those already in the world). */
        public List getPlayers() {
            List players = new ArrayList();
            // A handler whose scheduled login task has not run yet has no player, so it is left
            // out.
            for (Object handler : GameServer.this.getPlayers()) {
                TrackedPlayer player = ((ServerPlayHandler) handler).getPlayer();
                if (player != null) {
                    players.add(player);
                }
            }
            return players;
        }

        public void sendToAll(Packet packet) {
            GameServer.this.sendToAll(packet);
        }

        @Override
        public void sendPacket(Packet packet) {
            this.sendToAll(packet);
        }

        /** To every player of the dimension within the range of the point. */
        public void sendToAllNear(double x, double y, double z, double range, int dimension, Packet packet) {
            this.sendToAllNearExcept(null, x, y, z, range, dimension, packet);
        }

        /** The same, leaving out the given player. */
        public void sendToAllNearExcept(Player2 except, double x, double y, double z, double range, int dimension,
                Packet packet) {
            for (Object entry : this.getPlayers()) {
                TrackedPlayer player = (TrackedPlayer) entry;
                // A player whose world has no provider counts as being in dimension 0.
                if (player != except && (player.world.provider == null ? 0 : player.world.provider.getDimensionId()) == dimension
                        && player.getDistanceSq(x, y, z) < range * range) {
                    player.playerConnection.sendPacket(packet);
                }
            }
        }
    }

    /** The client's player enters the world on top of the blocks at its spawn (or where its saved data puts it). */
    @Override
    public void playerLoggedIn(ServerPlayHandler handler) {
        // The player is built in a scheduled task, while super.playerLoggedIn runs at once, so for
        // a while the handler has no player.
        this.schedule(() -> {
            TrackedPlayer player = new TrackedPlayer(this.world, handler.getProfile());
            BlockPos2 spawn = this.world.getTopY(this.world.getSpawnPoint());
            // Adding 0.5 puts the player in the middle of the block column.
            player.setLocationAndAngles(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D, 0.0F, 0.0F);
            player.playerConnection = handler;
            handler.setPlayer(player);
            // The scoreboard is sent before spawnEntity adds the player to the world.
            this.sendScoreboard(handler);
            this.world.spawnEntity(player);
        });
        super.playerLoggedIn(handler);
    }

    /** The scores of the health objectives follow each player's health and absorption. */
    private void updateHealthScores() {
        java.util.Collection objectives = this.scoreboard.getObjectivesByCriterion(Registrable.HEALTH);
        // With no health objective, the player list is not built at all.
        for (Object entry : objectives.isEmpty() ? java.util.List.of() : this.playerList.getPlayers()) {
            TrackedPlayer player = (TrackedPlayer) entry;
            int health = Registrable.HEALTH.compute(java.util.Collections.singletonList(player));
            for (Object objective : objectives) {
                Score score = this.scoreboard.getScore(player.getName(), (ScoreObjective) objective);
                // A score is set only when the health changed.
                if (score.getScorePoints() != health) {
                    score.setScorePoints(health);
                }
            }
        }
    }

    /** A player who joins is told the teams and the objectives shown in the display slots. */
    private void sendScoreboard(ServerPlayHandler handler) {
        for (Object team : this.scoreboard.getTeams()) {
            handler.sendPacket(new S3EPacketTeams((Label2) team, 0));
        }
        java.util.Set sent = new java.util.HashSet();
        // The 19 display slots are checked; the set makes an objective shown in several slots go
        // out only once.
        for (int slot = 0; slot < 19; ++slot) {
            ScoreObjective objective = this.scoreboard.getObjectiveInSlot(slot);
            if (objective != null && sent.add(objective)) {
                for (Object packet : this.scoreboard.buildCreatePackets(objective)) {
                    handler.sendPacket((Packet) packet);
                }
            }
        }
    }

    @Override
    public void playerLoggedOut(ServerPlayHandler handler) {
        this.schedule(() -> {
            // A handler whose player was never set has nothing to remove.
            if (handler.getPlayer() != null) {
                this.world.removeEntity(handler.getPlayer());
            }
        });
        super.playerLoggedOut(handler);
    }

    /** The scheduled tasks and the network, then the world. */
    @Override
    public void tick() {
        // Scheduled logins and logouts run before the world ticks; health scores read the world
        // after its tick.
        super.tick();
        this.world.tick();
        this.updateHealthScores();
        this.world.updateLoadedChunks(this.world.getLoadCenter(), 4);
    }

    /** Milliseconds of a clock that only goes forward. */
    public static long currentTime() {
        // nanoTime is not moved by wall-clock changes; only differences between values mean
        // anything.
        return System.nanoTime() / 1000000L;
    }

    /** Options: --port (default 25565) and --world (the world folder, default "world"). */
    public static void main(String[] args) {
        ServerConfig config = new ServerConfig();
        File world = new File("world");
        // Options come in pairs; a last option with no value after it is ignored.
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) {
                // A port that is not a number throws NumberFormatException before anything starts.
                config.port = Integer.parseInt(args[i + 1]);
            } else if ("--world".equals(args[i])) {
                world = new File(args[i + 1]);
            } else {
                throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        // Creates the folder and any parents; an existing folder is left as it is.
        world.mkdirs();
        GameServer server = new GameServer(config, world);
        server.startListening();
        // SIGTERM and Ctrl-C end the loop: run() then saves the world and logs the stop before the program ends
        // (not a shutdown hook: the logging closes with the hooks).
        for (String signal : new String[] {"TERM", "INT"}) {
            // The handler runs on a thread of its own; running is volatile so the loop sees the
            // change.
            sun.misc.Signal.handle(new sun.misc.Signal(signal), received -> server.initiateShutdown());
        }
        server.run();
    }

    /** Ticks until stopped, then closes every connection and saves the world. */
    @Override
    public void run() {
        long next = currentTime();
        while (this.running) {
            this.tick();
            // A fixed 50 ms schedule gives 20 ticks a second: a short overrun is made up by
            // sleeping less afterwards.
            next += 50L;
            long wait = next - currentTime();
            if (wait > 0L) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    // An interrupt ends the loop and goes on to the same stop and save.
                    break;
                }
            } else if (wait < -2000L) {
                next = currentTime();
            }
        }
        this.stop();
        this.world.close();
        LoggerFacade.logInfo("Server stopped");
    }

    public void initiateShutdown() {
        this.running = false;
    }
}
