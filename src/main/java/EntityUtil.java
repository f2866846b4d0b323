import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The dispenser block: each dispense takes a random filled slot of its tile entity and hands the
 * stack to the behaviour registered for its item (by default it is thrown out as an item), and
 * the helpers behaviours use to find the face it points to and the spot in front of it.
 */
public class EntityUtil extends BlockState2 {

    /** The behaviour of each item kind; items without one are ejected. */
    public static final Behaviours bus = new Behaviours();

    /** The face the dispenser points to; its metadata is the face's index. */
    public static final FilteredEnumSet facingProperty = FilteredEnumSet.ofAll("facing");

    /** Whether the dispenser was powered when last checked: it fires once each time power comes (metadata bit 8). */
    public static final BooleanProperty triggered = BooleanProperty.create("triggered");

    public EntityUtil() {
        super(ShapeOption.unsmoothedHard);
        this.isContainer = true;
        // A new dispenser points north and is not triggered.
        this.setDefaultState(this.getStateContainer().getBaseState().with(facingProperty, Direction3.NORTH)
                .with(triggered, false));
    }

    @Override
    protected TypeOption createStateContainer() {
        return new TypeOption(this, facingProperty, triggered);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        // The face index goes in the low bits, plus 8 for triggered: face index 3, triggered,
        // gives 11.
        return ((Direction3) state.get(facingProperty)).getIndex() | ((Boolean) state.get(triggered) ? 8 : 0);
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // Meta 11 gives face 3, triggered. Bits above 8 are ignored.
        return this.getDefaultState().with(facingProperty, toDirection(meta)).with(triggered, (meta & 8) != 0);
    }

    /** Placed, it gets its tile entity (the dispenser's or the dropper's). */
    @Override
    public void onBlockAdded(World2 world, BlockPos2 pos, DataContainer state) {
        // Goes through createNewTileEntity, so a subclass that overrides it gets its own tile
        // entity.
        world.setTileEntity(pos, this.createNewTileEntity(world, this.getMetaFromState(state)));
    }

    @Override
    public void breakBlock(World2 world, BlockPos2 pos, DataContainer state) {
        world.removeTileEntity(pos);
    }

    /** Power coming (at it or the block above) fires it four ticks later; power going resets it. */
    @Override
    public void onNeighborChanged(World2 world, BlockPos2 pos, DataContainer state) {
        // Power at the block or at the block above counts.
        boolean powered = world.isBlockPowered(pos) || world.isBlockPowered(pos.up());
        boolean was = (Boolean) state.get(triggered);
        // Only a rise of power schedules a dispense, so steady power fires once.
        if (powered && !was) {
            world.scheduleUpdate(pos, this, 4);
            world.setBlockState(pos, state.with(triggered, true), 4);
        } else if (!powered && was) {
            world.setBlockState(pos, state.with(triggered, false), 4);
        }
    }

    @Override
    public void updateTick(World2 world, BlockPos2 pos, DataContainer state, java.util.Random random) {
        this.dispense(world, pos);
    }

    /** The face a dispenser of the metadata points to. */
    public static Direction3 toDirection(int meta) {
        // Values 6 and 7 wrap to faces 0 and 1.
        return Direction3.DIRECTIONS[(meta & 7) % 6];
    }

    public static Direction3 toFacing(int meta) {
        return toDirection(meta);
    }

    public static Direction3 getOffset(int meta) {
        return toDirection(meta);
    }

    /** The point 0.7 blocks out of the dispenser's centre on the face it points to. */
    public static Dimensions getDispensePosition(BlockSource source) {
        Direction3 facing = toDirection(source.getFacing());
        // Only the facing axis moves: a face with x offset 1 gives x + 0.7, with y and z
        // unchanged.
        double x = source.getX() + 0.7 * facing.getOffsetX();
        double y = source.getY() + 0.7 * facing.getOffsetY();
        double z = source.getZ() + 0.7 * facing.getOffsetZ();
        return new Dimensions() {
            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }

            public double getZ() {
                return z;
            }
        };
    }

    public static Dimensions getDimensions(BlockSource source) {
        return getDispensePosition(source);
    }

    public PacketTransformer getBehavior(ItemStack2 stack) {
        return bus.get(stack.getItem());
    }

    public TileEntity2 createNewTileEntity(World2 world, int meta) {
        return new TileEntityDispenser();
    }

    /** Dispenses once from the dispenser at the position; event 1001 when it is empty. */
    public void dispense(World2 world, BlockPos2 pos) {
        PositionedBlockContext source = new PositionedBlockContext(world, pos);
        // Nothing happens when the block holds no dispenser tile entity.
        if (!(source.getCurrentItem() instanceof TileEntityDispenser)) {
            return;
        }
        TileEntityDispenser dispenser = (TileEntityDispenser) source.getCurrentItem();
        int slot = dispenser.t84wkk();
        // A negative slot means there is nothing to take: event 1001 plays and nothing changes.
        if (slot < 0) {
            world.playEvent(1001, pos, 0);
            return;
        }
        ItemStack2 stack = dispenser.bebevf(slot);
        ItemStack left = this.getBehavior(stack).transform(source, stack);
        // A leftover that is null or has no items empties the slot; otherwise it replaces the
        // stack.
        dispenser.setStack(slot, left != null && left.stackSize > 0 ? left : null);
    }

    /** Dispenser behaviours by item kind. */
    public static class Behaviours {

        /**
         * Keys are compared by identity, so a behaviour applies only to that exact item object.
         */
        private final Map<BlockType2, PacketTransformer> behaviours = new IdentityHashMap<>();
        private final PacketTransformer fallback = new ParticleEmitter();

        public void register(BlockType2 item, PacketTransformer behaviour) {
            // A second behaviour for the same item replaces the first.
            this.behaviours.put(item, behaviour);
        }

        public PacketTransformer get(BlockType2 item) {
            // Items with no behaviour all share the one fallback.
            return this.behaviours.getOrDefault(item, this.fallback);
        }
    }
}
