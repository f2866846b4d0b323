import java.util.Random;

/**
 * A thrown thing: it flies from its thrower along the thrower's look, falls by its gravity, and on
 * meeting a block or an entity runs its impact (the files call the hook onImpact, onHit and
 * onDeath: each default passes on to the next, the last takes the throwable away).
 */
public abstract class Entity4 extends Entity3 implements SoundEmitter {

    /** The entity's random (the name the throwables use). */
    protected final Random random = this.rand;
    /**
     * Null for throwables made from a world or a point. Then no entity counts as the thrower, so
     * none is skipped, even in the first ticks.
     */
    private Entity2 thrower;

    public Entity4(World2 world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    public Entity4(World2 world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    /** Thrown by the entity from its eyes along its look, at the throw speed and pitch offset. */
    public Entity4(World2 world, Entity2 thrower) {
        this(world);
        this.thrower = thrower;
        this.setLocationAndAngles(thrower.posX, thrower.posY + thrower.getEyeHeight(), thrower.posZ,
                thrower.yaw, thrower.rotationPitch);
        // Worked example at speed 1.5: yaw 0 and pitch 0 give motion (0, 0, 1.5), yaw 90 gives
        // (-1.5, 0, 0), and pitch -90 (looking up) sends it straight up at 1.5.
        float yaw = this.yaw * (float) Math.PI / 180.0F;
        float pitch = (this.rotationPitch + this.getMinimumPitch()) * (float) Math.PI / 180.0F;
        double speed = this.getFriction();
        this.motionX = -Math.sin(yaw) * Math.cos(pitch) * speed;
        this.motionZ = Math.cos(yaw) * Math.cos(pitch) * speed;
        this.motionY = -Math.sin(pitch) * speed;
    }

    /** Flies along (x, y, z) at the velocity, each axis turned at random by 0.0075 times the inaccuracy. */
    @Override
    public void setThrowableHeading(double x, double y, double z, float velocity, float inaccuracy) {
        // The heading is scaled to unit length, so only its direction counts and velocity alone
        // sets the speed. A zero heading divides by zero.
        double length = MathHelper.sqrt(x * x + y * y + z * z);
        this.motionX = (x / length + this.random.nextGaussian() * 0.0075 * inaccuracy) * velocity;
        this.motionY = (y / length + this.random.nextGaussian() * 0.0075 * inaccuracy) * velocity;
        this.motionZ = (z / length + this.random.nextGaussian() * 0.0075 * inaccuracy) * velocity;
    }

    public Entity2 getThrower() {
        return this.thrower;
    }

    public Entity2 getOwner() {
        return this.thrower;
    }

    /** How much it falls each tick. */
    public float getGravity() {
        return 0.03F;
    }

    /** The speed it is thrown at. */
    public float getFriction() {
        return 1.5F;
    }

    /** Degrees added to the thrower's pitch when thrown (negative throws higher). */
    public float getMinimumPitch() {
        return 0.0F;
    }

    /**
     * Flies one tick: the first block on the way, else the nearest entity its path meets (not its
     * thrower in the first five ticks), is hit; then it moves, slows and falls.
     */
    @Override
    public void onUpdate() {
        this.storePrevious();
        Vec3 from = new Vec3(this.posX, this.posY, this.posZ);
        Vec3 to = from.addVector(this.motionX, this.motionY, this.motionZ);
        HitResult hit = this.world.rayTraceBlocks(from, to, false, true, false);
        // The swept box, grown by 0.3 on every side, also catches entities the path only brushes.
        BoundingBox path = this.getBoundingBox().addCoord(this.motionX, this.motionY, this.motionZ)
                .expand(0.3, 0.3, 0.3);
        Entity3 nearest = null;
        for (Entity2 entity : this.world.getEntitiesWithinAABB(Entity2.class, path)) {
            // The thrower is passed over for its first five ticks, since the throwable starts at
            // its eyes.
            if ((entity != this.thrower || this.ticksExisted > 5)
                    && (nearest == null || this.getDistanceSqToEntity(entity) < this.getDistanceSqToEntity(nearest))) {
                nearest = entity;
            }
        }
        // Both sides are squared distances from the start point, so an entity wins only when it is
        // nearer than the block hit.
        if (nearest != null && (hit == null || this.getDistanceSqToEntity(nearest)
                < hit.hitVec.squareDistanceTo(from))) {
            hit = new HitResult(nearest, new Vec3(nearest.posX, nearest.posY, nearest.posZ));
        }
        if (hit != null) {
            // This runs before the move, and the throwable still moves this tick even if the
            // impact took it out of the world.
            this.onImpact(hit);
        }
        this.setPosition(to.x, to.y, to.z);
        double drag = this.isInWater() ? 0.8 : 0.99;
        this.motionX *= drag;
        // Gravity comes after drag, so from rest in air motionY goes 0, -0.03, -0.0597.
        this.motionY = this.motionY * drag - this.getGravity();
        this.motionZ *= drag;
    }

    /** What the hit does; by default {@link #onHit}. */
    public void onImpact(HitResult result) {
        this.onHit(result);
    }

    /**
     * By default this passes on to onDeath. Overriding any of the three hooks cuts off the ones
     * after it.
     */
    public void onHit(HitResult result) {
        this.onDeath(result);
    }

    /** The last of the hooks: takes the throwable out of the world. */
    public void onDeath(HitResult result) {
        this.setDead();
    }

    /** Takes the throwable out of the world (every name the throwables use). */
    public void entityLoop() {
        this.setDead();
    }

    public void remove() {
        this.setDead();
    }

    public void discard() {
        this.setDead();
    }
}
