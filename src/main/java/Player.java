/**
 * A slime (the AI files call it Player): a cube of size 1, 2 or 4 that gets about by hopping
 * toward its heading every so often, hops at the nearest player it targets, and hurts what it
 * touches (sizes above one).
 */
public class Player extends Mob3 {

    private int slimeSize;
    /** How far the cube is stretched (above 0) or flattened (below 0) now and a tick before, as its model reads it. */
    public float squishFactor;
    public float prevSquishFactor;
    /** The squish the cube eases toward: a stretch on leaving the ground, a flattening on landing, fading away. */
    private float squishAmount;

    public Player(World2 world) {
        super(world);
        this.moveHelper = new BowChargeGoal(this);
        // 1 << nextInt(3) gives a size of 1, 2 or 4.
        this.setSlimeSize(1 << this.rand.nextInt(3));
        this.tasks.addTask(1, new RandomJumpGoal(this));
        this.tasks.addTask(2, new CooldownGoal(this));
        this.tasks.addTask(3, new WanderTask(this));
        this.tasks.addTask(4, new MaxSpeedTask(this));
        this.targetTasks.addTask(1, new NearestEntityGoal(this, Player2.class, true));
    }

    /** Sets the size, which fixes the box, the health and the speed. */
    public void setSlimeSize(int size) {
        this.slimeSize = size;
        // The box side is 0.51 per unit of size, so a size-4 slime is about 2.04 wide and tall.
        this.setSize(0.51000005F * size, 0.51000005F * size);
        // Health is the size squared (1, 4 or 16), and speed is 0.2 plus 0.1 per unit of size
        // (0.3, 0.4 or 0.6).
        this.getAttribute(MobAttributes.maxHealth).setBaseValue(size * size);
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.2F + 0.1F * size);
        // This runs after the new maximum is set, so a resized slime starts at full health.
        this.setHealth(this.getMaxHealth());
    }

    public int getSlimeSize() {
        return this.slimeSize;
    }

    /** Ticks between hops: 10 to 29. */
    public int getChargeDelay() {
        return this.rand.nextInt(20) + 10;
    }

    /** Whether a touch hurts: slimes bigger than the smallest. */
    public boolean isAggressive() {
        return this.slimeSize > 1;
    }

    public boolean shouldPlayJumpSound() {
        return this.slimeSize > 0;
    }

    public String getJumpSound() {
        return "mob.slime." + (this.slimeSize > 1 ? "big" : "small");
    }

    public float getSoundVolume() {
        return 0.4F * this.slimeSize;
    }

    public void playSound(String sound, float volume, float pitch) {
        this.world.playSoundAtEntity(this, sound, volume, pitch);
    }

    /** Turns body and head toward the entity, by at most the steps. */
    public void lookAt(Entity3 entity, float yawStep, float pitchStep) {
        double dx = entity.posX - this.posX;
        double dz = entity.posZ - this.posZ;
        double dy = entity.posY + entity.getEyeHeight() - (this.posY + this.getEyeHeight());
        // The angle is measured from +x. Taking off 90 makes a target straight along +z give yaw
        // 0.
        float yaw = (float) (MathHelper.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        // This is negated, so a target above gives a negative pitch.
        float pitch = (float) -(MathHelper.atan2(dy, MathHelper.sqrt(dx * dx + dz * dz)) * 180.0 / Math.PI);
        this.yaw = this.moveHelper.rotateTowards(this.yaw, yaw, yawStep);
        this.rotationPitch = this.moveHelper.rotateTowards(this.rotationPitch, pitch, pitchStep);
    }

    /** Hurts a touched player it can see by its size. */
    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (this.isAggressive() && this.isAlive()) {
            // The box grows 0.2 sideways only, so a player standing against the cube counts as
            // touched.
            for (Player2 player : this.world.getEntitiesWithinAABB(Player2.class, this.getBoundingBox().expand(0.2, 0.0, 0.2))) {
                if (!player.abilities.invulnerable && this.canEntityBeSeen(player)) {
                    // Damage equals the size: 2 or 4.
                    player.attackEntityFrom(DamageSource.causeMobDamage(this), this.slimeSize);
                }
            }
        }
    }

    /** Eases the squish halfway toward its target each tick, and sets the target on a hop or a landing. */
    @Override
    public void onUpdate() {
        // The last value is kept before easing, so the model can blend between ticks.
        this.prevSquishFactor = this.squishFactor;
        this.squishFactor += (this.squishAmount - this.squishFactor) * 0.5F;
        // Ground contact is read before super.onUpdate moves the slime, so a change shows a hop or
        // a landing.
        boolean wasOnGround = this.onGround;
        super.onUpdate();
        if (this.onGround && !wasOnGround) {
            this.squishAmount = -0.5F;
        } else if (!this.onGround && wasOnGround) {
            this.squishAmount = 1.0F;
        }
        // The decay also applies on the tick the target is set. A landing leaves -0.3, and the
        // factor then moves halfway from 0, to -0.15.
        this.squishAmount *= 0.6F;
    }

    @Override
    public float getEyeHeight() {
        return 0.625F * this.height;
    }
}
