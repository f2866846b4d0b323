/**
 * A world's level data, saved as level.dat: seed, spawn, total time and time of day, weather, game
 * mode, map features and hardcore, world type and generator options, difficulty, game rules and
 * the single player's tag. Several getters and setters go under their callers' names: the javadoc
 * of each says which value it is.
 */
public class DataSource {

    private long seed;
    private int spawnX;
    /**
     * Spawn y defaults to 64 for new worlds. The tag constructor replaces it with the stored
     * value.
     */
    private int spawnY = 64;
    private int spawnZ;
    private long totalTime;
    private long worldTime;
    private long lastPlayed;
    private long sizeOnDisk;
    private Collidable playerTag;
    private String levelName = "";
    private int saveVersion = 1;
    private int rainTime;
    private boolean raining;
    private int thunderTime;
    private boolean thundering;
    private ModeType gameType = ModeType.SURVIVAL;
    private boolean mapFeatures = true;
    private boolean hardcore;
    private DimensionType terrainType = DimensionType.CLEAR;
    private String generatorOptions = "";
    private boolean allowCommands;
    private boolean initialized;
    private Dimension difficulty = Dimension.NORMAL;
    private boolean difficultyLocked;
    private Owner2 gameRules = new Owner2();

    /**
     * All fields keep their declared defaults.
     */
    protected DataSource() {
    }

    /** Level data of a new world made with the settings under the name. */
    public DataSource(ModeSettings settings, String name) {
        this.seed = settings.getSeed();
        this.gameType = settings.getMode();
        // Map features come from isLocked and hardcore from isFlipped, the same names this class
        // uses for those values.
        this.mapFeatures = settings.isLocked();
        this.hardcore = settings.isFlipped();
        this.terrainType = settings.getFilter();
        this.generatorOptions = settings.getLabel();
        this.allowCommands = settings.isSealed();
        // Difficulty stays NORMAL, initialized stays false and the spawn stays at (0, 64, 0) until
        // they are set.
        this.levelName = name;
    }

    /** Level data read from its tag (the "Data" compound of level.dat). */
    public DataSource(Collidable tag) {
        this.seed = TagIO.getLong(tag, "RandomSeed");
        DimensionType type = DimensionType.parse(TagIO.getString(tag, "generatorName"));
        // An unknown or absent generator name gives a null from parse, so the world falls back to
        // CLEAR.
        this.terrainType = type == null ? DimensionType.CLEAR : type;
        this.generatorOptions = TagIO.getString(tag, "generatorOptions");
        this.gameType = ModeType.byId(TagIO.getInt(tag, "GameType"));
        // Older saves without the key get structures turned on.
        this.mapFeatures = tag.get("MapFeatures") == null || TagIO.getBoolean(tag, "MapFeatures");
        this.spawnX = TagIO.getInt(tag, "SpawnX");
        this.spawnY = TagIO.getInt(tag, "SpawnY");
        this.spawnZ = TagIO.getInt(tag, "SpawnZ");
        this.totalTime = TagIO.getLong(tag, "Time");
        // Without DayTime, the time of day starts equal to the total time.
        this.worldTime = tag.get("DayTime") == null ? this.totalTime : TagIO.getLong(tag, "DayTime");
        this.lastPlayed = TagIO.getLong(tag, "LastPlayed");
        this.sizeOnDisk = TagIO.getLong(tag, "SizeOnDisk");
        this.levelName = TagIO.getString(tag, "LevelName");
        this.saveVersion = TagIO.getInt(tag, "version");
        this.rainTime = TagIO.getInt(tag, "rainTime");
        this.raining = TagIO.getBoolean(tag, "raining");
        this.thunderTime = TagIO.getInt(tag, "thunderTime");
        this.thundering = TagIO.getBoolean(tag, "thundering");
        this.hardcore = TagIO.getBoolean(tag, "hardcore");
        this.allowCommands = TagIO.getBoolean(tag, "allowCommands");
        // An absent key counts as already set up, so the spawn isn't chosen again.
        this.initialized = tag.get("initialized") == null || TagIO.getBoolean(tag, "initialized");
        // byId wraps any id into 0 to 3, so a bad stored value still gives a difficulty.
        this.difficulty = Dimension.byId(TagIO.getInt(tag, "Difficulty"));
        this.difficultyLocked = TagIO.getBoolean(tag, "DifficultyLocked");
        // The rules are read into the existing rules object, not a new one.
        this.gameRules.read(TagIO.getCompound(tag, "GameRules"));
        // The player tag is kept only if it is a compound. Otherwise it stays null.
        if (tag.get("Player") instanceof Collidable) {
            this.playerTag = (Collidable) tag.get("Player");
        }
    }

    /** The level data as a tag, with the single player's tag as stored. */
    public Collidable getPosition() {
        // Writes the player tag as stored, which may be null.
        return this.resolve(this.getTarget());
    }

    /** The level data as a tag, with the given player tag (none when null). */
    public Collidable resolve(Collidable player) {
        Collidable tag = new Collidable();
        tag.add("RandomSeed", new LongValue(this.getTickCount()));
        tag.add("generatorName", new StringTag(this.getState().getName()));
        tag.add("generatorOptions", new StringTag(this.getGeneratorOptions()));
        tag.add("GameType", new IntProperty(this.getMode().getId()));
        tag.add("MapFeatures", new ByteTag((byte) (this.isLocked() ? 1 : 0)));
        tag.add("SpawnX", new IntProperty(this.getCapacity()));
        tag.add("SpawnY", new IntProperty(this.getLevel()));
        tag.add("SpawnZ", new IntProperty(this.getPriority()));
        tag.add("Time", new LongValue(this.getStartTime()));
        tag.add("DayTime", new LongValue(this.getEndTime()));
        tag.add("SizeOnDisk", new LongValue(this.getDuration()));
        // This is always the current clock, not the lastPlayed value that was read.
        tag.add("LastPlayed", new LongValue(System.currentTimeMillis()));
        tag.add("LevelName", new StringTag(this.getLabel()));
        tag.add("version", new IntProperty(this.getMaxLevel()));
        tag.add("rainTime", new IntProperty(this.getColor()));
        tag.add("raining", new ByteTag((byte) (this.isSelected() ? 1 : 0)));
        tag.add("thunderTime", new IntProperty(this.getCount()));
        tag.add("thundering", new ByteTag((byte) (this.isEnabled() ? 1 : 0)));
        tag.add("hardcore", new ByteTag((byte) (this.isHighlighted() ? 1 : 0)));
        tag.add("allowCommands", new ByteTag((byte) (this.isVisible() ? 1 : 0)));
        tag.add("initialized", new ByteTag((byte) (this.isActive() ? 1 : 0)));
        // Difficulty ids run from 0 to 3, so they fit in a byte.
        tag.add("Difficulty", new ByteTag((byte) this.getStyle().getId()));
        tag.add("DifficultyLocked", new ByteTag((byte) (this.isEmpty() ? 1 : 0)));
        tag.add("GameRules", this.getOwner().write());
        // When no player is given the key is left out, and reading the tag back leaves the player
        // tag null.
        if (player != null) {
            tag.add("Player", player);
        }
        return tag;
    }

    // ---- the names the level data's callers use ----

    public long getSeed() {
        return this.getTickCount();
    }

    /** The world type. */
    public DimensionType getDimensionType() {
        return this.getState();
    }

    /** The generator options. */
    public String getGeneratorOptions() {
        return this.generatorOptions;
    }

    /** Whether structures are generated. */
    public boolean getGeneratorFlag() {
        return this.isLocked();
    }

    /** Hardcore. */
    public boolean isFlipped() {
        return this.isHighlighted();
    }

    /** The world type. */
    public DimensionType getFilter() {
        return this.getState();
    }

    public void setSpawn(BlockPos2 pos) {
        // Same as setLabelStyle: it sets x, y and z together.
        this.setLabelStyle(pos);
    }

    public void setPlayerTag(Collidable tag) {
        this.playerTag = tag;
    }

    // ---- getters ----

    /** The seed. */
    public long getTickCount() {
        return this.seed;
    }

    /** The total time in ticks. */
    public long getStartTime() {
        return this.totalTime;
    }

    /** The time of day in ticks (24000 a day). */
    public long getEndTime() {
        return this.worldTime;
    }

    /** The size of the save on disk. */
    public long getDuration() {
        return this.sizeOnDisk;
    }

    /** When the world was last saved, in milliseconds. */
    public long getLastUpdate() {
        return this.lastPlayed;
    }

    /** The game mode. */
    public ModeType getMode() {
        return this.gameType;
    }

    /** The spawn's x. */
    public int getCapacity() {
        return this.spawnX;
    }

    /** The spawn's y. */
    public int getLevel() {
        return this.spawnY;
    }

    /** The spawn's z. */
    public int getPriority() {
        return this.spawnZ;
    }

    /** The save format version. */
    public int getMaxLevel() {
        return this.saveVersion;
    }

    /** Ticks until the thunder changes. */
    public int getCount() {
        return this.thunderTime;
    }

    /** Ticks until the rain changes. */
    public int getColor() {
        return this.rainTime;
    }

    /** Thundering. */
    public boolean isEnabled() {
        return this.thundering;
    }

    /** Whether structures are generated. */
    public boolean isLocked() {
        return this.mapFeatures;
    }

    /** Whether commands are allowed. */
    public boolean isVisible() {
        return this.allowCommands;
    }

    /** Hardcore. */
    public boolean isHighlighted() {
        return this.hardcore;
    }

    /** Raining. */
    public boolean isSelected() {
        return this.raining;
    }

    /** Whether the difficulty is locked. */
    public boolean isEmpty() {
        return this.difficultyLocked;
    }

    /** Whether the world was set up (spawn chosen). */
    public boolean isActive() {
        return this.initialized;
    }

    /** The game rules. */
    public Owner2 getOwner() {
        return this.gameRules;
    }

    /** The single player's tag, or null. */
    public Collidable getTarget() {
        return this.playerTag;
    }

    /** The world's name. */
    public String getLabel() {
        return this.levelName;
    }

    /** The world type. */
    public DimensionType getState() {
        return this.terrainType;
    }

    /** The difficulty. */
    public Dimension getStyle() {
        return this.difficulty;
    }

    // ---- setters ----

    public void setStartTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setEndTime(long worldTime) {
        this.worldTime = worldTime;
    }

    /** The spawn's x. */
    public void setSlotCount(int x) {
        this.spawnX = x;
    }

    /** The spawn's z. */
    public void setPriority(int z) {
        this.spawnZ = z;
    }

    /** The save format version. */
    public void setWeight(int version) {
        this.saveVersion = version;
    }

    /** Ticks until the rain changes. */
    public void setIndex(int rainTime) {
        this.rainTime = rainTime;
    }

    /** The spawn's y. */
    public void setLevel(int y) {
        this.spawnY = y;
    }

    /** Ticks until the thunder changes. */
    public void setCount(int thunderTime) {
        this.thunderTime = thunderTime;
    }

    public void setState(DimensionType type) {
        this.terrainType = type;
    }

    public void setStyle(Dimension difficulty) {
        this.difficulty = difficulty;
    }

    /** Thundering. */
    public void setFocused(boolean thundering) {
        this.thundering = thundering;
    }

    /** Raining. */
    public void setSelected(boolean raining) {
        this.raining = raining;
    }

    public void setLabel(String name) {
        this.levelName = name;
    }

    /** Whether commands are allowed. */
    public void setVisible(boolean allowCommands) {
        this.allowCommands = allowCommands;
    }

    /** The spawn. */
    public void setLabelStyle(BlockPos2 pos) {
        this.spawnX = pos.getX();
        this.spawnY = pos.getY();
        this.spawnZ = pos.getZ();
    }

    /** Whether the world was set up. */
    public void setActive(boolean initialized) {
        this.initialized = initialized;
    }

    /** Whether the difficulty is locked. */
    public void setEmpty(boolean locked) {
        this.difficultyLocked = locked;
    }
}
