import java.io.File;
import java.util.Random;

/**
 * The game's server: the network end of {@link Server}, its world with a player for each client in
 * play, and the loop that ticks both 20 times a second. Started on its own by {@link #main} (no
 * window), it listens on a port and keeps its files in the world folder.
 */
public class GameServer extends Server implements Runnable {
    private final World2 world = new World2(new Random().nextLong(), false);
    private volatile boolean running = true;

    public GameServer(ServerConfig config, File worldDirectory) {
        super(config, worldDirectory);
    }

    public World2 getWorld() {
        return this.world;
    }

    /** The client's player enters the world on top of the blocks at the origin. */
    @Override
    public void playerLoggedIn(ServerPlayHandler handler) {
        this.schedule(() -> {
            TrackedPlayer player = new TrackedPlayer(this.world, handler.getProfile());
            BlockPos2 spawn = this.world.getTopY(new BlockPos2(0, 0, 0));
            player.setLocationAndAngles(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D, 0.0F, 0.0F);
            player.playerConnection = handler;
            handler.setPlayer(player);
            this.world.spawnEntity(player);
        });
        super.playerLoggedIn(handler);
    }

    @Override
    public void playerLoggedOut(ServerPlayHandler handler) {
        this.schedule(() -> {
            if (handler.getPlayer() != null) {
                this.world.removeEntity(handler.getPlayer());
            }
        });
        super.playerLoggedOut(handler);
    }

    /** The scheduled tasks and the network, then the world. */
    @Override
    public void tick() {
        super.tick();
        this.world.tick();
    }

    /** Milliseconds of a clock that only goes forward. */
    public static long currentTime() {
        return System.nanoTime() / 1000000L;
    }

    /** Options: --port (default 25565) and --world (the world folder, default "world"). */
    public static void main(String[] args) {
        ServerConfig config = new ServerConfig();
        File world = new File("world");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) {
                config.port = Integer.parseInt(args[i + 1]);
            } else if ("--world".equals(args[i])) {
                world = new File(args[i + 1]);
            } else {
                throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        world.mkdirs();
        GameServer server = new GameServer(config, world);
        server.startListening();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.initiateShutdown();
            server.stop();
        }, "Server shutdown"));
        server.run();
    }

    /** Ticks until stopped, then closes every connection. */
    @Override
    public void run() {
        long next = currentTime();
        while (this.running) {
            this.tick();
            next += 50L;
            long wait = next - currentTime();
            if (wait > 0L) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    break;
                }
            } else if (wait < -2000L) {
                next = currentTime();
            }
        }
        this.stop();
        LoggerFacade.logInfo("Server stopped");
    }

    public void initiateShutdown() {
        this.running = false;
    }
}
