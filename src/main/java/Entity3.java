import java.util.List;
import java.util.Random;

/**
 * The base of everything that moves in a world: position, previous position, motion, rotation, a
 * bounding box of its width and height, and whether it is still alive in the world. Each tick
 * {@link #onUpdate()} remembers the last position and moves the entity by its motion.
 */
public abstract class Entity3 {

    /**
     * This single counter serves every world; ids only ever increase.
     */
    private static int nextEntityId;

    /** Takes the next entity id, as a new entity would. */
    public static int issueEntityId() {
        // The taken id is never given to another entity.
        return nextEntityId++;
    }

    public World2 world;

    public World2 getWorld() {
        return this.world;
    }
    /**
     * The id is assigned as the field initializes, before the constructor body runs.
     */
    public final int entityId = nextEntityId++;
    public double posX;
    public double posY;
    public double posZ;
    public double prevX;
    public double prevY;
    public double prevZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float yaw;
    public float rotationPitch;
    public float prevRotationYaw;
    public float prevRotationPitch;
    public boolean onGround;
    public boolean isCollidedHorizontally;
    public boolean isCollidedVertically;
    /** How high the entity walks up without jumping. */
    public float stepHeight;
    /** Set for entities that move through blocks. */
    public boolean noClip;
    public float fallDistance;
    /** Ticks left burning. */
    public int fire;
    private boolean sneaking;
    private boolean invisible;
    /** The entity this one rides, and the one riding it; null when not riding or not ridden. */
    public Entity3 previousLink;
    public Entity3 nextLink;
    public boolean isDead;
    public float width = 0.6F;
    public float height = 1.8F;
    public int ticksExisted;
    protected Random rand = new Random();
    private String customName;
    private BoundingBox boundingBox = new BoundingBox(0, 0, 0, 0, 0, 0);
    /** Set for entities that blocks are not to be placed into. */
    public boolean preventSpawning;
    /** The values in numbered slots that the entity registers in {@link #registerData()}. */
    public final TrackedData trackedData = new TrackedData(this);

    public Entity3(World2 world) {
        this.world = world;
        // The width and height are already at their defaults here, so the first box is 0.6 by 1.8
        // around the origin.
        this.setPosition(0.0, 0.0, 0.0);
        // This runs from this constructor before any subclass's field initializers. An override
        // must not use subclass fields, which are still null or zero at this point.
        this.registerData();
    }

    /** Registers the entity's tracked data slots; runs once, as the entity is built. */
    public void registerData() {
    }

    public TrackedData getDataWatcher() {
        return this.trackedData;
    }

    /** Called when a tracked data slot's value changes. */
    public void onDataWatcherUpdate(int slot) {
    }

    /** Writes the entity's own data into the tag; plain entities have none. */
    public void writeEntityToNBT(Collidable tag) {
    }

    /** Writes the entity into the tag when it is kept as its chunk is saved; false when it is not kept. */
    public boolean writeToNBTOptional(Collidable tag) {
        this.writeEntityToNBT(tag);
        // The entity's data is written even when it is dead, but false then tells the caller not
        // to keep it.
        return !this.isDead;
    }

    /** Reads back what {@link #writeEntityToNBT} wrote. */
    public void readEntityFromNBT(Collidable tag) {
    }

    /** Whether the entity is a persistent kind, kept where it spawned. */
    public boolean isPersistent() {
        return false;
    }

    /** Whether a player's look ray can hit the entity (to attack or use it). */
    public boolean canBeCollidedWith() {
        return false;
    }

    /** Moves the entity to the position (the middle of its feet) and its box with it. */
    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        float half = this.width / 2.0F;
        // For example, width 0.6 at (0, 0, 0) gives x and z from -0.3 to 0.3, and y from 0 to 1.8.
        this.boundingBox = new BoundingBox(x - half, y, z - half, x + half, y + this.height, z + half);
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        // The box is rebuilt around the current feet; setting width or height directly would leave
        // the old box in place.
        this.setPosition(this.posX, this.posY, this.posZ);
    }

    /** The vertical offset renderers draw the entity at. */
    public float renderOffsetY;
    /** How far away (in multiples of its size) the entity is still drawn. */
    public double renderDistanceWeight = 1.0;

    /** Whether the entity is drawn at the squared distance from the camera: 64 blocks per block of its size, times its weight. */
    public boolean isInRangeToRender(double distanceSq) {
        // For example, width 0.6 and height 1.8 give (1.2 + 1.8) / 3 = 1, so 64 blocks, and the
        // check compares against 4096.
        double range = (this.width * 2.0 + this.height) / 3.0 * 64.0 * this.renderDistanceWeight;
        return distanceSq < range * range;
    }

    /** Sets the motion (as a server tells it). */
    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    /** The horizontal direction the entity faces (what the search by direction, {@code ElementSearch$1}, compares). */
    public Direction3 getType() {
        return Direction3.fromYaw(this.yaw);
    }

    public void setRotation(float yaw, float pitch) {
        // The remainder keeps the sign, so -370 becomes -10, not 350.
        this.yaw = yaw % 360.0F;
        this.rotationPitch = pitch % 360.0F;
    }

    /**
     * Where the entity is to be, as a server tells it: plain entities go there at once; some ease
     * toward it over the steps.
     */
    public void setInterpolationTarget(double x, double y, double z, float yaw, float pitch, int steps, boolean teleport) {
        this.setPosition(x, y, z);
        this.setRotation(yaw, pitch);
    }

    /** Puts the stack into the equipment slot (0 the held item, then the armour); plain entities have none. */
    public void setInventorySlot(int slot, ItemStack stack) {
    }

    /** Turns the entity by the mouse movement (degrees times 0.15), the pitch kept within straight up and down. */
    public void setAngles(float yawDelta, float pitchDelta) {
        float pitch = this.rotationPitch;
        float yaw = this.yaw;
        this.yaw = (float) (this.yaw + yawDelta * 0.15);
        this.rotationPitch = (float) MathHelper.clamp(this.rotationPitch - pitchDelta * 0.15, -90.0, 90.0);
        // The previous angles shift by the same turn, so blending between previous and current
        // shows no jump.
        this.prevRotationPitch += this.rotationPitch - pitch;
        this.prevRotationYaw += this.yaw - yaw;
    }

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        // The previous position is set to the target too, so the entity is not drawn sliding from
        // where it was.
        this.prevX = x;
        this.prevY = y;
        this.prevZ = z;
        this.yaw = yaw;
        this.rotationPitch = pitch;
        this.setPosition(x, y, z);
    }

    /**
     * The entity's tick (the one method that other files call updateMovement and tickMovement):
     * remembers the position and rotation, then moves by the motion against the world's blocks;
     * friction slows the motion.
     */
    public void onUpdate() {
        this.storePrevious();
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        if (this.fire > 0) {
            --this.fire;
        }
        // Drag is applied after the move, so it affects only the next tick's motion.
        this.motionX *= 0.98;
        this.motionY *= 0.98;
        this.motionZ *= 0.98;
    }

    /** Counts the tick and remembers the position and rotation the tick starts from. */
    protected void storePrevious() {
        ++this.ticksExisted;
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        this.prevRotationYaw = this.yaw;
        this.prevRotationPitch = this.rotationPitch;
    }

    /**
     * Moves by the amounts as far as the world's block boxes let the entity's box go: the vertical
     * move first, then along x and z; a blocked horizontal move is retried stepped up by the step
     * height. Sets onGround and the collision flags, stops the motion on blocked axes and adds
     * to the fall distance while falling (a landing calls {@link #fall}).
     */
    public void moveEntity(double dx, double dy, double dz) {
        // With no world, or with noClip, the entity moves freely; onGround, the collision flags
        // and the fall distance are left unchanged.
        if (this.noClip || this.world == null) {
            this.setPosition(this.posX + dx, this.posY + dy, this.posZ + dz);
            return;
        }
        double wantX = dx;
        double wantY = dy;
        double wantZ = dz;
        BoundingBox start = this.boundingBox;
        // The box is stretched along the whole move, so one query finds every block box it could
        // touch.
        double[] moved = clip(this.world.getCollisionBoxes(this, start.addCoord(dx, dy, dz)), start, dx, dy, dz, false);
        dx = moved[0];
        dy = moved[1];
        dz = moved[2];
        // It counts as grounded if it stood on ground before, or if this move hit something while
        // going down.
        boolean grounded = this.onGround || wantY != dy && wantY < 0.0;
        if (this.stepHeight > 0.0F && grounded && (wantX != dx || wantZ != dz)) {
            // The step is retried from the starting box with the full wanted horizontal move,
            // rising by the step height.
            double[] stepped = clip(this.world.getCollisionBoxes(this, start.addCoord(wantX, this.stepHeight, wantZ)), start,
                    wantX, this.stepHeight, wantZ, true);
            // The stepped move is kept only if it gets further horizontally than the plain one.
            if (stepped[0] * stepped[0] + stepped[2] * stepped[2] > dx * dx + dz * dz) {
                dx = stepped[0];
                dy = stepped[1];
                dz = stepped[2];
            }
        }
        BoundingBox box = start.offset(dx, dy, dz);
        // The position is read back from the box: the middle in x and z, the bottom in y.
        this.posX = (box.minX + box.maxX) / 2.0;
        this.posY = box.minY;
        this.posZ = (box.minZ + box.maxZ) / 2.0;
        this.boundingBox = box;
        this.isCollidedHorizontally = wantX != dx || wantZ != dz;
        this.isCollidedVertically = wantY != dy;
        // Only a blocked downward move lands; hitting a ceiling is not ground.
        this.onGround = this.isCollidedVertically && wantY < 0.0;
        if (this.onGround) {
            if (this.fallDistance > 0.0F) {
                // The whole distance gathered while falling is charged at landing, then cleared.
                this.fall(this.fallDistance);
                this.fallDistance = 0.0F;
            }
        } else if (this.isInWater()) {
            // Water cancels the fall so far.
            this.fallDistance = 0.0F;
        } else if (dy < 0.0) {
            // Here dy is negative, so subtracting it adds the drop to the distance.
            this.fallDistance -= (float) dy;
        }
        // Motion stops only on the axes that were blocked; the others keep sliding.
        if (wantX != dx) {
            this.motionX = 0.0;
        }
        if (wantY != dy) {
            this.motionY = 0.0;
        }
        if (wantZ != dz) {
            this.motionZ = 0.0;
        }
    }

    /**
     * How far the box gets along the motion against the block boxes: the vertical part first, then
     * x, then z; a step also settles back down by what it rose.
     */
    private static double[] clip(List<BoundingBox> boxes, BoundingBox box, double dx, double dy, double dz, boolean step) {
        for (BoundingBox block : boxes) {
            // Each axis is clipped against the box already moved along the axes before it, so the
            // order y, x, z decides which collision wins.
            dy = block.calculateYOffset(box, dy);
        }
        box = box.offset(0.0, dy, 0.0);
        for (BoundingBox block : boxes) {
            dx = block.calculateXOffset(box, dx);
        }
        box = box.offset(dx, 0.0, 0.0);
        for (BoundingBox block : boxes) {
            dz = block.calculateZOffset(box, dz);
        }
        box = box.offset(0.0, 0.0, dz);
        if (step) {
            // After rising and moving across, the box drops back by up to the rise. It ends on top
            // of whatever it stepped onto, not floating.
            double down = -dy;
            for (BoundingBox block : boxes) {
                down = block.calculateYOffset(box, down);
            }
            dy += down;
        }
        return new double[] {dx, dy, dz};
    }

    /** Called when the entity lands after falling the distance; plain entities take nothing. */
    public void fall(float distance) {
    }

    /** Lands from the distance, counted at the given share of it (0: as no fall at all). */
    public void fall(float distance, float share) {
        this.fall(distance * share);
    }

    /** How far the entity will drop down on its own (the path search's limit). */
    public int getMaxFallHeight() {
        return 3;
    }

    /** Gets on the entity to ride it; null gets off. */
    public void mountEntity(Entity3 entity) {
        this.previousLink = entity;
    }

    public boolean isRiding() {
        return this.previousLink != null;
    }

    /** Sets the entity on fire for the seconds (fire ticks down one a tick). */
    public void setFire(int seconds) {
        // The longer burn wins; for example, 3 seconds is 60 ticks, and it never shortens a burn
        // already running.
        this.fire = Math.max(this.fire, seconds * 20);
    }

    /** The ticks it has existed. */
    public int getTickCount() {
        return this.ticksExisted;
    }

    public boolean isSneaking() {
        return this.sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isInvisible() {
        return this.invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    /** The light where the entity is, from 0 to 1. */
    public float getBrightness(float partialTicks) {
        return this.world == null ? 0.0F : this.world.getBrightness(new BlockPos2(this.posX, this.posY + this.getEyeHeight(), this.posZ));
    }

    public boolean isBurning() {
        return this.fire > 0;
    }

    public void setBoundingBox(BoundingBox box) {
        this.boundingBox = box;
    }

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public BoundingBox bounds() {
        return this.getBoundingBox();
    }

    public BoundingBox getEntityBoundingBox() {
        return this.boundingBox;
    }

    /** The packed light at the entity's eyes (sky light in bits 20 to 23, block light in bits 4 to 7). */
    public int getPackedLight(float partialTicks) {
        return this.world == null ? 0 : this.world.getLightLevel(new BlockPos2(this.posX, this.posY + this.getEyeHeight(), this.posZ), 0);
    }

    /** The packed light under the name the layers use. */
    public int getLightCoords(float partialTicks) {
        return this.getPackedLight(partialTicks);
    }

    /** The eye height, under the name the cloud list uses. */
    public float getDepth() {
        return this.getEyeHeight();
    }

    /** The unit vector the entity looks along, its turn between the last tick and this one at the share. */
    public Vec3 getLook(float partialTicks) {
        // The angles are blended at the share and turned to radians; yaw 0 with pitch 0 looks
        // along +z.
        float yaw = (this.prevRotationYaw + (this.yaw - this.prevRotationYaw) * partialTicks) * (float) Math.PI / 180.0F;
        float pitch = (this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * partialTicks) * (float) Math.PI / 180.0F;
        return new Vec3(-MathHelper.sin(yaw) * MathHelper.cos(pitch), -MathHelper.sin(pitch),
                MathHelper.cos(yaw) * MathHelper.cos(pitch));
    }

    /** By how much the entity's box is grown for a look ray. */
    public float getCollisionBorderSize() {
        return 0.1F;
    }

    public float getEyeHeight() {
        // For example, a height of 1.8 puts the eyes at 1.53.
        return this.height * 0.85F;
    }

    public BlockPos2 getPosition() {
        return new BlockPos2(this.posX, this.posY, this.posZ);
    }

    public BlockPos2 getBlockPosition() {
        return this.getPosition();
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistance(double x, double y, double z) {
        return Math.sqrt(this.getDistanceSq(x, y, z));
    }

    public double getDistanceSqToEntity(Entity3 other) {
        return this.getDistanceSq(other.posX, other.posY, other.posZ);
    }

    public double distanceSqToEntity(Entity3 other) {
        return this.getDistanceSqToEntity(other);
    }

    public double distanceSq(Entity3 other) {
        return this.getDistanceSqToEntity(other);
    }

    public double getDistanceSq(Entity3 other) {
        return this.getDistanceSqToEntity(other);
    }

    public float distanceTo(Entity3 other) {
        return (float) Math.sqrt(this.getDistanceSqToEntity(other));
    }

    public double distanceSqTo(Entity3 other) {
        return this.getDistanceSqToEntity(other);
    }

    public double distanceSqToPoint(double x, double y, double z) {
        return this.getDistanceSq(x, y, z);
    }

    public boolean isAlive() {
        return this.isEntityAlive();
    }

    public double distanceSqTo(BlockPos2 pos) {
        // Both block forms give the squared distance; only distanceTo with an entity takes the
        // root.
        return this.distanceTo(pos);
    }

    /** Squared distance from the middle of the block. */
    public double distanceTo(BlockPos2 pos) {
        return this.getDistanceSq(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
    }

    /** Squared distance from the middle of the block, as selectors measure it. */
    public double getCoord(BlockPos2 pos) {
        return this.distanceTo(pos);
    }

    /** The entity's name as text. */
    public ValueNode getValueNode() {
        return new LiteralText(this.getName());
    }

    public Random getRandom() {
        return this.rand;
    }

    public Random random() {
        return this.getRandom();
    }

    public Random getRNG() {
        return this.rand;
    }

    public boolean isValid() {
        return !this.isDead;
    }

    public boolean isEntityAlive() {
        return !this.isDead;
    }

    public void setDead() {
        this.isDead = true;
    }

    /** Whether the block at the entity's feet is of a liquid material of the kind. */
    private boolean isInMaterial(ShapeOption material) {
        // Only the block at the feet is checked, so an entity deeper than that block is judged by
        // its feet alone.
        return this.world != null && this.world.getBlockState(this.getPosition()).getStorage().getShape() == material;
    }

    public boolean isInWater() {
        return this.isInMaterial(ShapeOption.water);
    }

    /** Whether the entity's eyes are below the surface of a liquid of the kind. */
    public boolean isEyeInMaterial(ShapeOption material) {
        double eyeY = this.posY + this.getEyeHeight();
        BlockPos2 pos = new BlockPos2(this.posX, eyeY, this.posZ);
        DataContainer state = this.world == null ? null : this.world.getBlockState(pos);
        // For a liquid block, the eyes count as under the surface only below its top minus
        // getLevelHeight of its level.
        return state != null && state.getStorage().getShape() == material && state.getStorage() instanceof BaseBlock
                && eyeY < pos.getY() + 1 - BaseBlock.getLevelHeight((Integer) state.get(BaseBlock.LEVEL));
    }

    public boolean isInLava() {
        return this.isInMaterial(ShapeOption.lava);
    }

    public boolean hurt(DamageSource source, float amount) {
        return this.attackEntityFrom(source, amount);
    }

    public boolean attack(DamageSource source, float amount) {
        return this.attackEntityFrom(source, amount);
    }

    public boolean damageToChunks(DamageSource source, float amount) {
        return this.attackEntityFrom(source, amount);
    }

    /** The player used the entity (the use key on it); true when that did something. Plain entities do nothing. */
    public boolean interactFirst(Player2 player) {
        return false;
    }

    /** Whether damage of the source does nothing to the entity; plain entities are hurt by every source. */
    public boolean isInvulnerableTo(DamageSource source) {
        return false;
    }

    /** Takes damage; plain entities are destroyed by any. True when the damage took effect. */
    public boolean attackEntityFrom(DamageSource source, float amount) {
        // For a plain entity, any positive damage destroys it, whatever the source.
        if (this.isDead || amount <= 0.0F) {
            return false;
        }
        this.setDead();
        return true;
    }

    /** The name given to the entity (a named spawn egg), else its kind's name. */
    public String getName() {
        // With no custom name, the class's simple name is used.
        return this.customName != null ? this.customName : this.getClass().getSimpleName();
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    public int getEntityId() {
        return this.entityId;
    }

    /** The entity id, which the guardian's files use to set each one's sway apart. */
    public int getAgeOffset() {
        return this.entityId;
    }

    /** The name that selectors and commands write for the entity. */
    public String getEntityName() {
        return this.getName();
    }

    @Override
    public String toString() {
        // For example, this gives Kind['name'/12, 1.50, 64.00, -3.25].
        return String.format("%s['%s'/%d, %.2f, %.2f, %.2f]", this.getClass().getSimpleName(), this.getName(),
                this.entityId, this.posX, this.posY, this.posZ);
    }
}
