import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;
import org.lwjgl.opengl.DisplayMode;

/**
 * The main client object: opens the window that the start configuration asks for, shows the loading
 * screen while it starts, then runs the game loop at the timer's 20 ticks a second until the window is
 * closed. Its callers also call it Game, GameHost, Client and GameInstance.
 */
public class GameClient implements Host {

    /** The running client. */
    public static GameClient instance;

    public final GameConfig2 config;
    /** Cleared to stop the loop; the timer thread sleeps for as long as it is set. */
    public volatile boolean running = true;
    public int displayWidth;
    public int displayHeight;
    public final GameOptions options = new GameOptions();
    /** The options under the name the cloud list reads its render distance by. */
    public final GameOptions viewSettings = this.options;
    public TextRenderer fontRenderer;
    /** The open screen; null while the game has the input. */
    public GuiScreen currentScreen;
    public final IngameGui ingameGui = new IngameGui(this);
    /** The statistics the Statistics screen shows and the play time counts in: the local player's own once it joins a world. */
    public StatValues stats = new StatValues();
    private final GameTimer timer = new GameTimer(20.0F);
    private Phase phase = Phase.LOADING;
    private long tickCount;
    private ResourceManager resourceManager;
    private TextureManager textureManager;
    private Textures textures;
    private ModelManager modelManager;
    private ItemModelRenderer blockRenderer;
    private World3 worldRenderer;
    private RenderManager renderManager;
    private LoadingScreen loadingScreen;
    private ProfileCache profileCache;
    private SoundSystem2 soundManager;
    private EntryManager musicTicker;
    private WorldSoundListener soundListener;
    /** The session on the server of --server, if logged in. */
    public ClientPlayHandler playHandler;
    /** The local world, open from "Ready" until the client shuts down. */
    private TickingTask world;
    /** The local player and its controller, once joined to a world. */
    public PathContext player;
    public GuardedTracker playerController;
    /** The particles of the local world (its listener for spawned particles and events). */
    private Tasks particleManager;

    public GameClient(GameConfig2 config) {
        this.config = config;
        this.displayWidth = config.displayConfig.width;
        this.displayHeight = config.displayConfig.height;
        instance = this;
    }

    public static GameClient getInstance() {
        return instance;
    }

    /** Refreshes the game's resources: every reload listener (translations, sounds, models, atlas) reads the packs again. */
    public static void refresh() {
        instance.resourceManager.reload();
    }

    /** Whether blocks are drawn with smooth lighting (the option; off while no client runs). */
    public static boolean isAmbientOcclusionEnabled() {
        return instance != null && instance.options.ambientOcclusion;
    }

    /** Milliseconds of LWJGL's timer. */
    public static long getSystemTime() {
        // Multiplying before dividing keeps sub-second precision: 2,500,000 ticks at a resolution
        // of 1,000,000 per second gives 2500 ms.
        return Sys.getTime() * 1000L / Sys.getTimerResolution();
    }

    /**
     * Starts the client and runs the loop until the window is closed, then ends the program. A failure
     * is written as a crash report into the game directory and ends the program with status 1.
     */
    public void run() {
        int status = 0;
        try {
            startGame();
            // The loop ends only when the window asks to close or a throwable escapes a frame.
            while (this.running) {
                runFrame();
            }
        } catch (Throwable t) {
            status = 1;
            ErrorDetails report = new ErrorDetails("Unexpected error", t);
            ErrorDetails.Section client = report.addSection("Client");
            client.addDetail("Phase", this.phase);
            client.addDetail("Ticks", this.tickCount);
            client.addDetail("OpenGL", new CallableAdapter());
            if (this.world != null) {
                report.addSection("Affected level").addDetail("Player class", new CanonicalNameCallable(this.world));
            }
            try {
                // A failure to write the report is only logged; the shutdown below still runs.
                LoggerFacade.logError("Crash report saved to " + report.saveToGameDirectory(this.config.directories.gameDirectory), t);
            } catch (IOException e) {
                LoggerFacade.logError("Could not save the crash report", e);
            }
        }
        // This runs after a crash as well, so the world is still saved and the display released.
        shutdown(status);
    }

    private void startGame() throws LWJGLException {
        LoggerFacade.installSecurityHandler();
        // As a daemon thread, the timer sleeper never keeps the JVM running on its own.
        Thread timerThread = new GameClient$1(this, "Timer sleeper");
        timerThread.setDaemon(true);
        timerThread.start();
        // Fullscreen takes the desktop's mode, and the configured width and height are replaced by
        // that mode's size.
        if (this.config.displayConfig.fullscreen) {
            Display.setDisplayModeAndFullscreen(Display.getDesktopDisplayMode());
            this.displayWidth = Display.getDisplayMode().getWidth();
            this.displayHeight = Display.getDisplayMode().getHeight();
        } else {
            Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
        }
        Display.setTitle(this.config.versionInfo.versionName);
        // The window is created only after its mode and title are set, and the GL calls below need
        // the context it makes.
        Display.create();
        GlStateManager.enableTexture2D();
        this.resourceManager = new ResourceManager(this.config.directories);
        this.resourceManager.accept(Translator.getInstance()::load);
        this.textureManager = new TextureManager(this.resourceManager);
        this.renderManager = new RenderManager(this.textureManager);
        // This must come after the texture manager is made, because its reload listener uploads
        // the atlas through it.
        this.loadModels();
        this.fontRenderer = new TextRenderer();
        this.options.load(new File(this.config.directories.gameDirectory, "options.txt"));
        this.loadingScreen = new LoadingScreen(this);
        this.loadingScreen.setMessage("Starting");
        this.loadingScreen.setSubtitle("Reading the user cache");
        this.profileCache = new ProfileCache(new File(this.config.directories.gameDirectory, "usercache.json"));
        // A missing or unreadable user cache is only logged, and startup goes on.
        try {
            this.profileCache.load();
        } catch (IOException e) {
            LoggerFacade.logWarn("Could not read the user cache", e);
        }
        // The sound manager is built from the options, so it comes after they are loaded.
        this.soundManager = new SoundSystem2(this.options);
        this.resourceManager.accept(this.soundManager::load);
        this.musicTicker = new EntryManager(this);
        this.loadingScreen.setSubtitle("Ready");
        // The phase becomes RUNNING before the world loads or the server connects, so a crash
        // during either is reported as RUNNING.
        this.phase = Phase.RUNNING;
        // With a server, no local world is opened, and the world stays null.
        if (this.config.serverConfig.enabled) {
            connectToServer(this.config.serverConfig.serverAddress);
        } else {
            openWorld();
        }
    }

    /** Chunks kept loaded around the player or spawn, in each direction. */
    private static final int WORLD_RADIUS = 4;

    /**
     * Opens the local world in {@code <gameDir>/saves/world} (on first start a world of the default terrain with a
     * random seed) and loads the chunks around its spawn, with progress on the loading screen.
     */
    private void openWorld() {
        this.loadingScreen.setMessage("Loading the world");
        SaveHandler saves = new SaveHandler(new File(this.config.directories.gameDirectory, "saves"), "world");
        this.world = TickingTask.open(saves);
        this.particleManager = new Tasks(this.world, this.textureManager);
        this.world.addWorldAccess(this.particleManager);
        this.soundListener = new WorldSoundListener(this.soundManager);
        this.world.addWorldAccess(this.soundListener);
        this.loadingScreen.setSubtitle("Preparing the spawn area");
        BlockPos2 spawn = this.world.getSpawnPoint();
        // With a radius of 4, this covers a 9 by 9 square of 81 chunks centred on the spawn chunk.
        int side = WORLD_RADIUS * 2 + 1;
        for (int i = 0; i < side * side; ++i) {
            // Index i walks the square row by row. i % side is the x offset and i / side the z
            // offset, each shifted to run from -4 to 4. A shift by 4 floors, so block -20 falls in
            // chunk -2.
            this.world.getChunk((spawn.getX() >> 4) + i % side - WORLD_RADIUS, (spawn.getZ() >> 4) + i / side - WORLD_RADIUS);
            // The progress runs from 1% at i = 0 to 100% at i = 80.
            this.loadingScreen.renderProgress((i + 1) * 100 / (side * side));
        }
        LoggerFacade.logInfo("Opened the world in " + saves.getWorldDirectory() + " (seed " + this.world.getSeed()
                + ", spawn " + spawn.getX() + "," + spawn.getY() + "," + spawn.getZ() + ")");
        // The player joins only after the spawn area is loaded.
        joinWorld(this.world);
    }

    /** Ticks the local world, keeps the chunks around the player (or spawn) loaded, and saves changed chunks every 900 ticks. */
    private void tickWorld() {
        if (this.world != null) {
            this.world.tick();
            // openWorld sets the particle manager and the sound listener together with the world,
            // so neither is null here.
            this.particleManager.updateEffects();
            this.soundListener.follow(this.player, this.world.getSpawnPoint());
            this.world.updateLoadedChunks(this.world.getLoadCenter(), WORLD_RADIUS);
            // tickCount has already been raised for this tick, so the first save comes at tick
            // 900, 45 seconds at 20 ticks a second.
            if (this.tickCount % 900L == 0L) {
                this.world.saveAllChunks(false);
            }
        }
    }

    /** The particle manager of the local world (null before it is opened); the world renderer draws it each frame. */
    public Tasks getEffectRenderer() {
        return this.particleManager;
    }

    /** The local world, or null before it is opened (and with --server). */
    public TickingTask getWorld() {
        return this.world;
    }

    /** Saves the local world (chunks, level data, its players' data) and closes it. */
    private void closeWorld() {
        if (this.world != null) {
            try {
                this.world.close();
                LoggerFacade.logInfo("Saved the world");
            } catch (RuntimeException e) {
                LoggerFacade.logError("Could not save the world", e);
            }
            this.world = null;
        }
        if (this.worldRenderer != null) {
            this.worldRenderer.close();
            this.worldRenderer = null;
        }
    }

    /** The entity the camera follows: the world's first player, or null while there is none. */
    public Entity3 getViewEntity() {
        if (this.world != null) {
            // Entities are checked in list order, and the first Player2 found is used.
            for (Entity3 entity : this.world.loadedEntityList) {
                if (entity instanceof Player2) {
                    return entity;
                }
            }
        }
        return null;
    }

    /**
     * Sets up the camera at the eyes of the world's first player (turned as it looks), or of a viewer standing at
     * the spawn looking down a little while there is none, and draws the world.
     */
    private void renderWorld() {
        if (this.world == null) {
            return;
        }
        if (this.worldRenderer == null) {
            this.worldRenderer = new World3(this.world, WORLD_RADIUS);
            this.worldRenderer.renderManager = this.renderManager;
        }
        BlockPos2 spawn = this.world.getSpawnPoint();
        // When there is no player, the viewer stands at the centre of the spawn block with its
        // eyes 1.62 above it.
        double x = spawn.getX() + 0.5D, y = spawn.getY() + 1.62D, z = spawn.getZ() + 0.5D;
        float pitch = 25.0F, yaw = 0.0F;
        Entity3 viewer = getViewEntity();
        if (viewer != null) {
            x = viewer.posX;
            y = viewer.posY + viewer.getEyeHeight();
            z = viewer.posZ;
            pitch = viewer.rotationPitch;
            yaw = viewer.yaw;
        }
        GlStateManager.matrixMode(GL11.GL_PROJECTION);
        GlStateManager.loadIdentity();
        // The far plane is the loaded radius in blocks times two, 128 for a radius of 4.
        GLU.gluPerspective(70.0F, (float) this.displayWidth / this.displayHeight, 0.05F, WORLD_RADIUS * 32.0F);
        GlStateManager.matrixMode(GL11.GL_MODELVIEW);
        GlStateManager.loadIdentity();
        GlStateManager.rotate(pitch, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(yaw + 180.0F, 0.0F, 1.0F, 0.0F);
        this.renderManager.setView(x, y, z, yaw, pitch);
        this.worldRenderer.render(x, y, z, this.textureManager);
        // Depth testing is switched on only around the particles and off again afterwards, so
        // later GUI drawing is not depth-tested.
        if (viewer != null && this.particleManager != null) {
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            this.particleManager.renderParticles(viewer, 1.0F);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
        }
    }

    /** Pings the server's status (logged), then logs in to it on a new connection. */
    private void connectToServer(String address) {
        // The last colon divides host from port. Without a colon, the whole string is the host and
        // the port is 25565.
        int colon = address.lastIndexOf(':');
        String host = colon < 0 ? address : address.substring(0, colon);
        int port = colon < 0 ? 25565 : Integer.parseInt(address.substring(colon + 1));
        int protocol = this.config.versionInfo.protocolVersion;
        try {
            // The ping and the login each wait up to 10 seconds. A failure or timeout is only
            // logged, which leaves no session, and with --server no local world either.
            ServerPinger.ping(host, port, protocol).getResult().get(10, TimeUnit.SECONDS);
            this.playHandler = (ClientPlayHandler) ClientLoginHandler.login(host, port, protocol,
                    this.config.authConfig.account.username).getResult().get(10, TimeUnit.SECONDS);
            this.playHandler.setChatGui(this.ingameGui.getChatGui());
        } catch (Exception e) {
            LoggerFacade.logWarn("Could not connect to " + address, e);
        }
    }

    private void runFrame() {
        // Pending tasks run before the ticks, so what they change is seen by this frame's ticks.
        TaskRunner.runPending();
        runTicks();
        handleInput();
        renderGui();
        Display.processMessages();
        // A close request lets this frame finish; the loop ends on the next check.
        if (Display.isCloseRequested()) {
            this.running = false;
        }
        // This caps the frame rate at 60.
        Display.sync(60);
    }

    /** Advances the timer and runs the game ticks that are due; returns how many ran. */
    int runTicks() {
        this.timer.updateTimer();
        // At 20 ticks a second and 60 frames, most frames run zero ticks and some run one. A slow
        // frame runs several to catch up.
        for (int i = 0; i < this.timer.ticks; ++i) {
            runTick();
        }
        return this.timer.ticks;
    }

    private void runTick() {
        ++this.tickCount;
        // Play time is counted from the first tick. Before a world is joined it goes into the
        // StatValues made here, which joinWorld then replaces.
        this.stats.increase(CommandRegistry.playTime, 1);
        // The music ticker is made just after the sound manager, so it is set whenever the sound
        // manager is.
        if (this.soundManager != null) {
            this.musicTicker.tick();
            this.soundManager.tick();
        }
        if (this.playHandler != null) {
            this.playHandler.getConnection().tick();
        }
        // The player acts before the GUI tick, so it still holds the hotbar slot chosen in the
        // previous tick.
        if (this.player != null) {
            tickPlayer();
        }
        tickGui();
        tickWorld();
        if (this.textures != null) {
            this.textures.updateAnimations();
        }
    }

    /**
     * Creates the local player from the start configuration's user name and id (else one made from the
     * name, as the server's offline login does), with the abilities of the level's game mode, and stands it on the
     * top block at the world's spawn point, with its controller.
     */
    public PathContext joinWorld(World2 world) {
        UserAccount account = this.config.authConfig.account;
        java.util.UUID id;
        try {
            // A malformed or null id throws a RuntimeException, which leads to the name-based id.
            // A given name always yields the same id.
            id = java.util.UUID.fromString(account.playerId);
        } catch (RuntimeException e) {
            id = java.util.UUID.nameUUIDFromBytes(account.username.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        this.player = new PathContext(world, new com.mojang.authlib.GameProfile(id, account.username));
        // From here on, play time is counted in the player's own statistics.
        this.stats = this.player.stats;
        world.getInfo().getMode().configure(this.player.abilities);
        BlockPos2 spawn = world.getTopY(world.getSpawnPoint());
        // The offsets of 0.5 put the player at the centre of the block.
        this.player.setLocationAndAngles(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, 0.0F, 0.0F);
        world.spawnEntity(this.player);
        // In a local world the play handler is null.
        this.playerController = new GuardedTracker(this, this.playHandler);
        return this.player;
    }

    /**
     * The player's part of a tick (with no screen open): the movement keys move it, the attack key
     * breaks the block looked at (or hits the entity), the use key uses the entity, the block or the held item;
     * then natural spawning runs around it.
     */
    void tickPlayer() {
        World2 world = this.player.world;
        // With a screen open, the movement axes are 0 and there is no target, so any block
        // breaking is reset.
        boolean playing = this.currentScreen == null;
        GameOptions o = this.options;
        this.player.inventory.currentItem = this.ingameGui.selectedSlot;
        this.player.updateInput(playing ? axis(o.keyForward, o.keyBack) : 0, playing ? axis(o.keyLeft, o.keyRight) : 0,
                playing && o.keyJump.isFlagged(), playing && o.keySneak.isFlagged());
        HitResult target = playing ? this.getMouseOver() : null;
        // Hitting an entity consumes the press, so each click hits once. Breaking a block only
        // needs the key held, so it goes on across ticks.
        if (target != null && target.type == RegionType.ENTITY && o.keyAttack.consumeToken()) {
            this.playerController.attackEntity(this.player, target.entityHit);
        } else if (target != null && target.type == RegionType.BLOCK && o.keyAttack.isFlagged()) {
            this.playerController.canReach(target.getBlockPos(), target.sideHit);
        } else {
            this.playerController.resetBlockRemoving();
        }
        if (playing && o.keyUse.consumeToken()) {
            ItemStack held = this.player.inventory.getCurrentItem();
            boolean usedEntity = target != null && target.type == RegionType.ENTITY
                    && this.playerController.interactWithEntity(this.player, target.entityHit);
            // The held item is used only when neither the entity use nor the block call returned
            // true.
            if (!usedEntity && (target == null || target.type != RegionType.BLOCK || !this.playerController.isPathClear(
                    this.player, world, held, target.getBlockPos(), target.sideHit, target.hitVec))) {
                this.playerController.canPlaceAt(this.player, world, held);
            }
        }
        // Spawning runs every tick, even while a screen is open.
        SpawnPlacement.spawnMobs(world, java.util.Collections.singletonList(this.player));
    }

    private static float axis(RegistryEntry2 plus, RegistryEntry2 minus) {
        // The result is 1, -1, or 0 when both keys or neither are held.
        return (plus.isFlagged() ? 1.0F : 0.0F) - (minus.isFlagged() ? 1.0F : 0.0F);
    }

    /** What the player looks at within 5 blocks: the nearest entity on the line that can be hit, else the block hit. */
    HitResult getMouseOver() {
        // Degrees are turned into radians. Yaw 0 and pitch 0 look along +z, and pitch 90 looks
        // straight down.
        float yaw = this.player.yaw * (float) Math.PI / 180.0F;
        float pitch = this.player.rotationPitch * (float) Math.PI / 180.0F;
        Vec3 look = new Vec3(-MathHelper.sin(yaw) * MathHelper.cos(pitch), -MathHelper.sin(pitch),
                MathHelper.cos(yaw) * MathHelper.cos(pitch));
        Vec3 eyes = new Vec3(this.player.posX, this.player.posY + this.player.getEyeHeight(), this.player.posZ);
        Vec3 end = eyes.addVector(look.x * 5.0, look.y * 5.0, look.z * 5.0);
        HitResult hit = this.player.world.rayTraceBlocks(eyes, end, false, false, false);
        // The search for entities stops at the block hit, so an entity behind a block is never
        // chosen.
        double reach = hit == null ? 5.0 : Math.sqrt(hit.hitVec.squareDistanceTo(eyes));
        // Samples are taken every 0.25 blocks outward from the eyes, each with a box 0.2 wide. The
        // first entity met is the nearest along the line.
        for (double d = 0.0; d < reach; d += 0.25) {
            Vec3 point = eyes.addVector(look.x * d, look.y * d, look.z * d);
            for (Entity3 entity : this.player.world.getEntitiesWithinAABB(Entity3.class, new BoundingBox(point.x, point.y,
                    point.z, point.x, point.y, point.z).expand(0.1, 0.1, 0.1))) {
                if (entity != this.player && entity.canBeCollidedWith()) {
                    return new HitResult(entity, point);
                }
            }
        }
        return hit;
    }

    public ResourceManager getResourceManager() {
        return this.resourceManager;
    }

    /** The block sprite atlas and the block models, read from the packs now and on every pack change. */
    private void loadModels() {
        this.textures = new Textures();
        this.modelManager = new ModelManager(this.textures);
        this.resourceManager.accept(this.modelManager);
        this.blockRenderer = new ItemModelRenderer(this.modelManager.getListener());
        this.resourceManager.accept(registry -> this.textureManager.loadTexture(Textures.LOCATION, this.textures));
    }

    public Textures getTextures() {
        return this.textures;
    }

    public ItemModelRenderer getItemRenderer() {
        return this.blockRenderer;
    }

    /** The block renderer under the name the block-drawing entity renderers use. */
    public ItemModelRenderer getItemModelRenderer() {
        return this.getBlockRenderer();
    }

    public ItemModelRenderer getBlockRenderer() {
        return this.blockRenderer;
    }

    public ModelManager getModelManager() {
        return this.modelManager;
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
    }

    public RenderManager getRenderManager() {
        return this.renderManager;
    }

    /** A new entity id, for what the client makes outside the world's entities (a particle). */
    public int getEntityId() {
        return Entity3.issueEntityId();
    }

    /** The music that fits now: the game's once the local world is open, else the menu's. */
    @Override
    public EntryManager$Config getConfig() {
        return this.world != null ? EntryManager$Config.GAME : EntryManager$Config.MENU;
    }

    /** The sound manager. */
    @Override
    public SoundSystem2 getRegistry() {
        return this.soundManager;
    }

    public Phase getPhase() {
        return this.phase;
    }

    public boolean isFixedAspect() {
        return this.options.fixedAspect;
    }

    /** Shows what was drawn since the last call. */
    public void swapBuffers() {
        Display.update();
    }

    private void shutdown(int status) {
        this.running = false;
        if (this.playHandler != null) {
            this.playHandler.getConnection().closeChannel(new LiteralText("Quitting"));
        }
        closeWorld();
        TaskRunner.MAIN.shutdown();
        if (this.soundManager != null) {
            this.soundManager.shutdown();
        }
        new BackgroundRunner("Client shutdown").start();
        // If startup failed before the window was created, there is nothing to destroy.
        if (Display.isCreated()) {
            Display.destroy();
        }
        // The exit ends the JVM even while other threads still run.
        System.exit(status);
    }

    /** Opens the screen (null goes back to the game); the key bindings are let go. */
    public void displayScreen(GuiScreen screen) {
        if (this.currentScreen != null) {
            // The old screen is closed before the new one replaces it.
            this.currentScreen.onClose();
        }
        this.currentScreen = screen;
        // Keys held when the screen changes would otherwise stay pressed.
        RegistryEntry2.resetAll();
        if (screen != null) {
            // The scaler is built before the static sizes are read, and the instance is not kept.
            new TileScaler(this);
            screen.init(this, TileScaler.getSourceWidth(), TileScaler.getSourceHeight());
        }
    }

    /** Hands this frame's keyboard and mouse events to the open screen, else to the key bindings; Escape pauses. */
    private void handleInput() {
        if (this.currentScreen != null) {
            // A screen releases the mouse, and it takes every event this frame.
            if (Mouse.isGrabbed()) {
                Mouse.setGrabbed(false);
            }
            this.currentScreen.handleInput();
            return;
        }
        if (this.player != null) {
            // The mouse is grabbed only once a player exists to turn.
            if (!Mouse.isGrabbed()) {
                Mouse.setGrabbed(true);
            }
            this.player.setAngles(Mouse.getDX(), Mouse.getDY());
        }
        while (Mouse.next()) {
            int button = Mouse.getEventButton();
            if (button >= 0) {
                // Mouse button n becomes id n - 100, so button 0 matches the -100 that key.attack
                // is bound to.
                RegistryEntry2.setFlagById(button - 100, Mouse.getEventButtonState());
                if (Mouse.getEventButtonState()) {
                    RegistryEntry2.retain(button - 100);
                }
            }
            if (Mouse.getEventDWheel() != 0) {
                this.ingameGui.scrollHotbar(Mouse.getEventDWheel());
            }
        }
        while (Keyboard.next()) {
            int key = Keyboard.getEventKey();
            RegistryEntry2.setFlagById(key, Keyboard.getEventKeyState());
            if (Keyboard.getEventKeyState()) {
                RegistryEntry2.retain(key);
                if (key == Keyboard.KEY_ESCAPE) {
                    displayScreen(new PauseScreen());
                    // The rest of the keyboard queue is left for the pause screen to read on the
                    // next frame.
                    return;
                }
            }
        }
    }

    /** The GUI's part of a tick: the open screen, or the key bindings that open screens and pick the hotbar slot. */
    void tickGui() {
        if (this.currentScreen != null) {
            this.currentScreen.tick();
        } else {
            for (int i = 0; i < 9; ++i) {
                // When several hotbar keys are pressed in one tick, the highest slot wins.
                if (this.options.keyHotbar[i].consumeToken()) {
                    this.ingameGui.selectedSlot = i;
                }
            }
            if (this.options.keyChat.consumeToken()) {
                displayScreen(new ChatScreen());
            }
            // The key press is consumed even with no player, so a press before joining does
            // nothing later.
            if (this.options.keyInventory.consumeToken() && this.player != null) {
                this.player.closeScreen();
                if (!this.player.abilities.creativeMode) {
                    this.player.openContainer = new PlayerInventoryContainer2(this.player.inventory, true, this.player);
                } else {
                    // In creative the inventory key shows every item, and the hotbar under it.
                    ChestContainer creative = new ChestContainer(this.player);
                    for (Object item : BlockType2.REGISTRY) {
                        creative.items.add(new ItemStack((BlockType2) item));
                    }
                    creative.scrollTo(0.0F);
                    this.player.openContainer = creative;
                }
                displayScreen(new ContainerScreen(this.player, this.player.openContainer, Localization.translate("container.inventory")));
            }
        }
        this.ingameGui.tick();
    }

    /** Draws the HUD and the open screen in GUI units, then shows the frame. */
    private void renderGui() {
        GlStateManager.viewport(0, 0, this.displayWidth, this.displayHeight);
        GlStateManager.clear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        // The world is drawn first so the HUD and the screen lie on top of it.
        this.renderWorld();
        TileScaler scaler = new TileScaler(this);
        int width = TileScaler.getSourceWidth();
        int height = TileScaler.getSourceHeight();
        GlStateManager.matrixMode(GL11.GL_PROJECTION);
        GlStateManager.loadIdentity();
        // The bottom is the scaled height and the top 0, so y grows downward. The -200 translate
        // below puts the GUI halfway between the near plane at 100 and the far plane at 300.
        GlStateManager.ortho(0.0D, scaler.getScaleX(), scaler.getScaleY(), 0.0D, 100.0D, 300.0D);
        GlStateManager.matrixMode(GL11.GL_MODELVIEW);
        GlStateManager.loadIdentity();
        GlStateManager.translate(0.0F, 0.0F, -200.0F);
        GlStateManager.enableBlend();
        GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        this.ingameGui.render(width, height);
        if (this.currentScreen != null) {
            if (this.currentScreen.width != width || this.currentScreen.height != height) {
                // the GUI scale (or the window) changed: the open screen is laid out again for the new size
                this.currentScreen.init(this, width, height);
            }
            // LWJGL counts y from the bottom, so it is flipped. On an 854 by 480 window at 427 by
            // 240 GUI units, mouse (100, 0) becomes (50, 239).
            int mouseX = Mouse.getX() * width / this.displayWidth;
            int mouseY = height - Mouse.getY() * height / this.displayHeight - 1;
            this.currentScreen.drawScreen(mouseX, mouseY, 0.0F);
        }
        swapBuffers();
    }
}
