/*
 * An entity that carries a command-running ServerTracker and mirrors the tracker's command and
 * last output into data watcher slots 23 and 24. Saving writes the tracker to NBT and then
 * refreshes both slots. Changes to those slots are read back into the tracker through
 * onDataWatcherUpdate. When updateSync is called with linking set, the tracker runs against the
 * world at most once every four ticks. Player interaction is passed to the tracker, and the method
 * still returns false.
 */
import io.netty.buffer.ByteBuf;

public class ComboEntity extends Entity6 {

    /**
     * Both constructors build the same anonymous tracker. It reports this entity's id, position
     * and world, and names this entity as the sender.
     */
    private final ServerTracker tracker;
    /**
     * The ticksExisted value at the last execution. It starts at 0, so the first run needs
     * ticksExisted of at least 4.
     */
    private int syncTicks;

    public ComboEntity(World2 worldIn) {
        super(worldIn);
        tracker = new ServerTracker() {
            @Override
            public void updateCommand() {
                // Pushes the current command and serialized output into the watched slots so the
                // values are synced.
                ComboEntity.this.getDataWatcher().updateObject(23, getCommand());
                ComboEntity.this.getDataWatcher().updateObject(24, Encoding.serialize(getLastOutput()));
            }

            @Override
            public int getTypeId() {
                return 1;
            }

            @Override
            public void writeData(ByteBuf buf) {
                buf.writeInt(ComboEntity.this.getEntityId());
            }

            @Override
            public BlockPos2 getPosition() {
                // The block position is taken half a block above the entity's y, while the vector
                // below uses the exact position.
                return new BlockPos2(ComboEntity.this.posX, ComboEntity.this.posY + 0.5, ComboEntity.this.posZ);
            }

            @Override
            public Vec3 getPositionVector() {
                return new Vec3(ComboEntity.this.posX, ComboEntity.this.posY, ComboEntity.this.posZ);
            }

            @Override
            public World2 getWorld() {
                return ComboEntity.this.world;
            }

            @Override
            public Entity3 getSenderEntity() {
                return ComboEntity.this;
            }
        };
        syncTicks = 0;
    }

    public ComboEntity(World2 worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
        tracker = new ServerTracker() {
            @Override
            public void updateCommand() {
                ComboEntity.this.getDataWatcher().updateObject(23, getCommand());
                ComboEntity.this.getDataWatcher().updateObject(24, Encoding.serialize(getLastOutput()));
            }

            @Override
            public int getTypeId() {
                return 1;
            }

            @Override
            public void writeData(ByteBuf buf) {
                buf.writeInt(ComboEntity.this.getEntityId());
            }

            @Override
            public BlockPos2 getPosition() {
                return new BlockPos2(ComboEntity.this.posX, ComboEntity.this.posY + 0.5, ComboEntity.this.posZ);
            }

            @Override
            public Vec3 getPositionVector() {
                return new Vec3(ComboEntity.this.posX, ComboEntity.this.posY, ComboEntity.this.posZ);
            }

            @Override
            public World2 getWorld() {
                return ComboEntity.this.world;
            }

            @Override
            public Entity3 getSenderEntity() {
                return ComboEntity.this;
            }
        };
        syncTicks = 0;
    }

    @Override
    public void registerData() {
        super.registerData();
        // slot 23 holds the command, slot 24 the serialized last output
        getDataWatcher().addObject(23, "");
        getDataWatcher().addObject(24, "");
    }

    @Override
    public void writeEntityToNBT(Collidable tagCompound) {
        super.writeEntityToNBT(tagCompound);
        tracker.writeToNBT(tagCompound);
        // The slots are refreshed after saving so the watched values match the tracker state that
        // was just written.
        this.getDataWatcher().updateObject(23, getTracker().getCommand());
        this.getDataWatcher().updateObject(24, Encoding.serialize(getTracker().getLastOutput()));
    }

    @Override
    public void readEntityFromNBT(Collidable tagCompund) {
        super.readEntityFromNBT(tagCompund);
        tracker.readFromNBT(tagCompund);
    }

    @Override
    public CreatureType getCreatureType() {
        return CreatureType.COMMAND_BLOCK;
    }

    @Override
    public DataContainer getDefaultDisplayTile() {
        return Blocks.COMMAND_BLOCK.getDefaultState();
    }

    public ServerTracker getTracker() {
        return tracker;
    }

    @Override
    public void updateSync(int size, int duration, int offset, boolean linking) {
        final String[] s = World2.getFlags();
        if (linking) {
            // Throttle: with syncTicks 10, tick 13 gives 3 and is skipped, while tick 14 runs and
            // sets syncTicks to 14.
            if (s != null || this.ticksExisted - syncTicks < 4) {
                return;
            }
            getTracker().execute(this.world);
            syncTicks = this.ticksExisted;
        }
    }

    @Override
    public boolean interactFirst(Player2 player) {
        // The interaction is always passed to the tracker, and false is returned whatever the
        // tracker does with it.
        tracker.interact(player);
        return false;
    }

    @Override
    public void onDataWatcherUpdate(int dataValue) {
        final String[] s = World2.getFlags();
        super.onDataWatcherUpdate(dataValue);
        if (s != null) {
            if (dataValue == 24) {
                getTracker().setCommand(this.getDataWatcher().getWatchableString(23));
            }
            return;
        }
        // Slot 24 is stored serialized, so it is deserialized back into the tracker's last output.
        // Slot 23 is copied as plain text.
        if (dataValue == 24) {
            try {
                getTracker().setLastOutput(Encoding.deserialize(this.getDataWatcher().getWatchableString(24)));
            } catch (Throwable e) {
                // an unreadable output is ignored
            }
        } else if (dataValue == 23) {
            getTracker().setCommand(this.getDataWatcher().getWatchableString(23));
        }
    }
}
