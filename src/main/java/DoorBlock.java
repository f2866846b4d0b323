import com.google.common.collect.ImmutableList;

import java.util.Collection;

/**
 * A door: one block that is open or shut. Entities walk through an open door; a shut one blocks
 * them (the path search lets wooden doors through for mobs that open or break doors).
 */
public class DoorBlock extends BlockState2 {

    /** Whether the door stands open. */
    public static final Describable OPEN = new Describable() {
        @Override
        public String getName() {
            return "open";
        }

        @Override
        public Collection getValues() {
            return ImmutableList.of(false, true);
        }

        @Override
        public Class getType() {
            return Boolean.class;
        }

        @Override
        public String format(Comparable value) {
            return value.toString();
        }
    };

    /** The way the door faces, which of its sides its hinge is on, and which of its two blocks this is. */
    public static final FilteredEnumSet FACING = FilteredEnumSet.ofFiltered("facing", d -> ((Direction3) d).getAxis() != Axis.Y);
    public static final EnumSetBase HINGE = new EnumSetBase("hinge", Hinge.class, java.util.EnumSet.allOf(Hinge.class));
    public static final EnumSetBase HALF = new EnumSetBase("half", Half.class, java.util.EnumSet.allOf(Half.class));

    public enum Hinge { LEFT, RIGHT }

    public enum Half { LOWER, UPPER }

    public DoorBlock(ShapeOption material) {
        super(material);
    }

    @Override
    protected TypeOption createStateContainer() {
        return new TypeOption(this, OPEN, FACING, HINGE, HALF);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isPassable(WorldAccess2 world, BlockPos2 pos) {
        DataContainer state = world.getBlock(pos);
        // The state is reread from the world, so this answers for whatever stands there; any other
        // block is never passable.
        return state.getStorage() == this && (Boolean) state.get(OPEN);
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, BlockPos2 pos, DataContainer state) {
        // An open door has no collision box at all.
        return this.isPassable(world, pos) ? null : super.getCollisionBox(world, pos, state);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        // Bit 4 open, bit 8 the upper block; the lower block keeps its facing in bits 0-1, the upper its hinge in bit 0.
        int meta = (Boolean) state.get(OPEN) ? 4 : 0;
        // For example, an open upper block with the right hinge is 4 | 8 | 1 = 13; an open lower
        // block with horizontal index 2 is 6.
        return state.get(HALF) == Half.UPPER ? meta | 8 | ((Hinge) state.get(HINGE)).ordinal()
                : meta | ((Direction3) state.get(FACING)).horizontalIndex();
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        DataContainer state = this.getDefaultState().with(OPEN, (meta & 4) != 0);
        // Each block keeps only half the data, so an upper block's facing and a lower block's
        // hinge come back as defaults; meta 6 gives yaw 180.
        return (meta & 8) != 0 ? state.with(HALF, Half.UPPER).with(HINGE, Hinge.values()[meta & 1])
                : state.with(HALF, Half.LOWER).with(FACING, Direction3.fromYaw((meta & 3) * 90.0D));
    }

    /** Opens or shuts the door at the position. */
    public void toggleDoor(World2 world, BlockPos2 pos, boolean open) {
        DataContainer state = world.getBlockState(pos);
        // Nothing is written when the block isn't this door or is already in the asked state.
        if (state.getStorage() == this && (Boolean) state.get(OPEN) != open) {
            world.setBlockState(pos, state.with(OPEN, open), 2);
            // The other block of the door opens with it.
            BlockPos2 other = state.get(HALF) == Half.UPPER ? pos.down() : pos.up();
            // The partner is written only if it is the same door block.
            if (world.getBlockState(other).getStorage() == this) {
                world.setBlockState(other, world.getBlockState(other).with(OPEN, open), 2);
            }
        }
    }

    @Override
    public boolean onUse(World2 world, BlockPos2 pos, DataContainer state, Player2 player, Direction3 side, float hitX,
            float hitY, float hitZ) {
        // Only wooden doors open by hand; others report the use as not handled.
        if (this.getMaterial() != ShapeOption.wood) {
            return false;
        }
        this.toggleDoor(world, pos, !(Boolean) state.get(OPEN));
        return true;
    }

    /** The upper block of a door whose lower block is gone goes too. */
    @Override
    public void neighborChanged(World2 world, BlockPos2 pos, DataContainer state, BlockState2 neighbor) {
        // Only the upper block checks its partner; a lower block stays when the upper one goes.
        if (state.get(HALF) == Half.UPPER && world.getBlockState(pos.down()).getStorage() != this) {
            world.setBlockState(pos, Blocks.air.getDefaultState(), 3);
        }
    }

    /** Only the lower block drops the door. */
    @Override
    public BlockType2 getItemDropped(DataContainer state, java.util.Random random, int fortune) {
        // So a broken door gives one item, not two.
        return state.get(HALF) == Half.UPPER ? null : super.getItemDropped(state, random, fortune);
    }
}
