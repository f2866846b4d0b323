import java.io.File;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.authlib.properties.PropertyMap;

/**
 * The program's start: fills the static registries, then turns the command line into the start
 * configuration and runs the client with it.
 */
public class Bootstrap {

    /**
     * Gson needs the full generic type to build lists of strings as values; a bare Map class would
     * lose the list element type.
     */
    private static final Type PROPERTY_LISTS = new TypeToken<Map<String, List<String>>>() {}.getType();
    private static boolean initialized;

    /** Fills the static registries that the rest of the program reads; runs once. */
    public static void initialize() {
        if (initialized) {
            return;
        }
        // Set before loading, so a call made again while a class below is still initialising
        // returns at once rather than loading twice.
        initialized = true;
        // Materials and map colours first (blocks name them), then blocks, their items and the other
        // items, the creative tabs (their icons are items), biomes and potion effects.
        load(ShapeOption.class);
        BlockState2.registerBlocks();
        BlockType2.registerItems();
        load(Blocks.class);
        load(Blocks2.class);
        load(CreativeTabs.class);
        registerItemKinds();
        load(CraftingManager.class);
        load(WeightTable.class);
        // Runs after registerItemKinds, since it looks up by name items registered there.
        registerDispenserBehaviours();
        load(Biome.class);
        load(NumericValue.class);
        CommandRegistry.init();
        EntityTypes.registerEntities();
    }

    /** Registers the items of their own kind (tools: pickaxes, shovels, axes, hoe) under the next free ids, after the plain items. */
    private static void registerItemKinds() {
        // The next free id is one past the highest already registered, or 0 when the registry is
        // empty.
        int id = 0;
        for (Object item : BlockType2.REGISTRY) {
            id = Math.max(id, BlockType2.getIdFromItem((BlockType2) item) + 1);
        }
        // Each item takes the next id in turn, so moving or inserting a line shifts the ids of
        // every item after it.
        BlockType2.register(id++, "wooden_pickaxe", new TypeRuleChecker(RuleContext.BASIC));
        BlockType2.register(id++, "stone_pickaxe", new TypeRuleChecker(RuleContext.STONE));
        BlockType2.register(id++, "iron_pickaxe", new TypeRuleChecker(RuleContext.IRON));
        BlockType2.register(id++, "wooden_shovel", new ValidMaterialRule(RuleContext.BASIC));
        BlockType2.register(id++, "stone_shovel", new ValidMaterialRule(RuleContext.STONE));
        BlockType2.register(id++, "iron_shovel", new ValidMaterialRule(RuleContext.IRON));
        BlockType2.register(id++, "wooden_axe", new BlastResistantBlock(RuleContext.BASIC));
        BlockType2.register(id++, "stone_axe", new BlastResistantBlock(RuleContext.STONE));
        BlockType2.register(id++, "wooden_hoe", new SmeltEvent(RuleContext.BASIC));
        BlockType2.register(id++, "wheat_seeds", new ItemPlacementRule(Blocks.CROPS, Blocks.farmland));
        BlockType2.register(id++, "mushroom_stew", new IntTransform(6));
        BlockType2.register(id++, "egg", new BlockType2().setMaxStackSize(16));
        BlockType2.register(id++, "snowball", new BlockType2().setMaxStackSize(16));
        BlockType2.register(id++, "experience_bottle", new BlockType2());
        BlockType2.register(id++, "fire_charge", new BlockType2());
        BlockType2.register(id++, "spawn_egg", new SpawnEggItem());
        BlockType2.register(id++, "milk_bucket", new SlotStackTransfer());
        BlockType2.register(id++, "arrow", new BlockType2());
        BlockType2.register(id++, "flint_and_steel", new BlockType2().setMaxStackSize(1).setMaxDamage(50));
        BlockType2.register(id++, "leather_helmet", new ArmorItem(0));
        BlockType2.register(id++, "leather_chestplate", new ArmorItem(1));
        BlockType2.register(id++, "leather_leggings", new ArmorItem(2));
        BlockType2.register(id++, "leather_boots", new ArmorItem(3));
        BlockType2.register(id++, "boat", new PlacementItem());
        BlockType2.register(id++, "glass_bottle", new GlassBottleItem());
        BlockType2.register(id++, "painting", new MoveHandler(StepWalker.class));
        BlockType2.register(id++, "item_frame", new MoveHandler(StopWalker.class));
        BlockType2.register(id++, "carrot_on_a_stick", new RoamingTask());
    }

    /** What a dispenser does with each item kind that is not simply ejected. */
    private static void registerDispenserBehaviours() {
        EntityUtil.bus.register(BlockType2.getByName("thrown_item"), new ThrownItemEmitter());
        EntityUtil.bus.register(BlockType2.getByName("arrow"), new ObjectFactory());
        EntityUtil.bus.register(BlockType2.getByName("egg"), new BurstProjectileBehavior());
        EntityUtil.bus.register(BlockType2.getByName("snowball"), new PathProjectileBehavior());
        EntityUtil.bus.register(BlockType2.getByName("experience_bottle"), new ExperienceProjectileBehavior());
        EntityUtil.bus.register(Blocks2.bucket, new DispenserHandler());
        EntityUtil.bus.register(Blocks2.waterBucket, new ItemUseHandler());
        EntityUtil.bus.register(Blocks2.lavaBucket, new ItemUseHandler());
        EntityUtil.bus.register(BlockType2.fromBlock(Blocks.fire), new DispenseSoundEmitter());
        EntityUtil.bus.register(BlockType2.getByName("fire_charge"), new FireballEmitter());
        EntityUtil.bus.register(BlockType2.getByName("spawn_egg"), new ItemUseEmitter());
        EntityUtil.bus.register(Blocks2.DYE, new ContainerOpenHandler());
        EntityUtil.bus.register(BlockType2.getByName("flint_and_steel"), new PlaceEventHandler());
        // Each armour piece gets its own handler instance.
        for (String armour : new String[] {"leather_helmet", "leather_chestplate", "leather_leggings", "leather_boots"}) {
            EntityUtil.bus.register(BlockType2.getByName(armour), new TargetedMoveHandler());
        }
        EntityUtil.bus.register(BlockType2.getByName("boat"), new PlacementEmitter());
        EntityUtil.bus.register(BlockType2.getByName("potion"), new ItemDispenseTransformer());
    }

    /** Runs the static initialiser of the class, which fills its table. */
    private static void load(Class<?> type) {
        try {
            // Initialising through forName runs the static initialiser; naming the class literal
            // alone does not.
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            // Unchecked, so a failed load stops start-up rather than leaving half-filled
            // registries.
            throw new IllegalStateException(e);
        }
    }

    /** Parses the command line, creates the client and runs it. */
    public static void launch(String[] args) {
        new GameClient(parseConfig(args)).run();
    }

    /**
     * Turns options of the form {@code --name value} (or a bare {@code --name} for a switch) into the
     * start configuration; options that are not given keep their defaults.
     */
    static GameConfig2 parseConfig(String[] args) {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i < args.length; ++i) {
            // Every argument not taken as a value must start with "--"; one stray word fails the
            // whole start.
            if (!args[i].startsWith("--")) {
                throw new IllegalArgumentException("Not an option: " + args[i]);
            }
            String name = args[i].substring(2);
            // The next argument is a value unless it starts with "--" itself: "--demo --width 800"
            // gives demo "true" and width "800".
            boolean hasValue = i + 1 < args.length && !args[i + 1].startsWith("--");
            // A repeated option keeps its last value.
            options.put(name, hasValue ? args[++i] : "true");
        }
        String username = options.getOrDefault("username", "Player");
        // The uuid falls back to the username when none is given.
        UserAccount account = new UserAccount(username, options.getOrDefault("uuid", username),
                options.getOrDefault("accessToken", "-"), options.getOrDefault("userType", "legacy"));
        Proxy proxy = Proxy.NO_PROXY;
        if (options.containsKey("proxyHost")) {
            // The proxy is used only when proxyHost is given; the port defaults to 8080, and a
            // non-numeric port throws NumberFormatException.
            int port = Integer.parseInt(options.getOrDefault("proxyPort", "8080"));
            proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(options.get("proxyHost"), port));
        }
        AuthConfig auth = new AuthConfig(account, parseProperties(options.get("userProperties")),
                parseProperties(options.get("profileProperties")), proxy);
        // Width and height must be integers or start-up throws; fullscreen and demo count by
        // presence alone, so "--fullscreen false" still turns fullscreen on.
        DisplaySettings display = new DisplaySettings(Integer.parseInt(options.getOrDefault("width", "854")),
                Integer.parseInt(options.getOrDefault("height", "480")), options.containsKey("fullscreen"),
                options.containsKey("demo"));
        File gameDir = new File(options.getOrDefault("gameDir", "."));
        // Unless given, the resource pack and asset folders sit inside the game folder: "--gameDir
        // game" gives "game/resourcepacks".
        GameDirectories directories = new GameDirectories(gameDir,
                new File(options.getOrDefault("resourcePackDir", new File(gameDir, "resourcepacks").getPath())),
                new File(options.getOrDefault("assetsDir", new File(gameDir, "assets").getPath())),
                options.get("assetIndex"));
        // A bare "--server" is on, with the value "true"; without the option the value is null.
        ServerSettings server = new ServerSettings(options.containsKey("server"), options.get("server"));
        VersionInfo version = new VersionInfo(options.getOrDefault("version", "Block World"),
                Integer.parseInt(options.getOrDefault("protocol", "1")));
        return new GameConfig2(auth, display, directories, server, version);
    }

    /** Reads a JSON object of names to lists of values, such as {"name":["value"]}, into a property map. */
    private static PropertyMap parseProperties(String json) {
        PropertyMap map = new PropertyMap();
        if (json != null) {
            // Malformed JSON makes Gson throw, which stops start-up.
            Map<String, List<String>> lists = new Gson().fromJson(json, PROPERTY_LISTS);
            lists.forEach(map::putAll);
        }
        return map;
    }
}
