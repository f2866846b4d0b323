/**
 * An entity 2 by 2 in size that is not persistent and counts ticks from a random start. When
 * flowKeys is null, each update places TRAIL_BLOCK at its block position, but only in a world
 * whose provider is an EndProvider and only where that block is not already present. Its cooldown
 * starts at 5 and is copied into tracked-data slot 8 on every update. A hit it is not invulnerable
 * to zeroes the cooldown, kills it and, in a non-remote world, sets off a power-6 explosion at its
 * position.
 */
public class Mob2
extends Entity3 {
    public int ticks;
    public int cooldown;

    public Mob2(World2 world) {
        super(world);
        this.preventSpawning = true;
        this.setSize(2.0f, 2.0f);
        // Slot 8 of the tracked data mirrors this cooldown; see registerData and onUpdate.
        this.cooldown = 5;
        // Ticks start at a random value in 0..99999.
        this.ticks = this.rand.nextInt(100000);
    }

    public Mob2(World2 world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public void registerData() {
        // Slot 8 must be registered here before onUpdate updates it every tick.
        this.trackedData.register(8, this.cooldown);
    }

    @Override
    public void onUpdate() {
        // The previous coordinates are copied from the current ones at the start of each update,
        // before anything else runs.
        this.prevX = this.posX;
        String[] flowKeys = World2.flowKeys();
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        ++this.ticks;
        this.trackedData.update(8, this.cooldown);
        // floor, not a cast, so negative coordinates map to the block below: -0.5 floors to -1,
        // where a cast would give 0.
        int blockX = MathHelper.floor(this.posX);
        int blockY = MathHelper.floor(this.posY);
        int blockZ = MathHelper.floor(this.posZ);
        try {
            if (flowKeys == null) {
                // If the world is not an EndProvider world, or the block is already TRAIL_BLOCK,
                // nothing is placed.
                if (!(this.world.provider instanceof EndProvider)) return;
                if (this.world.getBlockState(new BlockPos2(blockX, blockY, blockZ)).getBlock() == Blocks.TRAIL_BLOCK) return;
            }
            this.world.setBlockState(new BlockPos2(blockX, blockY, blockZ), Blocks.TRAIL_BLOCK.getDefaultState());
        }
        catch (WrappedException caught) {
            throw Mob2.rethrow(caught);
        }
    }

    /**
     * Neither NBT method writes or reads any field, so ticks and cooldown are not stored.
     */
    @Override
    public void writeEntityToNBT(Collidable collidable) {
    }

    @Override
    public void readEntityFromNBT(Collidable collidable) {
    }

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    @Override
    public boolean attackEntityFrom(DamageSource damageSource, float amount) {
        String[] flowKeys = World2.flowKeys();
        try {
            boolean state = this.isInvulnerableTo(damageSource);
            if (flowKeys != null) {
                return state;
            }
            if (state) {
                return false;
            }
            // An entity that is already dead, or a remote world, reports the hit as handled
            // without changing anything.
            if (this.isDead) {
                return true;
            }
            if (this.world.isRemote) {
                return true;
            }
            this.cooldown = 0;
            this.setDead();
            if (this.world.isRemote) {
                return true;
            }
            // The explosion has no source entity, power 6.0, and true as its final argument.
            this.world.createExplosion(null, this.posX, this.posY, this.posZ, 6.0f, true);
            return true;
        }
        catch (WrappedException caught) {
            throw Mob2.rethrow(caught);
        }
    }

    // Hands back the given exception unchanged so it can be rethrown.
    private static WrappedException rethrow(WrappedException exception) {
        return exception;
    }
}
