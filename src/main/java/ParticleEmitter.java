/**
 * Takes one item off a stack and fires it as a particle in the source's facing direction, then
 * sends two world events to the source's bounding box. transform runs these steps in order:
 * computeVelocity splits off the item and spawns it with spread 6, sendUpdate sends event 1000
 * with data 0, and sendStatus sends event 2000 with a code built from the facing. The shortened
 * stack is what transform returns.
 */
public class ParticleEmitter implements PacketTransformer {


    @Override
    public final ItemStack transform(BlockSource source, ItemStack stack) {
        ItemStack result = computeVelocity(source, stack);
        sendUpdate(source);
        sendStatus(source, EntityUtil.toDirection(source.getFacing()));
        return result;
    }

    public ItemStack computeVelocity(BlockSource source, ItemStack stack) {
        Direction3 facing = EntityUtil.toDirection(source.getFacing());
        Dimensions dimensions = EntityUtil.getDimensions(source);
        ItemStack dist = stack.split(1);

        spawnParticle(source.getWorld(), dist, 6, facing, dimensions);
        return stack;
    }

    public static void spawnParticle(World2 worldObj, ItemStack item, int spread, Direction3 facing, Dimensions dimensions) {
        double d0 = dimensions.getX();
        double d1 = dimensions.getY();
        double d2 = dimensions.getZ();

        // The start point drops further for sideways facings (0.15625) than for up or down
        // (0.125).
        if (facing.getAxis() == Axis.Y)
            d1 -= 0.125D;
        else
            d1 -= 0.15625D;

        Particle3 particle = new Particle3(worldObj, d0, d1, d2, item);
        // Forward speed falls in [0.2, 0.3); only X and Z follow the facing, while Y starts at a
        // fixed upward value.
        double d3 = worldObj.random.nextDouble() * 0.1D + 0.2D;
        particle.motionX = (double)facing.getOffsetX() * d3;
        particle.motionY = 0.20000000298023224D;
        particle.motionZ = (double)facing.getOffsetZ() * d3;
        // Each axis gets Gaussian noise with standard deviation 0.0075 times spread, which is
        // 0.045 for the spread of 6 used by computeVelocity.
        particle.motionX += worldObj.random.nextGaussian() * 0.007499999832361937D * (double)spread;
        particle.motionY += worldObj.random.nextGaussian() * 0.007499999832361937D * (double)spread;
        particle.motionZ += worldObj.random.nextGaussian() * 0.007499999832361937D * (double)spread;
        worldObj.addParticle(particle);
    }

    public void sendUpdate(BlockSource source)
    {
        source.getWorld().sendWorldEvent(1000, source.getBoundingBox(), 0);
    }
    public void sendStatus(BlockSource source, Direction3 facing) {
        source.getWorld().sendWorldEvent(2000,
                source.getBoundingBox(), this.computeStatusCode(facing));
    }

    private int computeStatusCode(Direction3 point) {
        // Packs the X and Z offsets into one number: offsets from -1 to 1 give 0 to 8, e.g. X 1
        // and Z 0 give 2 + 1*3 = 5.
        return point.getOffsetX() + 1 + (point.getOffsetZ() + 1) * 3;
    }
}
