/**
 * An item thrown out of a dispenser as a projectile (a snowball): it flies on, falling, until it
 * hits a block, where it breaks.
 */
public class ThrownItemEntity extends Entity3 {

    private final ItemStack item;

    public ThrownItemEntity(World2 world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.setSize(0.25F, 0.25F);
        this.setPosition(x, y, z);
        // A one-item stack with the same item and metadata. The passed stack is not changed.
        this.item = new ItemStack(stack.getItem(), 1, stack.getMetadata());
    }

    public ItemStack getItem() {
        return this.item;
    }

    @Override
    public void onUpdate() {
        // Gravity is taken off before the move, so it acts in the same tick.
        this.motionY -= 0.03;
        super.onUpdate();
        BlockPos2 at = new BlockPos2(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ));
        // Any block that is not air at the entity's floored position ends the flight.
        if (this.world != null && !this.world.isAirBlock(at)) {
            this.setDead();
        }
    }
}
