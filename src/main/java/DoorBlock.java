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

    public DoorBlock(ShapeOption material) {
        super(material);
    }

    @Override
    protected TypeOption createStateContainer() {
        return new TypeOption(this, OPEN);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isPassable(WorldAccess2 world, BlockPos2 pos) {
        DataContainer state = world.getBlock(pos);
        return state.getStorage() == this && (Boolean) state.get(OPEN);
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, BlockPos2 pos, DataContainer state) {
        return this.isPassable(world, pos) ? null : super.getCollisionBox(world, pos, state);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        return (Boolean) state.get(OPEN) ? 4 : 0;
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        return this.getDefaultState().with(OPEN, (meta & 4) != 0);
    }

    /** Opens or shuts the door at the position. */
    public void toggleDoor(World2 world, BlockPos2 pos, boolean open) {
        DataContainer state = world.getBlockState(pos);
        if (state.getStorage() == this && (Boolean) state.get(OPEN) != open) {
            world.setBlockState(pos, state.with(OPEN, open), 2);
        }
    }

    @Override
    public boolean onUse(World2 world, BlockPos2 pos, DataContainer state, Player2 player, Direction3 side, float hitX,
            float hitY, float hitZ) {
        if (this.getMaterial() != ShapeOption.wood) {
            return false;
        }
        this.toggleDoor(world, pos, !(Boolean) state.get(OPEN));
        return true;
    }
}
