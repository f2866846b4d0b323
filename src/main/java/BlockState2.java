import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * A block type: its material and map colour, hardness, blast resistance, light, bounds, sound and
 * creative tab, its states, and the hooks that the world calls on it (placing, ticks, neighbour
 * changes, drops, collisions). Every block is registered under an id and a name; every state under
 * a state id ({@code block id << 4 | metadata}).
 *
 * <p>Subclasses spell several hooks in more than one way. Each spelling calls the next one of its
 * group, so a subclass that overrides any of them is reached from the first, which the world calls.
 */
public class BlockState2 {

    /** Every block by name and id. */
    public static final IndexedBiMap REGISTRY = new IndexedBiMap();

    /** Every state by state id; also gives a block's name. */
    public static final StateRegistry registry = new StateRegistry();

    /** Names blocks for state strings and models. */
    public static final NameMapper nameMapper = block -> REGISTRY.getKeyOf(block);

    /** Every state of every registered block, in registration order. */
    public static final List<DataContainer> allStates = new ArrayList<>();

    /**
     * shape below holds this same object; both names read one material.
     */
    public final ShapeOption shapeOption;
    /** The material again, under the name the liquids read. */
    public final ShapeOption shape;
    public final ConfigSource mapColor;
    public SoundType soundType = SoundType.STONE;
    /** The block's cell in the 16 by 16 grid of the particle texture, used where it has no sprite. */
    public int texture;
    /** The block's state layout; null until the first call of {@link #getStateContainer()}. */
    public TypeOption typeOption;
    protected float hardness;
    protected float resistance;
    protected int lightValue;
    protected int lightOpacity;
    protected boolean tickRandomly;
    /** Whether the block keeps a tile entity. */
    protected boolean isContainer;
    /** Whether no player can break the block. */
    protected boolean indestructible;
    protected float slipperiness = 0.6F;
    protected double minX;
    protected double minY;
    protected double minZ;
    protected double maxX = 1.0;
    protected double maxY = 1.0;
    protected double maxZ = 1.0;
    private CreativeTabs creativeTab;
    private String translationKey;
    private DataContainer defaultState;
    private int metadata;

    public BlockState2(ShapeOption shape) {
        // The map colour defaults to the material's own, from getSettings.
        this(shape, shape.getSettings());
    }

    public BlockState2(ShapeOption shape, ConfigSource mapColor) {
        this.shapeOption = shape;
        this.shape = shape;
        this.mapColor = mapColor;
        // This also raises blast resistance to at least five times the material's hardness.
        this.setHardness(shape.getHardness());
        // Light stops at blocks whose material is solid and not see-through (air, glass, plants pass it).
        this.lightOpacity = shape.isFullCube() && !shape.isTranslucent() ? 255 : 0;
    }

    /** A block of the given material whose default map colour is the material's. */
    public BlockState2(ShapeOption shape, boolean tickRandomly) {
        this(shape);
        this.tickRandomly = tickRandomly;
    }

    public BlockState2(ShapeOption shape, boolean tickRandomly, ConfigSource mapColor) {
        this(shape, mapColor);
        this.tickRandomly = tickRandomly;
    }

    // ---- registry ----

    /** Registers the block under an id and name, with all its states. */
    public static void register(int id, String name, BlockState2 block) {
        ResourceLocation key = new ResourceLocation(name);
        // Only the name is checked for clashes; a repeated name throws before anything is stored.
        if (REGISTRY.get(key) != null) {
            throw new IllegalStateException("Block name taken: " + name);
        }
        // Whether a taken id is refused is up to putAt.
        REGISTRY.putAt(id, key, block);
        // A translation key set before registration is kept; otherwise the registered name is
        // used.
        block.translationKey = block.translationKey == null ? name : block.translationKey;
        // Cached once here; renderType does not follow later changes in what getRenderType gives.
        block.renderType = block.getRenderType();
        // Asking for the state container here builds it if needed, and every state gets an id.
        for (DataContainer state : block.getStateContainer().getStates()) {
            // State id = block id << 4 | meta: block 11, meta 3 gives 179. Meta must stay within
            // 0-15 or it spills into the next block's ids, and states with equal meta share one
            // id.
            registry.put(state, id << 4 | block.getMetaFromState(state));
            allStates.add(state);
        }
    }

    public static int getIdFromBlock(BlockState2 block) {
        return REGISTRY.indexOf(block);
    }

    public static int indexOf(BlockState2 block) {
        return getIdFromBlock(block);
    }

    public static BlockState2 getBlockById(int id) {
        return (BlockState2) REGISTRY.getAt(id);
    }

    /** The block registered under the name, or null. */
    public static BlockState2 getBlockFromName(String name) {
        return (BlockState2) REGISTRY.get(new ResourceLocation(name));
    }

    /** The block that an item places, or null when the item places none. */
    public static BlockState2 of(BlockType2 item) {
        // A null item is not a BlockItem, so it gives null too.
        return item instanceof BlockItem ? ((BlockItem) item).getBlock() : null;
    }

    /** The state with the state id, or null. */
    public static DataContainer byId(int stateId) {
        return (DataContainer) registry.get(stateId);
    }

    public static DataContainer fromId(int stateId) {
        return byId(stateId);
    }

    /** The state id of a state. */
    public static int lookup(DataContainer state) {
        return registry.getId(state);
    }

    /** The light a block gives off (0-15). */
    public static int getLightValue(BlockState2 block) {
        return block.lightValue;
    }

    public static int computeLightLevel(BlockState2 block) {
        return block.lightValue;
    }

    /** Packs how a state acts for renderers: bit 0 opaque cube, bit 1 full cube, bit 2 translucent. */
    public static int computeFlags(DataContainer state) {
        BlockState2 block = state.getStorage();
        // An opaque full cube that is not translucent gives 1 | 2 = 3.
        return (block.isOpaqueCube() ? 1 : 0) | (block.isFullCube() ? 2 : 0) | (block.isTranslucent() ? 4 : 0);
    }

    /** How much light the state lets through, 0 (all) to 255 (none). */
    public int computeWeight(CachedStateBase state) {
        // The state is ignored; every state gives the block's one opacity.
        return this.lightOpacity;
    }

    /** The same, for any state (the smooth-lighting cache's name). */
    public int countPoints(DataContainer state) {
        return this.lightOpacity;
    }

    /** The packed sky and block light at the position, the block light at least this block's own. */
    public int getPackedLight(WorldAccess2 world, BlockPos2 pos) {
        return world.getLightLevel(pos, this.lightValue);
    }

    // ---- states ----

    /** The block's states; by default the block has one, with no properties. */
    public TypeOption getStateContainer() {
        if (this.typeOption == null) {
            // Built on first use, so a subclass's createStateContainer runs after its constructor
            // has finished, not inside this class's constructor.
            this.typeOption = this.createStateContainer();
        }
        return this.typeOption;
    }

    protected TypeOption createStateContainer() {
        return this.createBlockState();
    }

    /** The block's states under the name the state blocks lay them out by. */
    public TypeOption createBlockState() {
        return new TypeOption(this);
    }

    /** The sprite of the block's default state in the block atlas. */
    public BaseLayer getIcon() {
        // Needs the game client to be running; the sprite comes from its model shapes.
        return GameClient.getInstance().getBlockRenderer().getModelShapes().getSprite(this.getDefaultState());
    }

    public DataContainer getDefaultState() {
        if (this.defaultState == null) {
            // The first state of the container, with every property at its first value, unless
            // setDefaultState chose another.
            this.defaultState = this.getStateContainer().getBaseState();
        }
        return this.defaultState;
    }

    /** The block itself (blocks name themselves so). */
    public BlockState2 getBlock() {
        return this;
    }

    public DataContainer defaultState() {
        return this.getDefaultState();
    }

    public DataContainer getDefaultContainer() {
        return this.getDefaultState();
    }

    public DataContainer getDefaultData() {
        return this.getDefaultState();
    }

    protected void setDefaultState(DataContainer state) {
        // Replaces the lazily chosen default; it must be called before anything reads the default.
        this.defaultState = state;
    }

    /** The metadata (0-15) of a state; blocks with properties override this and the reverse. */
    public int getMetaFromState(DataContainer state) {
        return this.getMeta(state);
    }

    public int getMeta(DataContainer state) {
        // Every state has meta 0 unless overridden, so by default all states of a block share one
        // state id.
        return 0;
    }

    public DataContainer getStateFromMeta(int meta) {
        // The meta is ignored; the result is always the default state.
        return this.getDefaultState();
    }

    public int getMetadata() {
        return this.metadata;
    }

    public void setMetadata(int metadata) {
        this.metadata = metadata;
    }

    /** The state the block takes when placed by a player against a face. */
    public DataContainer getPlacementState(World2 world, BlockPos2 pos, Direction3 facing, float hitX, float hitY,
            float hitZ, int meta, Player2 placer) {
        return this.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    public DataContainer getStateForPlacement(World2 world, BlockPos2 pos, Direction3 facing, float hitX, float hitY,
            float hitZ, int meta, Entity2 placer) {
        return this.onBlockPlaced(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    public DataContainer onBlockPlaced(World2 world, BlockPos2 pos, Direction3 facing, float hitX, float hitY,
            float hitZ, int meta, Entity2 placer) {
        // The placement chain ends here: only the meta given decides the state.
        return this.getStateFromMeta(meta);
    }

    // ---- properties ----

    /** Whether entities walk through the block: its material blocks no movement. */
    public boolean isPassable(WorldAccess2 world, BlockPos2 pos) {
        // World and position are ignored; only the material counts.
        return !this.getMaterial().isBlocking();
    }

    public boolean isDoor(WorldAccess2 world, BlockPos2 pos) {
        return this.isPassable(world, pos);
    }

    public ShapeOption getShape() {
        return this.shapeOption;
    }

    public ShapeOption getShapeOption() {
        return this.shapeOption;
    }

    public ShapeOption getMaterial() {
        return this.shapeOption;
    }

    public ShapeOption getOption() {
        return this.shapeOption;
    }

    public ShapeOption getShapeType() {
        return this.shapeOption;
    }

    public BlockState2 setHardness(float hardness) {
        this.hardness = hardness;
        // Resistance rises but never falls here: hardness 3 makes it at least 15.
        if (this.resistance < hardness * 5.0F) {
            this.resistance = hardness * 5.0F;
        }
        return this;
    }

    public BlockState2 setResistance(float resistance) {
        // Stored three times over and read back divided by 5: setResistance(10) stores 30 and
        // getExplosionResistance gives 6. Called after setHardness, it replaces the floor that
        // setHardness set.
        this.resistance = resistance * 3.0F;
        return this;
    }

    public BlockState2 setBlockUnbreakable() {
        // -1 marks the block unbreakable; blast resistance is left as it is.
        this.hardness = -1.0F;
        return this;
    }

    public BlockState2 setUnbreakable() {
        return this.setBlockUnbreakable();
    }

    public BlockState2 setBlastResistance(float resistance) {
        return this.setResistance(resistance);
    }

    /** Puts hardness and blast resistance back to nothing (a block any hit breaks). */
    protected void initDefaults() {
        // Unlike setHardness, this lowers resistance as well.
        this.hardness = 0.0F;
        this.resistance = 0.0F;
    }

    public float getBlockHardness(World2 world, BlockPos2 pos) {
        return this.hardness;
    }

    public float getHardness() {
        return this.hardness;
    }

    /** Resistance to explosions, as an exploding entity sees it. */
    public float getExplosionResistance(Entity3 exploder) {
        return this.resistance / 5.0F;
    }

    public BlockState2 setLightLevel(float value) {
        // Truncated: 0.625 gives 9 (from 9.375), and 1.0 gives 15.
        this.lightValue = (int) (15.0F * value);
        return this;
    }

    public BlockState2 setLightOpacity(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    public int getLightOpacity() {
        return this.lightOpacity;
    }

    /** The light the block gives off in the given state. */
    public int getLightLevel(DataContainer state) {
        return this.lightValue;
    }

    public int getBrightness() {
        return this.lightValue;
    }

    public BlockState2 setStepSound(SoundType sound) {
        this.soundType = sound;
        return this;
    }

    public BlockState2 setTickRandomly(boolean tickRandomly) {
        this.tickRandomly = tickRandomly;
        return this;
    }

    /** Random ticks on or off, under the name the light-melting block uses. */
    public BlockState2 setOpaque(boolean tickRandomly) {
        return this.setTickRandomly(tickRandomly);
    }

    public boolean getTickRandomly() {
        return this.tickRandomly;
    }

    public BlockState2 setTranslationKey(String key) {
        this.translationKey = key;
        return this;
    }

    public String getTranslationKey() {
        // Prefixes "tile.": the key "stone" gives "tile.stone".
        return "tile." + this.translationKey;
    }

    public String getUnlocalizedName() {
        return this.getTranslationKey();
    }

    public BlockState2 setCreativeTab(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    public CreativeTabs getCreativeTab() {
        return this.creativeTab;
    }

    public float getSlipperiness() {
        return this.slipperiness;
    }

    public void setBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public final void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public double getMinX() {
        return this.minX;
    }

    public double getMinY() {
        return this.minY;
    }

    public double getMinZ() {
        return this.minZ;
    }

    public double getMaxX() {
        return this.maxX;
    }

    public double getMaxY() {
        return this.maxY;
    }

    public double getMaxZ() {
        return this.maxZ;
    }

    /** The top of the block's bounds (where the bone meal particles reach up to). */
    public double getOffset() {
        return this.getMaxY();
    }

    public ShapeOption getType() {
        return this.getMaterial();
    }

    /** Fits the block's bounds to its state at the position. */
    public void grow(World2 world, BlockPos2 pos) {
        this.setBlockBoundsBasedOnState(world, pos);
    }

    /** Whether the state counts as a full block for a section's counts (light blocking, ticking). */
    public boolean isFull() {
        return this.tickRandomly;
    }

    /** Whether the block fills its space and hides what is behind it: so its material says. */
    public boolean isOpaqueCube() {
        // Needs both isGoFlagged and isFullCube from the material.
        return this.shapeOption.isGoFlagged() && this.shapeOption.isFullCube();
    }

    public boolean isOpaque() {
        return this.isOpaqueCube();
    }

    public boolean isFullCube() {
        return this.isFullBlock();
    }

    public boolean isFullBlock() {
        return this.shapeOption.isFullCube();
    }

    public boolean isSolid() {
        return this.shapeOption.isSolid();
    }

    public boolean isTranslucent() {
        // The inverse of the material's isGoFlagged, so isOpaqueCube and isTranslucent never hold
        // together.
        return !this.shapeOption.isGoFlagged();
    }

    public boolean isReplaceable() {
        return this.shapeOption.isReplaceable();
    }

    public boolean isReplaceable(World2 world, BlockPos2 pos) {
        return this.isReplaceable();
    }

    public boolean isInterruptible() {
        return false;
    }

    public float getAmbientOcclusionLightValue() {
        // A full cube darkens its neighbours' corners (0.2); anything else leaves them at 1.0.
        return this.isFullCube() ? 0.2F : 1.0F;
    }

    public int getHarvestLevel() {
        return 0;
    }

    /** The render type under the name the block dust factory uses: -1 for a block that is not drawn. */
    public int getId() {
        return this.getRenderType();
    }

    /** The render type as the block was registered with it (the item crack particle reads it). */
    public int renderType;

    /** How the block is rendered: -1 not at all, 3 as a model (the default). */
    public int getRenderType() {
        // Gives 3 from getPriority unless a subclass changes one of the two hooks.
        return this.getRenderKind() == ActionType.NONE ? -1 : this.getPriority();
    }

    public boolean isAir() {
        return this == Blocks.air;
    }

    /** The render layer the block's faces go into. */
    public ActionType getBlockLayer() {
        return ActionType.SOLID;
    }

    /** How the model is rendered: {@link ActionType#NONE} not at all, {@link ActionType#DEFAULT} as usual. */
    public ActionType getRenderKind() {
        return this.getActionType();
    }

    public ActionType getActionType() {
        return ActionType.DEFAULT;
    }

    public int getPriority() {
        return 3;
    }

    /** How the block reacts when a piston pushes it. */
    public ActionType getPushReaction() {
        return this.getMobilityFlag();
    }

    public ActionType getMobilityFlag() {
        // Material shape mode 1 breaks the block when pushed, 2 stops the piston, and any other
        // mode moves normally.
        return this.shapeOption.getShapeMode() == 1 ? ActionType.DESTROY
                : this.shapeOption.getShapeMode() == 2 ? ActionType.BLOCK : ActionType.NORMAL;
    }

    /** The map colour of a state. */
    public ConfigSource getCategory(DataContainer state) {
        return this.getConfigSource(state);
    }

    public ConfigSource getConfigSource(DataContainer state) {
        return this.getInteractionResult(state);
    }

    public ConfigSource getInteractionResult(DataContainer state) {
        return this.getPolicy(state);
    }

    /** The block's colour at the position (0xRRGGBB): leaves take the biome's foliage, grass and vine its grass, the rest white. */
    public int getColorMultiplier(World2 world, BlockPos2 pos) {
        if (this == Blocks.leaves) {
            return world.getBiome(pos).getFoliageColorAtPos(pos);
        }
        // 16777215 is 0xFFFFFF, white, so the texture shows untinted; identity checks mean only
        // these exact block objects take biome colours.
        return this == Blocks.grass || this == Blocks.VINE ? world.getBiome(pos).getGrassColorAtPos(pos) : 16777215;
    }

    /** The colour of the state with no world to ask (0xRRGGBB): white, as no block colours its states. */
    public int getColorMultiplierForState(DataContainer state) {
        return 16777215;
    }

    public ConfigSource getPolicy(DataContainer state) {
        return this.getOutcome(state);
    }

    public ConfigSource getOutcome(DataContainer state) {
        return this.mapColor;
    }

    // ---- placing and neighbours ----

    public boolean canPlaceAt(World2 world, BlockPos2 pos) {
        return this.canSupportAt(world, pos);
    }

    /** Whether the block may be placed at the position: what is there may be replaced. */
    public boolean canSupportAt(World2 world, BlockPos2 pos) {
        // Checks the block already at the position, not the one below: placing needs a replaceable
        // spot.
        return world.getBlockState(pos).getStorage().shapeOption.isReplaceable();
    }

    public boolean canPlaceBlockAt(World2 world, BlockPos2 pos) {
        return this.canPlaceAt(world, pos);
    }

    /** Whether the block can stay at the position in the given state. */
    public boolean canSurvive(World2 world, BlockPos2 pos) {
        // By default staying needs the same as placing: a replaceable block at the position.
        return this.canPlaceAt(world, pos);
    }

    public boolean canStayAt(World2 world, BlockPos2 pos) {
        return this.canSurvive(world, pos);
    }

    public boolean canPlaceBlock(World2 world, BlockPos2 pos, DataContainer state) {
        return this.canSustain(world, pos, state);
    }

    public boolean canSustain(World2 world, BlockPos2 pos, DataContainer state) {
        return this.canSurvive(world, pos);
    }

    public boolean canBlockStay(World2 world, BlockPos2 pos, DataContainer state) {
        return this.canSustain(world, pos, state);
    }

    /** Whether an entity can walk through the block. */
    public boolean canPass(World2 world, BlockPos2 pos) {
        return this.isPassable(world, pos);
    }

    /** Whether a ray that can or can't hit liquids stops at the state. */
    public boolean canAccept(DataContainer state, boolean hitLiquids) {
        return true;
    }

    public boolean canContinueUsing(WorldAccess2 world, BlockPos2 pos, Direction3 face) {
        // The block at the position itself is tested; the face is not used.
        return world.getBlock(pos).getStorage().getShape().isSolid();
    }

    public boolean shouldSideBeRendered(WorldAccess2 world, BlockPos2 pos, Direction3 side) {
        // The WorldAccess2 argument selects the WorldAccess2 overloads down the chain, ending in
        // the opaque-cube test, not the placement check.
        return this.canSurvive(world, pos, side);
    }

    public boolean canSurvive(WorldAccess2 world, BlockPos2 pos, Direction3 side) {
        return this.canPlaceBlockOnSide(world, pos, side);
    }

    /** Whether the block can be placed against the side there (the world's placement check). */
    public boolean canPlaceBlockOnSide(World2 world, BlockPos2 pos, Direction3 side) {
        return this.canPlaceBlockAt(world, pos);
    }

    public boolean canPlaceBlockOnSide(WorldAccess2 world, BlockPos2 pos, Direction3 side) {
        // The side is not used; the result is true unless the block at the position is an opaque
        // cube.
        return !world.getBlock(pos).getStorage().isOpaqueCube();
    }

    /** Called after the block was set into the world; the old block was {@code oldBlock}. */
    public void onBlockAdded(World2 world, BlockPos2 pos, DataContainer state, BlockState2 oldBlock) {
        // The old block is dropped here and the call passes on to the three-argument hook, then to
        // onNeighborChange.
        this.onBlockAdded(world, pos, state);
    }

    /** Called after a player (or a dispenser acting as one) destroys this block; plain blocks do nothing. */
    public void onBlockDestroyedByPlayer(World2 world, BlockPos2 pos, DataContainer state) {
    }

    public void onBlockAdded(World2 world, BlockPos2 pos, DataContainer state) {
        this.onNeighborChange(world, pos, state);
    }

    public void onNeighborChange(World2 world, BlockPos2 pos, DataContainer state) {
    }

    /** A neighbouring block changed into the given one; the default does nothing. */
    public void updateConnections(World2 world, BlockPos2 pos, DataContainer state, BlockState2 block) {
    }

    /** Whether the block is a whole opaque cube. */
    public boolean isNormalCube() {
        return this.shapeOption.isFullCube() && this.isFullCube();
    }

    /** Sets the block's bounds for the state at the position; the default keeps them. */
    public void updateBoundingBox(WorldAccess2 world, BlockPos2 pos) {
    }

    /**
     * Where the ray from start to end first meets the block's bounds at the position (with the
     * face it enters through), or null when it misses them.
     */
    public HitResult getActualState(World2 world, BlockPos2 pos, Vec3 start, Vec3 end) {
        return this.collisionRayTrace(world, pos, start, end);
    }

    public HitResult collisionRayTrace(World2 world, BlockPos2 pos, Vec3 start, Vec3 end) {
        // Bounds are fields shared by every position of the block, so they are fitted to this one
        // first.
        this.updateBoundingBox(world, pos);
        double[] min = {pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ};
        double[] max = {pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ};
        double[] from = {start.x, start.y, start.z};
        double[] delta = {end.x - start.x, end.y - start.y, end.z - start.z};
        double enter = 0.0;
        double exit = 1.0;
        int axis = -1;
        for (int i = 0; i < 3; ++i) {
            // A ray parallel to this axis hits only when its start lies within the box on that
            // axis.
            if (Math.abs(delta[i]) < 1.0E-7) {
                if (from[i] < min[i] || from[i] > max[i]) {
                    return null;
                }
                continue;
            }
            // t is the fraction of the way from start to end, 0 at start and 1 at end; the slab is
            // entered at the smaller t.
            double t1 = (min[i] - from[i]) / delta[i];
            double t2 = (max[i] - from[i]) / delta[i];
            if (t1 > t2) {
                double t = t1;
                t1 = t2;
                t2 = t;
            }
            // The latest entry across the axes is where the ray meets the box, and its axis names
            // the face.
            if (t1 > enter) {
                enter = t1;
                axis = i;
            }
            exit = Math.min(exit, t2);
            // Leaving one slab before entering another is a miss; exit starts at 1, so a box
            // beyond the end misses too.
            if (enter > exit) {
                return null;
            }
        }
        // No entry after t = 0, as for a start inside or on the box, counts as a miss.
        if (axis < 0) {
            return null;
        }
        // Moving up an axis enters its low face: +x gives WEST, +y DOWN, +z NORTH, and moving down
        // gives the opposite. Start (0, 0.5, 0.5) to (2, 0.5, 0.5) against a full block at x 1
        // hits (1, 0.5, 0.5) at t 0.5 on WEST.
        Direction3 side = axis == 0 ? (delta[0] > 0 ? Direction3.WEST : Direction3.EAST)
                : axis == 1 ? (delta[1] > 0 ? Direction3.DOWN : Direction3.UP)
                : (delta[2] > 0 ? Direction3.NORTH : Direction3.SOUTH);
        Vec3 hit = new Vec3(start.x + delta[0] * enter, start.y + delta[1] * enter, start.z + delta[2] * enter);
        return new HitResult(hit, side, pos);
    }

    /** Called before the block is replaced. */
    public void breakBlock(World2 world, BlockPos2 pos, DataContainer state) {
    }

    public void onPlaced(World2 world, BlockPos2 pos, DataContainer state, Player2 placer, ItemStack stack) {
        this.onBlockPlacedBy(world, pos, state, placer, stack);
    }

    public void onBlockPlacedBy(World2 world, BlockPos2 pos, DataContainer state, Entity2 placer, ItemStack stack) {
        this.harvestBlock(world, pos, state, placer, stack);
    }

    /** The placed-by hook under the name the beacon overrides (it names itself from the stack). */
    public void harvestBlock(World2 world, BlockPos2 pos, DataContainer state, Entity2 placer, ItemStack stack) {
    }

    /** A neighbour changed; {@code neighbor} is the block that changed there (the world calls this one). */
    public void onNeighborChanged(World2 world, BlockPos2 pos, DataContainer state, BlockState2 neighbor) {
        // Overloads share names: breakBlock with a neighbour belongs to this chain, unlike the
        // three-argument breakBlock, which runs before removal.
        this.neighborChanged(world, pos, state, neighbor);
    }

    public void neighborChanged(World2 world, BlockPos2 pos, DataContainer state, BlockState2 neighbor) {
        this.breakBlock(world, pos, state, neighbor);
    }

    /** The neighbour-change hook under the names the beacon and the moving piston override. */
    public void breakBlock(World2 world, BlockPos2 pos, DataContainer state, BlockState2 neighbor) {
        this.onBlockDestroyed(world, pos, state, neighbor);
    }

    public void onBlockDestroyed(World2 world, BlockPos2 pos, DataContainer state, BlockState2 neighbor) {
        // The chain ends at the three-argument neighborChanged, which does nothing by default.
        this.onNeighborChanged(world, pos, state);
    }

    public void onNeighborChanged(World2 world, BlockPos2 pos, DataContainer state) {
        this.neighborChanged(world, pos, state);
    }

    public void neighborChanged(World2 world, BlockPos2 pos, DataContainer state) {
    }



    public boolean onBlockEventReceived(World2 world, BlockPos2 pos, DataContainer state, int id, int param) {
        return false;
    }

    /** Power the block gives through the block on the side; none by default. */
    public int getStrongPower(WorldAccess2 world, BlockPos2 pos, DataContainer state, Direction3 side) {
        return 0;
    }

    public boolean canProvidePower() {
        return false;
    }

    /** Whether the block is one of the diodes (repeater or comparator) named by this one; none by default. */
    public boolean isSameDiode(BlockState2 block) {
        return false;
    }

    public boolean hasComparatorInputOverride() {
        return false;
    }

    /** Whether the other block is this one under another of its forms (a lit and an unlit one). */
    public boolean isAssociatedBlock(BlockState2 other) {
        return this == other;
    }

    public int getWeakPower(WorldAccess2 world, BlockPos2 pos, DataContainer state, Direction3 side) {
        // Weak power is the side-taking getLightLevel, 0 by default.
        return this.getLightLevel(world, pos, state, side);
    }

    /** Whether the block is lit with the light of its brightest neighbour (a block that is not a full cube of light). */
    public boolean useNeighborBrightness() {
        return false;
    }

    /** Strength of redstone power given off towards a side. */
    public int getLightLevel(WorldAccess2 world, BlockPos2 pos, DataContainer state, Direction3 side) {
        return 0;
    }

    // ---- ticks ----

    /** Ticks between scheduled updates. */
    public int getTickDelay(World2 world) {
        // 10 ticks unless a block overrides this or tickRate.
        return 10;
    }

    /** A scheduled update; the names below are its other spellings. */
    public void tick(World2 world, BlockPos2 pos, DataContainer state, Random random) {
        this.scheduledTick(world, pos, state, random);
    }

    public void scheduledTick(World2 world, BlockPos2 pos, DataContainer state, Random random) {
        this.generate(world, pos, state, random);
    }

    public void generate(World2 world, BlockPos2 pos, DataContainer state, Random random) {
        this.updateTick(world, pos, state, random);
    }

    public void updateTick(World2 world, BlockPos2 pos, DataContainer state, Random random) {
    }

    /** Ticks between the block's scheduled updates, under the name blocks use. */
    public int tickRate(World2 world) {
        return this.getTickDelay(world);
    }

    /** A random tick: by default the same as a scheduled update. */
    public void randomTick(World2 world, BlockPos2 pos, DataContainer state, Random random) {
        // A block that only overrides updateTick therefore acts the same on random and scheduled
        // ticks.
        this.tick(world, pos, state, random);
    }

    /** Client-side display effects (particles), called for blocks near the player. */
    public void displayTick(World2 world, BlockPos2 pos, DataContainer state, Random random) {
    }

    // ---- interaction ----

    public boolean onUse(World2 world, BlockPos2 pos, DataContainer state, Player2 player, Direction3 side, float hitX,
            float hitY, float hitZ) {
        return this.onBlockActivated(world, pos, state, player, side, hitX, hitY, hitZ);
    }

    public boolean onBlockActivated(World2 world, BlockPos2 pos, DataContainer state, Player2 player, Direction3 side,
            float hitX, float hitY, float hitZ) {
        return false;
    }

    public void onClicked(World2 world, BlockPos2 pos, Player2 player) {
        this.onBlockClicked(world, pos, player);
    }

    public void onBlockClicked(World2 world, BlockPos2 pos, Player2 player) {
    }

    public void onEntityCollided(World2 world, BlockPos2 pos, DataContainer state, Entity3 entity) {
        // Position and state are dropped here; the two-argument hook gets only the entity.
        this.onEntityCollided(world, entity);
    }

    public void onEntityCollided(World2 world, Entity3 entity) {
    }

    public void onSteppedOn(World2 world, BlockPos2 pos, Entity3 entity) {
        this.onEntityWalk(world, pos, entity);
    }

    public void onEntityWalk(World2 world, BlockPos2 pos, Entity3 entity) {
    }

    /** An entity lands on the block after falling the distance: it takes the whole fall. */
    public void onFallenUpon(World2 world, BlockPos2 pos, Entity3 entity, float fallDistance) {
        // The multiplier 1.0 makes the whole fall distance count.
        entity.fall(fallDistance, 1.0F);
    }

    /** The box entities collide with, or null when they pass through. */
    public BoundingBox getCollisionBoundingBox(World2 world, BlockPos2 pos, DataContainer state) {
        return this.getBoundingBox(world, pos, state);
    }

    public BoundingBox getBoundingBox(World2 world, BlockPos2 pos, DataContainer state) {
        return this.getCollisionBox(world, pos, state);
    }

    /** Adds the block's collision box, where it meets the box, to the list for the entity (null: any). */
    public void addCollisionBoxes(World2 world, BlockPos2 pos, DataContainer state, BoundingBox box,
            java.util.List collidingBoxes, Entity3 entity) {
        BoundingBox blockBox = this.getCollisionBoundingBox(world, pos, state);
        // A null box means entities pass through, and nothing is added.
        if (blockBox != null && blockBox.intersects(box)) {
            collidingBoxes.add(blockBox);
        }
    }

    /** The colour the block is tinted with: none (white) unless a block says otherwise. */
    public int getBlockColor() {
        return 16777215;
    }

    public int getRenderColor(DataContainer state) {
        return 16777215;
    }

    public int getColorAt(WorldAccess2 world, BlockPos2 pos, int renderPass) {
        return 16777215;
    }

    public BoundingBox getCollisionBox(World2 world, BlockPos2 pos, DataContainer state) {
        return this.resolve(world, pos, state);
    }

    public BoundingBox resolve(World2 world, BlockPos2 pos, DataContainer state) {
        // Uses the bounds fields as they stand; unlike collisionRayTrace, nothing fits them to the
        // position first.
        return new BoundingBox(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ,
                pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ);
    }

    // ---- drops ----

    /** The item the state drops. */
    public BlockType2 getItemDropped(DataContainer state, Random random, int fortune) {
        return this.getDropItem(state, random, fortune);
    }

    public BlockType2 getDropItem(DataContainer state, Random random, int fortune) {
        return this.pickBlock(state, random, fortune);
    }

    public BlockType2 pickBlock(DataContainer state, Random random, int fortune) {
        return this.generate(state, random, fortune);
    }

    public BlockType2 generate(DataContainer state, Random random, int fortune) {
        return this.selectDrop(state, random, fortune);
    }

    public BlockType2 selectDrop(DataContainer state, Random random, int fortune) {
        return this.createPickBlock(state, random, fortune);
    }

    public BlockType2 createPickBlock(DataContainer state, Random random, int fortune) {
        return this.rollOutcome(state, random, fortune);
    }

    public BlockType2 rollOutcome(DataContainer state, Random random, int fortune) {
        // The drop chain ends in the block's item form, or null when it has none.
        return BlockType2.fromBlock(this);
    }

    /** The item a player picks with the middle button. */
    public BlockType2 getItemDropped(World2 world, BlockPos2 pos) {
        return this.getItem(world, pos);
    }

    public BlockType2 getItem(World2 world, BlockPos2 pos) {
        return this.getPickBlock(world, pos);
    }

    public BlockType2 getPickBlock(World2 world, BlockPos2 pos) {
        return this.getDrop(world, pos);
    }

    public BlockType2 getDrop(World2 world, BlockPos2 pos) {
        return BlockType2.fromBlock(this);
    }

    /** Whether the block burns (as furnace fuel too): its material's flag unless a block says otherwise. */
    public boolean isFlammable() {
        return this.shapeOption.isFlammable();
    }

    /** Experience a block is worth when mined; the blocks that drop some add it in their drops. */
    public int getExpDrop() {
        return 0;
    }

    /** The box outlined when the player looks at the block: its bounds at the position. */
    public BoundingBox getSelectedBoundingBox(World2 world, BlockPos2 pos) {
        return new BoundingBox(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ,
                pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ);
    }

    public void setBlockBoundsBasedOnState(World2 world, BlockPos2 pos) {
        // The cast selects the WorldAccess2 overload; without it the call would resolve to this
        // method again.
        this.setBlockBoundsBasedOnState((WorldAccess2) world, pos);
    }

    public void setBlockBoundsBasedOnState(WorldAccess2 world, BlockPos2 pos) {
        this.updateBoundingBox(world, pos);
    }

    /** Whether a player can be spawned inside the block. */
    public boolean canSpawnInside() {
        return !this.shapeOption.isSolid() && !this.shapeOption.isLiquid();
    }

    /** How many items the block drops. */
    public int quantityDropped(Random random) {
        return this.getDropCount(random);
    }

    public int getDropCount(Random random) {
        return this.getWeight(random);
    }

    public int getWeight(Random random) {
        return this.rollBase(random);
    }

    public int rollBase(Random random) {
        return this.getTickRate(random);
    }

    public int getTickRate(Random random) {
        return this.getRandomSpread(random);
    }

    public int getRandomSpread(Random random) {
        return this.getQuantityDropped(random);
    }

    public int getQuantityDropped(Random random) {
        // One item unless a block overrides a hook in this chain.
        return 1;
    }

    public int quantityDroppedWithBonus(int fortune, Random random) {
        return this.getDropCountWithFortune(fortune, random);
    }

    public int getDropCountWithFortune(int fortune, Random random) {
        return this.rollLevel(fortune, random);
    }

    public int rollLevel(int fortune, Random random) {
        return this.getRandomDepth(fortune, random);
    }

    public int getRandomDepth(int fortune, Random random) {
        // Fortune is ignored by default.
        return this.quantityDropped(random);
    }

    /** The stack a silk-touch harvest gives: the block itself. */
    public ItemStack createPickStack(DataContainer state) {
        return this.createBlockEntity(state);
    }

    public ItemStack2 createStack(DataContainer state) {
        BlockType2 item = BlockType2.fromBlock(this);
        // A block with no item form gives null instead of a stack.
        return item == null ? null : new ItemStack2(item, 1, this.getMetaFromState(state));
    }

    /** Whether a silk-touch harvest gives the block itself: a full cube without a tile entity. */
    public boolean isActive() {
        // Blocks that keep a tile entity give no silk-touch stack.
        return this.isFullCube() && !this.isContainer;
    }

    /** A player harvested the block (already gone from the world): it counts as mined, tires the player and drops its items. */
    public void tick(World2 world, Player2 player, BlockPos2 pos, DataContainer state, TileEntity2 tile) {
        // The stat array is indexed by block id, so every registered id must lie within its
        // length.
        player.triggerStat(CommandRegistry.BLOCK_HARVEST_STATS[BlockState2.indexOf(this)]);
        player.addExhaustion(0.025F);
        // Always fortune 0 here.
        this.dropBlockAsItem(world, pos, state, 0);
    }

    public ItemStack createBlockEntity(DataContainer state) {
        BlockType2 item = BlockType2.fromBlock(this);
        return item == null ? null : new ItemStack(item, 1, this.getMetaFromState(state));
    }

    public final void dropBlockAsItem(World2 world, BlockPos2 pos, DataContainer state, int fortune) {
        this.dropBlockAsItemWithChance(world, pos, state, 1.0F, fortune);
    }

    public void applyLevel(World2 world, BlockPos2 pos, DataContainer state, int fortune) {
        this.dropBlockAsItem(world, pos, state, fortune);
    }

    /** Drops the block's items (the name the light-melting block drops them by before it goes). */
    public void placeColumn(World2 world, BlockPos2 pos, DataContainer state, int fortune) {
        this.dropBlockAsItem(world, pos, state, fortune);
    }

    public void dropItems(World2 world, BlockPos2 pos, DataContainer state, int fortune) {
        this.dropBlockAsItem(world, pos, state, fortune);
    }

    /** Drops the block's items (the name a plant uses before it leaves a spot that no longer holds it). */
    public void updateNeighbors(World2 world, BlockPos2 pos, DataContainer state, int fortune) {
        this.dropBlockAsItem(world, pos, state, fortune);
    }

    /** Drops the block's items (the name the moving piston drops its carried block by). */
    public void updateTick(World2 world, BlockPos2 pos, DataContainer state, int fortune) {
        this.dropBlockAsItem(world, pos, state, fortune);
    }

    /** Drops the block's items, each with the given chance, on the server side. */
    public void dropBlockAsItemWithChance(World2 world, BlockPos2 pos, DataContainer state, float chance,
            int fortune) {
        this.dropAsItemWithChance(world, pos, state, chance, fortune);
    }

    public void dropAsItemWithChance(World2 world, BlockPos2 pos, DataContainer state, float chance, int fortune) {
        this.update(world, pos, state, chance, fortune);
    }

    public void update(World2 world, BlockPos2 pos, DataContainer state, float chance, int fortune) {
        this.decorate(world, pos, state, chance, fortune);
    }

    public void decorate(World2 world, BlockPos2 pos, DataContainer state, float chance, int fortune) {
        // Only the server side drops anything; on the client this returns at once.
        if (world.isRemote) {
            return;
        }
        // Each of the count items is rolled separately against the chance.
        int count = this.quantityDroppedWithBonus(fortune, world.rand);
        for (int i = 0; i < count; ++i) {
            // nextFloat is below 1, so chance 1.0 always drops; chance 0.5 drops about half the
            // items.
            if (world.rand.nextFloat() <= chance) {
                BlockType2 item = this.getItemDropped(state, world.rand, fortune);
                if (item != null) {
                    // The metadata comes from damageDropped, 0 by default.
                    world.dropItem(pos, new ItemStack(item, 1, this.damageDropped(state)));
                }
            }
        }
    }

    /** Drops experience orbs worth the amount at the middle of the position, on the server side. */
    public void dropExperience(World2 world, BlockPos2 pos, int amount) {
        while (!world.isRemote && amount > 0) {
            // Each pass drops one orb and takes its size off the amount until nothing is left.
            int orb = ExperienceOrb.getXpSplit(amount);
            amount -= orb;
            world.spawnEntity(new ExperienceOrb(world, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, orb));
        }
    }

    /** Drops the stack at the position, on the server side. */
    public void dropStack(World2 world, BlockPos2 pos, ItemStack stack) {
        // A null stack is skipped.
        if (!world.isRemote && stack != null) {
            world.dropItem(pos, stack);
        }
    }

    public int damageDropped(DataContainer state) {
        return this.getSpawnChance(state);
    }

    public int getSpawnChance(DataContainer state) {
        return 0;
    }

    /** The metadata of the stack picked from the block at the position. */
    public int getMinDistance(World2 world, BlockPos2 pos) {
        return this.getMetaFromState(world.getBlockState(pos));
    }

    /** Registers every block that Blocks names, in id order from 0 (air). */
    public static void registerBlocks() {
        // Ids need not come in order (160 and 161 come before 85), but a repeated name throws.
        BlockState2.register(0, "air", new EmptyState());
        BlockState2.register(1, "always_target_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(2, "barrier", new IndestructibleBlock());
        BlockState2.register(3, "base_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(4, "bedrock", new BlockState2(ShapeOption.unsmoothedHard).setBlockUnbreakable());
        BlockState2.register(6, "yellow_flower", new Block() {
            @Override
            protected TypeOption createStateContainer() {
                // One state for each value of Block.KIND.
                return new TypeOption(this, Block.KIND);
            }
        });
        BlockState2.register(7, "block_c", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(8, "block_d", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(9, "block_e", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(10, "cactus", new CactusBlock());
        BlockState2.register(11, "chest", new ChestBlock());
        BlockState2.register(12, "clay", new BlockState2(ShapeOption.plainDull));
        BlockState2.register(13, "cluster", new ClusterBlock());
        BlockState2.register(14, "coal_ore", new BushFeature());
        BlockState2.register(15, "cobblestone", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(16, "command_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(17, "unpowered_comparator", new BlockState2(ShapeOption.shortEmpty));
        BlockState2.register(18, "wheat", new BaseBehavior());
        BlockState2.register(19, "crystal", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(20, "default_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(21, "diamond_ore", new BushFeature());
        BlockState2.register(22, "dirt", new DirtBlock());
        BlockState2.register(23, "emerald_ore", new BushFeature());
        BlockState2.register(24, "filler", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(25, "flowing_water", new PowerSpreader(ShapeOption.shortFlowing));
        BlockState2.register(26, "frame", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(27, "glass", new BlockState2(ShapeOption.flaggedEmpty));
        BlockState2.register(28, "gold_ore", new BushFeature());
        BlockState2.register(29, "grass", new BlockState2(ShapeOption.plainSoft));
        BlockState2.register(30, "gravel", new DiceRoller());
        BlockState2.register(31, "hardened_clay", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(32, "hopper", new HopperBlock());
        BlockState2.register(33, "host_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(34, "iron_ore", new BushFeature());
        BlockState2.register(35, "lapis_ore", new BushFeature());
        BlockState2.register(36, "lava", new BaseBlock(ShapeOption.shortDrifting).setLightLevel(1.0F));
        BlockState2.register(37, "layered", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(38, "waterlily", new CarpetBlock2());
        BlockState2.register(39, "log", new VariantLogBlock());
        BlockState2.register(40, "log2", new BlockState2(ShapeOption.lockedLight));
        BlockState2.register(41, "mycelium", new BlockState2(ShapeOption.plainSoft));
        BlockState2.register(42, "netherrack", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(43, "paint", new AxisBlock());
        BlockState2.register(44, "piston_extension", new PistonMovingBlock());
        BlockState2.register(45, "piston_head", new BlockPistonExtension());
        BlockState2.register(46, "plant", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(47, "lit_redstone_lamp", new PoweredBlock(true));
        BlockState2.register(48, "quartz_ore", new BushFeature());
        BlockState2.register(49, "redstone_ore", new FireBlock(false));
        BlockState2.register(50, "red_sandstone", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(51, "unpowered_repeater", new RepeaterBlock(false));
        BlockState2.register(52, "sand", new SandBlock());
        BlockState2.register(53, "sandstone", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(54, "farmland", new BlockState2(ShapeOption.plainLoose));
        BlockState2.register(55, "solid", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(56, "mob_spawner", new BlockMobSpawner());
        BlockState2.register(57, "sponge", new BlockState2(ShapeOption.plainPorous));
        BlockState2.register(58, "spreading_plant", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(59, "stained_hardened_clay", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(60, "stone", new ScatterFeature6());
        BlockState2.register(61, "stonebrick", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(62, "thorn", new ThornBlock());
        BlockState2.register(63, "thorn_feature", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(64, "trail_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(65, "trapped_chest", new BlockState2(ShapeOption.lockedLight) {
            @Override
            public TypeOption createBlockState() {
                return new TypeOption(this, BlockStateProperties.CHEST_TYPE);
            }

            @Override
            public int getMeta(DataContainer state) {
                // Meta is the state's index in the container, with -1 for a state not found giving
                // 0; indices must stay under 16 to fit the state id.
                return Math.max(0, this.getStateContainer().getStates().indexOf(state));
            }

            @Override
            public DataContainer getStateFromMeta(int meta) {
                List<DataContainer> states = this.getStateContainer().getStates();
                // A meta out of range gives the default state instead of throwing.
                return meta >= 0 && meta < states.size() ? states.get(meta) : this.getDefaultState();
            }
        });
        BlockState2.register(66, "vine", new VineBlock());
        BlockState2.register(67, "water", new BaseBlock(ShapeOption.shortFlowing));
        BlockState2.register(68, "water_feature", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(69, "accepted_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(70, "accepted_block_alt", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(71, "activator_rail", new TrackBlock(true));
        BlockState2.register(72, "bookshelf", new BlockState2(ShapeOption.lockedLight));
        BlockState2.register(73, "column_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(74, "crafting_table", new ItemUseBehavior());
        BlockState2.register(75, "detector_rail", new TrackBlock(true, new ConnectionStatePredicate()));
        BlockState2.register(76, "wooden_door", new DoorBlock(ShapeOption.lockedLight));
        BlockState2.register(78, "enchanting_table", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(79, "fall_through_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(80, "filler_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(81, "fire", new BlockState2(ShapeOption.shortSubEmpty).setLightLevel(1.0F));
        BlockState2.register(82, "brick_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(83, "golden_rail", new TrackBlock(true));
        BlockState2.register(84, "furnace", new FurnaceBlock());
        BlockState2.register(160, "stone_slab", new StoneSlabBlock(false));
        BlockState2.register(161, "double_stone_slab", new StoneSlabBlock(true));
        BlockState2.register(85, "glowstone", new BlockState2(ShapeOption.flaggedEmpty).setLightLevel(1.0F));
        BlockState2.register(86, "skull", new BlockState2(ShapeOption.shortEmpty));
        BlockState2.register(87, "fence", new FenceBlock(ShapeOption.lockedLight));
        BlockState2.register(88, "iron_trapdoor", new BlockState2(ShapeOption.unsmoothedHeavy));
        BlockState2.register(89, "ladder", new BlockState2(ShapeOption.shortEmpty));
        BlockState2.register(90, "leaves", new VariantLeavesBlock());
        BlockState2.register(91, "lit_pumpkin", new BlockState2(ShapeOption.shortLayeredB).setLightLevel(1.0F));
        BlockState2.register(92, "lit_redstone_ore", new FireBlock(true).setLightLevel(0.625F));
        BlockState2.register(94, "melon_block", new BlockState2(ShapeOption.shortLayeredB));
        BlockState2.register(98, "peak_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(99, "planks", new BlockState2(ShapeOption.lockedLight));
        BlockState2.register(100, "pumpkin", new BlockState2(ShapeOption.shortLayeredB));
        BlockState2.register(101, "rail", new TrackBlock(false));
        BlockState2.register(102, "red_mushroom_block", new BlockState2(ShapeOption.lockedLight));
        BlockState2.register(103, "scatter_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(104, "seamless_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(105, "seamless_variant", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(106, "double_plant", new TallPlantBlock());
        BlockState2.register(107, "shadow", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(108, "snow", new BlockState2(ShapeOption.unsmoothedMuted));
        BlockState2.register(109, "snow_layer", new BlockState2(ShapeOption.fullMuted));
        BlockState2.register(110, "soul_sand", new CarpetBlock());
        BlockState2.register(111, "standing_sign", new WallSignBlock());
        BlockState2.register(112, "support_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(113, "surface_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(114, "surface_layer", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(115, "sustain_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(116, "tnt", new TntBlock());
        BlockState2.register(117, "top_layer_block", new BlockState2(ShapeOption.unsmoothedHard));
        BlockState2.register(118, "trapdoor", new BlockState2(ShapeOption.lockedLight));
        BlockState2.register(119, "wall_sign", new SideConnectBlock());
        BlockState2.register(120, "redstone_lamp", new PoweredBlock(false));
        BlockState2.register(121, "ice", new TickingBlock());
        BlockState2.register(138, "beacon", new BeaconBlock());
        BlockState2.register(146, "packed_ice", new SlipperyBlock());
        BlockState2.register(147, "dragon_egg", new RedstoneWireBlock());
        BlockState2.register(148, "powered_repeater", new RepeaterBlock(true));
        BlockState2.register(149, "dispenser", new EntityUtil());
        BlockState2.register(150, "dropper", new DispenserBlock());
        BlockState2.register(151, "hanging_block", new IntegerConnectBlock());
        BlockState2.register(142, "potatoes", new WanderingBehavior());
        BlockState2.register(144, "redstone_block", new OpaqueBlock(ShapeOption.unsmoothedHeavy, ConfigSource.heavy));
        BlockState2.register(145, "hay_block", new StateBlock2());
        BlockState2.register(143, "flowing_lava", new PowerSpreader(ShapeOption.shortDrifting).setLightLevel(1.0F));
    }

    @Override
    public String toString() {
        return "Block{" + REGISTRY.getKeyOf(this) + "}";
    }

    /** Gives the registered name of a block. */
    public interface NameMapper {
        Object mapName(BlockState2 block);
    }

    /** The id table of states, which also names blocks. */
    public static class StateRegistry extends IndexedList {

        /** The name a block is registered under. */
        public ResourceLocation get(BlockState2 block) {
            return (ResourceLocation) REGISTRY.getKeyOf(block);
        }
    }

    /** How a block sounds when broken, stepped on and placed. */
    public static class SoundType {
        public static final SoundType STONE = new SoundType("stone", 1.0F, 1.0F);
        public static final SoundType WOOD = new SoundType("wood", 1.0F, 1.0F);
        public static final SoundType GROUND = new SoundType("gravel", 1.0F, 1.0F);
        public static final SoundType PLANT = new SoundType("grass", 1.0F, 1.0F);
        public static final SoundType GLASS = new SoundType("stone", 1.0F, 1.0F);

        public final String name;
        public final float volume;
        public final float pitch;

        public SoundType(String name, float volume, float pitch) {
            this.name = name;
            this.volume = volume;
            this.pitch = pitch;
        }

        public float getVolume() {
            return this.volume;
        }

        /** The volume, under the name the block-place action reads it by. */
        public float getPitchRandom() {
            return this.volume;
        }

        public float getPitch() {
            return this.pitch;
        }

        public String getBreakSound() {
            // Stone gives "dig.stone"; the place sound reuses it.
            return "dig." + this.name;
        }

        public String getStepSound() {
            return "step." + this.name;
        }

        public String getPlaceSound() {
            return this.getBreakSound();
        }
    }

    /** A block's states: one for every combination of its properties' values. */
    public static class TypeOption {
        private final BlockState2 block;
        private final ImmutableList<Describable> properties;
        private final ImmutableList<DataContainer> states;

        public TypeOption(BlockState2 block, Describable... properties) {
            this.block = block;
            this.properties = ImmutableList.copyOf(properties);
            // Builds the cartesian product, starting from one empty map; with no properties there
            // is exactly one state.
            List<ImmutableMap<Describable, Comparable>> combos = new ArrayList<>();
            combos.add(ImmutableMap.of());
            for (Describable property : properties) {
                List<ImmutableMap<Describable, Comparable>> next = new ArrayList<>();
                for (ImmutableMap<Describable, Comparable> combo : combos) {
                    // Earlier properties vary slowest: A {a1, a2} then B {b1, b2, b3} give six
                    // states, (a1, b1), (a1, b2), (a1, b3), (a2, b1) and so on, so state 0 holds
                    // every first value.
                    for (Object value : property.getValues()) {
                        // Guava's builder throws on a repeated key, so a property listed twice
                        // fails here.
                        next.add(ImmutableMap.<Describable, Comparable>builder().putAll(combo)
                                .put(property, (Comparable) value).build());
                    }
                }
                combos = next;
            }
            List<DataContainer> built = new ArrayList<>();
            for (ImmutableMap<Describable, Comparable> combo : combos) {
                built.add(new State(this, combo));
            }
            this.states = ImmutableList.copyOf(built);
        }

        public BlockState2 getBlock() {
            return this.block;
        }

        public Collection<Describable> getProperties() {
            return this.properties;
        }

        public List<DataContainer> getStates() {
            return this.states;
        }

        public DataContainer getBaseState() {
            return this.states.get(0);
        }

        /** The first state, under the name the state blocks use. */
        public DataContainer getDefault() {
            return this.getBaseState();
        }

        DataContainer find(ImmutableMap<Describable, Comparable> values) {
            for (DataContainer state : this.states) {
                // A linear search; map equality ignores key order.
                if (state.asMap().equals(values)) {
                    return state;
                }
            }
            // Null when no state has exactly these values.
            return null;
        }
    }

    /** One state: a block with a value for each of its properties. */
    public static class State extends CachedStateBase {
        private final TypeOption owner;
        private final ImmutableMap<Describable, Comparable> values;

        State(TypeOption owner, ImmutableMap<Describable, Comparable> values) {
            this.owner = owner;
            this.values = values;
        }

        @Override
        public Collection getKeys() {
            // A read-only view of the property keys.
            return Collections.unmodifiableCollection(this.values.keySet());
        }

        @Override
        public Comparable get(Describable key) {
            if (!this.values.containsKey(key)) {
                throw new IllegalArgumentException("Cannot get property " + key + " as it does not exist in "
                        + this.owner.getBlock());
            }
            return this.values.get(key);
        }

        @Override
        public DataContainer with(Describable key, Comparable value) {
            if (!this.values.containsKey(key)) {
                throw new IllegalArgumentException("Cannot set property " + key + " as it does not exist in "
                        + this.owner.getBlock());
            }
            // The value must be one of the property's values, compared with equals.
            if (!key.getValues().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + key + " to " + value + " on block "
                        + this.owner.getBlock());
            }
            ImmutableMap.Builder<Describable, Comparable> builder = ImmutableMap.builder();
            // Keys keep their order and find returns the shared state, so states can be compared
            // by identity.
            this.values.forEach((k, v) -> builder.put(k, k == key ? value : v));
            return this.owner.find(builder.build());
        }

        @Override
        public ImmutableMap asMap() {
            return this.values;
        }

        @Override
        public BlockState2 getStorage() {
            // The block that owns the container, the same for every one of its states.
            return this.owner.getBlock();
        }
    }
}
