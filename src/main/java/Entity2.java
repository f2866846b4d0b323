import java.util.HashMap;
import java.util.Map;

/**
 * A living entity: health up to a maximum, damage that lowers it (with a short time of immunity
 * after each hit) and death at zero, plus the head and body turn that renderers read.
 */
public abstract class Entity2 extends Entity3 {

    /** The stack the entity holds in its hand (equipment slot 0), or null. */
    public ItemStack getHeldItem() {
        // Slot 0 of the five equipment slots; the armour occupies slots 1 to 4.
        return this.equipment[0];
    }

    /** The arrows stuck in it, drawn by {@link ParticleEmitter2} where the seed places them. */
    public int arrowCount;

    public int getCount() {
        return this.arrowCount;
    }

    /**
     * The entity id is fixed for the entity's life, so the arrows land in the same places every
     * frame.
     */
    public long getSeed() {
        return this.entityId;
    }

    /** Whether it is a child (its model drawn small); none by default. */
    public boolean isChild() {
        return false;
    }

    /** The stack in the equipment slot (0 the held item, 1 boots, 2 leggings, 3 chest plate, 4 helmet), or null. */
    public ItemStack findMatch(int slot) {
        return this.equipment[slot];
    }

    @Override
    public void setInventorySlot(int slot, ItemStack stack) {
        this.equipment[slot] = stack;
    }

    /** The horizontal direction the entity looks toward. */
    public Direction3 getHorizontalFacing() {
        return Direction3.fromYaw(this.yaw);
    }

    private float health;
    public int hurtResistantTime;
    /** The biggest hit taken while still immune from it. */
    private float lastDamage;
    public int deathTime;
    public float renderYaw;
    public float headYaw;
    /** The head's turn at the last tick. */
    public float prevHeadYaw;
    /** The head's turn as the view follows it smoothly. */
    public float smoothYaw;
    public float bodyYaw;
    private Entity2 lastAttacker;
    public float moveStrafing;
    public float moveForward;
    public boolean isJumping;
    private int jumpTicks;
    protected int entityAge;
    public boolean isSwingInProgress;
    public int swingProgressInt;
    public float swingProgress;
    private int attackedAtTick;
    private float aiMoveSpeed;
    public float prevLimbSwingAmount;
    public float limbSwingAmount;
    public float limbSwing;
    private final Map<Attributes, AttributeValue> attributes = new HashMap<>();
    private float absorption;
    private final Map<Integer, EffectInstance> activeEffects = new HashMap<>();
    private int air = 300;
    private final ItemStack[] equipment = new ItemStack[5];

    public Entity2(World2 world) {
        super(world);
        this.stepHeight = 0.6F;
        // Attributes must be registered before the health is set, because getMaxHealth reads the
        // maxHealth attribute. Overrides run before this subclass's own field initializers.
        this.applyAttributes();
        // A new entity starts at full health, after any base value that a subclass's
        // applyAttributes changed.
        this.health = this.getMaxHealth();
        this.air = this.getMaxAir();
    }

    /** Registers the entity's attributes with their base values; subclasses change the bases. */
    protected void applyAttributes() {
        this.getAttribute(MobAttributes.maxHealth);
        this.getAttribute(MobAttributes.movementSpeed);
        this.getAttribute(MobAttributes.followRange);
        this.getAttribute(Attributes.ATTACK_DAMAGE);
    }

    /** The entity's value of the attribute, registered at the attribute's default on first use. */
    public AttributeValue getAttribute(Attributes attribute) {
        // Reading an attribute registers it, so the map never returns null for any attribute asked
        // for.
        return this.attributes.computeIfAbsent(attribute, a -> new AttributeValue(this, a));
    }

    public AttributeValue getAttributeInstance(Attributes attribute) {
        return this.getAttribute(attribute);
    }

    /** The armour points that lower blockable damage by 4% each. */
    public int getTotalArmorValue() {
        return 0;
    }

    /** The damage left after the armour (unblockable damage passes whole). */
    protected float applyArmorCalculations(DamageSource source, float amount) {
        if (source.isUnblockable()) {
            return amount;
        }
        // Armour counts up to 20 points, so at least a fifth of the damage always passes. For
        // example, 10 armour and 5 damage leave 5 × 15 / 25 = 3.
        return amount * (25 - Math.min(this.getTotalArmorValue(), 20)) / 25.0F;
    }

    /** The speed its AI walks at (the move helper sets it each tick). */
    public float getAIMoveSpeed() {
        return this.aiMoveSpeed;
    }

    /** Sets the walking speed and walks forward at it. */
    public void setAIMoveSpeed(float speed) {
        this.aiMoveSpeed = speed;
        this.setForwardSpeed(speed);
    }

    public float getSpeed() {
        return this.aiMoveSpeed;
    }

    public void setSpeed(float speed) {
        this.setAIMoveSpeed(speed);
    }

    public void setForwardSpeed(float speed) {
        this.moveForward = speed;
    }

    public void setJumping(boolean jumping) {
        this.isJumping = jumping;
    }

    /** Leaves the ground upward. */
    public void jump() {
        this.motionY = 0.42;
    }

    /** Landing: three blocks of fall are free, each block more costs one point. */
    @Override
    public void fall(float distance) {
        // For example, a 4.5-block fall costs ceil(1.5) = 2, and a fall of exactly 3 costs
        // nothing.
        int damage = MathHelper.ceil(distance - 3.0F);
        if (damage > 0) {
            this.attackEntityFrom(DamageSource.fall, damage);
        }
    }

    /**
     * The living part of the tick: a jump when asked and on the ground (upward push in liquids),
     * then the walk along the heading with gravity and friction.
     */
    public void onLivingUpdate() {
        // The counter enforces 10 ticks between jumps while jump stays held.
        if (this.jumpTicks > 0) {
            --this.jumpTicks;
        }
        if (this.isJumping) {
            if (this.isInWater() || this.isInLava()) {
                this.motionY += 0.04;
            } else if (this.onGround && this.jumpTicks == 0) {
                this.jump();
                this.jumpTicks = 10;
            }
        } else {
            // Releasing jump clears the wait, so the next press jumps at once.
            this.jumpTicks = 0;
        }
        // The inputs fade by 2% a tick unless something sets them again.
        this.moveStrafing *= 0.98F;
        this.moveForward *= 0.98F;
        this.moveEntityWithHeading(this.moveStrafing, this.moveForward);
        this.updateArmSwingProgress();
    }

    /**
     * Walks by the strafe and forward inputs along the yaw: on the ground at the walking speed
     * (slowed by the block's slipperiness), in the air a little, in liquids slowly; gravity pulls
     * 0.08 a tick.
     */
    public void moveEntityWithHeading(float strafe, float forward) {
        if (this.isInWater() || this.isInLava()) {
            this.moveFlying(strafe, forward, 0.02F);
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            this.motionX *= 0.8;
            this.motionY = this.motionY * 0.8 - 0.02;
            this.motionZ *= 0.8;
        } else {
            float friction = 0.91F;
            if (this.onGround) {
                BlockPos2 below = new BlockPos2(MathHelper.floor(this.posX), MathHelper.floor(this.posY) - 1,
                        MathHelper.floor(this.posZ));
                // Ground friction is the block's slipperiness scaled by the air friction of 0.91;
                // for example, slipperiness 0.6 gives 0.546.
                friction = this.world.getBlockState(below).getStorage().getSlipperiness() * 0.91F;
            }
            // 0.16277136 is 0.546 cubed, so on a block of slipperiness 0.6 the push equals the
            // walking speed. Slipperier ground (higher friction) gets a smaller push, because less
            // of the motion is lost each tick.
            float accel = this.onGround ? this.getAIMoveSpeed() * (0.16277136F / (friction * friction * friction))
                    : 0.02F;
            this.moveFlying(strafe, forward, accel);
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            // Gravity comes off first, then the air drag applies to the result; for example, 0
            // becomes -0.0784 after one tick.
            this.motionY = (this.motionY - 0.08) * 0.98;
            this.motionX *= friction;
            this.motionZ *= friction;
        }
        this.prevLimbSwingAmount = this.limbSwingAmount;
        double dx = this.posX - this.prevX;
        double dz = this.posZ - this.prevZ;
        // Horizontal travel is scaled by 4 and capped at 1, so moving 0.25 or more a tick swings
        // the limbs fully.
        float speed = Math.min(MathHelper.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F);
        // The swing amount closes 40% of its gap to the target each tick, so the limbs ease in and
        // out.
        this.limbSwingAmount += (speed - this.limbSwingAmount) * 0.4F;
        this.limbSwing += this.limbSwingAmount;
    }

    /** Adds the inputs, turned by the yaw, to the motion at the rate. */
    public void moveFlying(float strafe, float forward, float rate) {
        float length = strafe * strafe + forward * forward;
        // Inputs shorter than 0.01 are dropped, which also keeps the division below away from
        // zero.
        if (length < 1.0E-4F) {
            return;
        }
        // The length is never below 1, so weak inputs are never scaled up. Only a diagonal such as
        // (1, 1) is shortened, to length 1.
        length = Math.max(MathHelper.sqrt(length), 1.0F);
        strafe *= rate / length;
        forward *= rate / length;
        float sin = MathHelper.sin(this.yaw * (float) Math.PI / 180.0F);
        float cos = MathHelper.cos(this.yaw * (float) Math.PI / 180.0F);
        // This is a turn by the yaw. At yaw 0, forward adds to +z, matching getLook; at yaw 90,
        // forward adds to -x.
        this.motionX += strafe * cos - forward * sin;
        this.motionZ += forward * cos + strafe * sin;
    }

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        // Health always stays between 0 and the current maximum.
        this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) this.getAttribute(MobAttributes.maxHealth).getValue();
    }

    /** The health under the names the effects use. */
    public float getValue() {
        return this.getHealth();
    }

    public float getMaxValue() {
        return this.getMaxHealth();
    }

    public void setValue(float value) {
        this.setHealth(value);
    }

    public void setMaxHealth(float maxHealth) {
        this.getAttribute(MobAttributes.maxHealth).setBaseValue(maxHealth);
    }

    public void heal(float amount) {
        // A dead entity (health 0) cannot be healed back to life.
        if (this.health > 0.0F) {
            this.setHealth(this.health + amount);
        }
    }

    /** The scoreboard team of the entity (by its name), or null. */
    public ContentNode getContentNode() {
        return this.world == null ? null : this.world.getScoreboard().getPlayersTeam(this.getEntityName());
    }

    /** The health, without the absorption amount. */
    public float getBaseAmount() {
        return this.getHealth();
    }

    /** The absorption amount on top of the health. */
    public float getExtraAmount() {
        return this.getStackOffset();
    }

    /** Extra health that damage takes first (from absorption effects). */
    public float getStackOffset() {
        return this.absorption;
    }

    public void setStackOffset(float amount) {
        this.absorption = Math.max(0.0F, amount);
    }

    @Override
    public boolean isAlive() {
        return !this.isDead && this.health > 0.0F;
    }

    @Override
    public boolean isEntityAlive() {
        return this.isAlive();
    }

    /** The living can be hit while they are alive. */
    @Override
    public boolean canBeCollidedWith() {
        return this.isAlive();
    }

    /** Puts the effect on the entity; it replaces one of the same kind that is weaker or ends sooner. */
    public void addEffect(EffectInstance effect) {
        EffectInstance old = this.activeEffects.get(effect.getPotionID());
        // An equal amplifier with an equal or shorter duration keeps the effect already running.
        if (old == null || effect.getAmplifier() > old.getAmplifier()
                || effect.getAmplifier() == old.getAmplifier() && effect.getDuration() > old.getDuration()) {
            this.activeEffects.put(effect.getPotionID(), effect);
        }
    }

    /** Takes every effect off the entity (milk). */
    public void clearActivePotions() {
        this.activeEffects.clear();
    }

    public boolean isPotionActive(NumericValue potion) {
        return this.activeEffects.containsKey(potion.id);
    }

    /** Starts an arm swing (from a hit or a use). */
    public void swingItem() {
        // A new swing starts only when none is running or the running one is at least halfway. The
        // value -1 lets this tick's update bring it to 0.
        if (!this.isSwingInProgress || this.swingProgressInt >= 3 || this.swingProgressInt < 0) {
            this.swingProgressInt = -1;
            this.isSwingInProgress = true;
        }
    }

    /** Moves a running arm swing on; a swing takes 6 ticks. */
    public void updateArmSwingProgress() {
        if (this.isSwingInProgress) {
            ++this.swingProgressInt;
            if (this.swingProgressInt >= 6) {
                this.swingProgressInt = 0;
                this.isSwingInProgress = false;
            }
        } else {
            this.swingProgressInt = 0;
        }
        // The progress runs from 0 to 5/6 during a swing and is 0 when idle.
        this.swingProgress = this.swingProgressInt / 6.0F;
    }

    /** Ticks the mob has been idle, far from any player. */
    public int getIdleTime() {
        return this.entityAge;
    }

    /** Whether no block stands between this entity's eyes and the other's. */
    public boolean canEntityBeSeen(Entity3 other) {
        return this.world.rayTraceBlocks(new Vec3(this.posX, this.posY + this.getEyeHeight(), this.posZ),
                new Vec3(other.posX, other.posY + other.getEyeHeight(), other.posZ), false, true, false) == null;
    }

    /** The entity that last hurt this one, for 100 ticks after the hit. */
    /** The tick it was last hurt by an entity: a change tells the hurt-by goals of a new attack. */
    public int getModCount() {
        return this.attackedAtTick;
    }

    public Entity2 getCurrentTarget() {
        return this.getAttacker();
    }

    public Entity2 getAttacker() {
        // The attacker is forgotten 100 ticks after the last hit by an entity; the clearing
        // happens when it is read.
        if (this.lastAttacker != null && this.ticksExisted - this.attackedAtTick > 100) {
            this.lastAttacker = null;
        }
        return this.lastAttacker;
    }

    /**
     * Takes damage unless already dead; while still immune from the last hit only what a bigger hit
     * has beyond it counts. At zero health the entity dies. True when the damage took effect.
     */
    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        // Damage is applied only on the side that owns the world state, never on a remote copy.
        // While immune, a hit no bigger than the last one is ignored outright.
        if (this.world != null && this.world.isRemote || !this.isAlive() || amount <= 0.0F
                || this.hurtResistantTime > 0 && amount <= this.lastDamage) {
            return false;
        }
        float full = amount;
        if (this.hurtResistantTime > 0) {
            // During immunity only the excess counts. For example, a hit of 4 followed by a hit of
            // 6 deals 4, then 2.
            amount -= this.lastDamage;
        } else {
            // Only a hit outside immunity starts the 10 ticks; a bigger hit during them does not
            // restart the count.
            this.hurtResistantTime = 10;
        }
        // The full amount is stored, before armour and absorption, because the next comparison is
        // against raw hits.
        this.lastDamage = full;
        // Only living attackers are remembered, along with the tick, for getAttacker and
        // getModCount.
        if (source.getEntity() instanceof Entity2) {
            this.lastAttacker = (Entity2) source.getEntity();
            this.attackedAtTick = this.ticksExisted;
        }
        amount = this.applyArmorCalculations(source, amount);
        // Absorption takes the damage first; only what it cannot cover reaches the health.
        float absorbed = Math.min(this.absorption, amount);
        this.absorption -= absorbed;
        this.setHealth(this.health - (amount - absorbed));
        // After this, isAlive is false, so later hits return early and onDeath runs only once
        // through here.
        if (this.health <= 0.0F) {
            this.onDeath(source);
        }
        return true;
    }

    /** The air left, in ticks: it runs down under water for those that can drown. */
    public int getAir() {
        return this.air;
    }

    public void setAir(int air) {
        this.air = air;
    }

    public int getMaxAir() {
        return 300;
    }

    /** Whether the entity breathes water (then it doesn't drown in it). */
    public boolean isBreathing() {
        return false;
    }

    public boolean canDrown() {
        return true;
    }

    /** Whether fire and burning leave the entity unhurt. */
    public boolean isFireImmune() {
        return false;
    }

    /** Called once when health reaches zero. */
    public void onDeath(DamageSource source) {
    }

    @Override
    public void onUpdate() {
        // The tick does not call the base onUpdate; the walk in onLivingUpdate moves the entity
        // and applies its own drag instead of the base 0.98.
        this.storePrevious();
        // The head turn is saved before the living update can change it, so renderers can blend
        // between the two.
        this.prevHeadYaw = this.headYaw;
        this.onLivingUpdate();
        // Each effect ticks once, and it is removed as soon as its update returns false.
        this.activeEffects.values().removeIf(effect -> !effect.onUpdate(this));
        if (this.isInWater()) {
            this.fire = 0;
        } else if (this.fire > 0) {
            // Fire hurts once every 20 ticks. For example, 100 fire ticks hit at 100, 80, 60, 40
            // and 20, five points in all. Hits 20 ticks apart outlast the 10-tick immunity.
            if (this.fire % 20 == 0 && !this.isFireImmune()) {
                this.attackEntityFrom(DamageSource.inFire, 1.0F);
            }
            --this.fire;
        }
        if (!this.isBreathing() && this.canDrown() && this.isEyeInMaterial(ShapeOption.water) && this.isAlive()) {
            // Air drains one a tick down to -20, then resets to 0 with 2 damage. A full 300
            // therefore gives the first hit after 320 ticks, then one every 20.
            if (--this.air == -20) {
                this.air = 0;
                this.attackEntityFrom(DamageSource.drown, 2.0F);
            }
        } else {
            // Out of water, or for those that cannot drown, the air refills at once to the
            // maximum.
            this.air = this.getMaxAir();
        }
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        // A dead entity stays in the world for 20 ticks after reaching zero health before it is
        // removed.
        if (this.health <= 0.0F && ++this.deathTime >= 20) {
            this.setDead();
        }
    }
}
