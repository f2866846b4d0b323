/**
 * A cart: rolls where its motion takes it, falling and slowing down; over an activator rail it is told
 * each tick where the rail is and whether it is powered ({@link #updateSync}). Its kind
 * ({@link CreatureType}) says which cart it is, {@link #getDefaultDisplayTile()} the block it carries.
 */
public abstract class Entity6 extends Entity3 {

    /** The kinds of cart: the empty one and the one carrying a command block. */
    public enum CreatureType {
        EMPTY, COMMAND_BLOCK
    }

    public Entity6(World2 world) {
        super(world);
        this.preventSpawning = true;
        this.setSize(0.98F, 0.7F);
    }

    public Entity6(World2 world, double x, double y, double z) {
        this(world);
        this.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
    }

    /** A new cart of the kind at the point. */
    public static Entity6 create(World2 world, double x, double y, double z, CreatureType type) {
        // Any other kind, null included, gets the empty cart.
        if (type == CreatureType.COMMAND_BLOCK) {
            return new ComboEntity(world, x, y, z);
        }
        // The empty cart is built without a world, so it is given one before it is placed.
        Entity6 cart = new SimpleEntity();
        cart.world = world;
        cart.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
        return cart;
    }

    public abstract CreatureType getCreatureType();

    /** The block the cart carries; air for none. */
    public DataContainer getDefaultDisplayTile() {
        return Blocks.air.getDefaultState();
    }

    /** Called each tick the cart is over an activator rail at the block, with whether the rail is powered. */
    public void updateSync(int x, int y, int z, boolean powered) {
    }

    @Override
    public boolean canBeCollidedWith() {
        return !this.isDead;
    }

    /** Falls and moves by its motion, slowed by friction (more on the ground); then looks for an activator rail. */
    @Override
    public void onUpdate() {
        this.storePrevious();
        // Gravity is applied before the move, so even the first tick falls by 0.04.
        this.motionY -= 0.04;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        // Horizontal motion halves each tick on the ground and keeps 95% in the air. Vertical
        // motion always keeps 95%.
        double friction = this.onGround ? 0.5 : 0.95;
        this.motionX *= friction;
        this.motionY *= 0.95;
        this.motionZ *= friction;
        BlockPos2 pos = new BlockPos2(this.posX, this.posY, this.posZ);
        if (this.world.getBlockState(pos).getBlock() == Blocks.activatorRail) {
            // Called every tick the cart's block is an activator rail, powered or not. The
            // position is read after the move.
            this.updateSync(pos.getX(), pos.getY(), pos.getZ(), this.world.isBlockPowered(pos));
        }
    }
}
