/**
 * A small fireball (a dispenser shoots it): it flies without falling, speeding up along its heading,
 * sets on fire and hurts what it hits, or lights the block face it lands on.
 */
public class EntityFireball extends Entity4 {

    private double accelerationX;
    private double accelerationY;
    private double accelerationZ;

    public EntityFireball(World2 world) {
        super(world);
        this.setSize(0.3125F, 0.3125F);
    }

    /** At the position, with the acceleration (a tenth of a block per tick) along the heading. */
    public EntityFireball(World2 world, double x, double y, double z, double headingX, double headingY, double headingZ) {
        this(world);
        this.setPosition(x, y, z);
        this.setHeading(headingX, headingY, headingZ);
    }

    private void setHeading(double headingX, double headingY, double headingZ) {
        // A zero heading divides by zero. Any other heading is scaled so the push is 0.1 per tick.
        double length = MathHelper.sqrt(headingX * headingX + headingY * headingY + headingZ * headingZ);
        this.accelerationX = headingX / length * 0.1;
        this.accelerationY = headingY / length * 0.1;
        this.accelerationZ = headingZ / length * 0.1;
    }

    /** Shot by the entity from where it stands, with the acceleration along the heading. */
    public EntityFireball(World2 world, Entity2 shooter, double headingX, double headingY, double headingZ) {
        super(world, shooter);
        this.setSize(0.3125F, 0.3125F);
        // The base constructor set the position at the shooter's eyes and gave a throw speed. Here
        // it restarts at the shooter's position with no motion, so only the acceleration moves it.
        this.setPosition(shooter.posX, shooter.posY, shooter.posZ);
        this.motionX = this.motionY = this.motionZ = 0.0;
        this.setHeading(headingX, headingY, headingZ);
    }

    @Override
    public float getGravity() {
        return 0.0F;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Added after the base tick's drag, so in air the speed levels off where 0.99v + 0.1 = v,
        // at 10 blocks per tick, and in water at 0.5.
        this.motionX += this.accelerationX;
        this.motionY += this.accelerationY;
        this.motionZ += this.accelerationZ;
    }

    @Override
    public void onImpact(HitResult result) {
        // On the client a hit does nothing and the fireball stays. Only the server hurts, lights
        // or removes it.
        if (this.world.isRemote) {
            return;
        }
        if (result.entityHit != null) {
            // Fire for 5 is set only when the 5 damage was taken.
            if (result.entityHit.attackEntityFrom(DamageSource.inFire, 5.0F)) {
                result.entityHit.setFire(5);
            }
        } else if (result.getBlockPos() != null) {
            // The fire goes in the block next to the face hit, and only into air.
            BlockPos2 pos = result.getBlockPos().offset(result.sideHit);
            if (this.world.isAirBlock(pos)) {
                this.world.setBlockState(pos, Blocks.fire.getDefaultState(), 3);
            }
        }
        // Reached on every server-side hit, whether or not anything was hurt or lit.
        this.setDead();
    }
}
