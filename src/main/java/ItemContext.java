/**
 * A thrown splash potion: it flies as a throwable and breaks where it lands (world event 2002 with its metadata).
 */
public class ItemContext extends Entity4 {

    private final ItemStack potion;

    public ItemContext(World2 world, double x, double y, double z, ItemStack potion) {
        super(world, x, y, z);
        this.potion = potion;
    }

    public int getMetadata() {
        // The potion's metadata, which the break event carries as its data.
        return this.potion.getMetadata();
    }

    @Override
    public float getGravity() {
        return 0.05F;
    }

    @Override
    public void onDeath(HitResult result) {
        // A remote world skips this, so the event and removal happen only on the non-remote side.
        if (!this.world.isRemote) {
            this.world.worldEvent(2002, new BlockPos2(this), this.getMetadata());
            this.setDead();
        }
    }
}
