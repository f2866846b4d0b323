/**
 * A stack of items lying in the world (dropped, broken out of a block, ejected by a dispenser): it
 * falls onto the ground, a player touching it picks it up after a short delay, and it vanishes
 * after five minutes.
 */
public class Particle3 extends Entity3 {

    /** The ticks a new item waits before it can be picked up. */
    private static final int PICKUP_DELAY = 10;

    private ItemStack stack;
    private int pickupDelay = PICKUP_DELAY;

    public Particle3(World2 world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.setSize(0.25F, 0.25F);
        this.setPosition(x, y, z);
        this.stack = stack;
    }

    public ItemStack getEntityItem() {
        return this.stack;
    }

    public ItemStack getStack() {
        return this.stack;
    }

    /** Readies a thrown item: it can be picked up only after the usual delay. */
    public void spawn() {
        this.pickupDelay = PICKUP_DELAY;
    }

    public void setPickupDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    @Override
    public void onUpdate() {
        // Gravity goes on before super.onUpdate moves the item, so this tick's fall already
        // includes the extra 0.04.
        this.motionY -= 0.04;
        super.onUpdate();
        // This is the block in the cell of the item's own position. When it is not air, the item
        // is set on top of that cell, its sideways speed is halved and its fall stops.
        BlockPos2 below = new BlockPos2(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ));
        if (this.world != null && !this.world.isAirBlock(below)) {
            this.setPosition(this.posX, below.getY() + 1.0, this.posZ);
            this.motionX *= 0.5;
            this.motionY = 0.0;
            this.motionZ *= 0.5;
        }
        if (this.pickupDelay > 0) {
            --this.pickupDelay;
        }
        // 6000 ticks is the item's lifetime. An empty or null stack removes the item at once.
        if (this.ticksExisted >= 6000 || this.stack == null || this.stack.stackSize <= 0) {
            this.setDead();
            return;
        }
        // Pickup runs only on the side where world.isRemote is false. The touch box is the
        // player's box widened by 1 sideways and 0.5 up and down.
        if (this.pickupDelay == 0 && this.world != null && !this.world.isRemote) {
            for (Entity3 entity : this.world.loadedEntityList) {
                if (entity instanceof Player2 && entity.getBoundingBox().expand(1.0, 0.5, 1.0).intersects(this.getBoundingBox())) {
                    this.onCollideWithPlayer((Player2) entity);
                }
            }
        }
    }

    /** The player takes as much of the stack as fits into the inventory; once all is taken the item goes. */
    public void onCollideWithPlayer(Player2 player) {
        // The delay is checked again because this method is public. isDead stops a second player
        // in the same loop from taking a stack that is already gone.
        if (this.pickupDelay == 0 && !this.isDead && player.inventory.addItemStackToInventory(this.stack)) {
            this.world.onItemPickup(this, player);
            this.setDead();
        }
    }
}
