import java.util.Random;

/**
 * The base of everything that moves in a world: position, previous position, motion, rotation, a
 * bounding box of its width and height, and whether it is still alive in the world. Each tick
 * {@link #onUpdate()} remembers the last position and moves the entity by its motion.
 */
public abstract class Entity3 {

    private static int nextEntityId;

    public World2 world;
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
    public boolean onGround;
    /** The entity this one rides, and the one riding it; null when not riding or not ridden. */
    public Entity3 previousLink;
    public Entity3 nextLink;
    public boolean isDead;
    public float width = 0.6F;
    public float height = 1.8F;
    public int ticksExisted;
    protected Random rand = new Random();
    private BoundingBox boundingBox = new BoundingBox(0, 0, 0, 0, 0, 0);

    public Entity3(World2 world) {
        this.world = world;
        this.setPosition(0.0, 0.0, 0.0);
    }

    /** Moves the entity to the position (the middle of its feet) and its box with it. */
    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        float half = this.width / 2.0F;
        this.boundingBox = new BoundingBox(x - half, y, z - half, x + half, y + this.height, z + half);
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        this.setPosition(this.posX, this.posY, this.posZ);
    }

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        this.prevX = x;
        this.prevY = y;
        this.prevZ = z;
        this.yaw = yaw;
        this.rotationPitch = pitch;
        this.setPosition(x, y, z);
    }

    /** One tick: remembers the position, then moves by the motion, which friction slows. */
    public void onUpdate() {
        ++this.ticksExisted;
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        this.motionX *= 0.98;
        this.motionY *= 0.98;
        this.motionZ *= 0.98;
    }

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public BoundingBox getEntityBoundingBox() {
        return this.boundingBox;
    }

    public float getEyeHeight() {
        return this.height * 0.85F;
    }

    public BlockPos2 getPosition() {
        return new BlockPos2(this.posX, this.posY, this.posZ);
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistanceSqToEntity(Entity3 other) {
        return this.getDistanceSq(other.posX, other.posY, other.posZ);
    }

    public double getDistanceSq(Entity3 other) {
        return this.getDistanceSqToEntity(other);
    }

    public float distanceTo(Entity3 other) {
        return (float) Math.sqrt(this.getDistanceSqToEntity(other));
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

    public Random getRNG() {
        return this.rand;
    }

    public boolean isValid() {
        return !this.isDead;
    }

    public boolean isEntityAlive() {
        return !this.isDead;
    }

    public boolean isAlive() {
        return this.isEntityAlive();
    }

    public void setDead() {
        this.isDead = true;
    }

    /** Whether the block at the entity's feet is of a liquid material of the kind. */
    private boolean isInMaterial(ShapeOption material) {
        return this.world != null && this.world.getBlockState(this.getPosition()).getStorage().getShape() == material;
    }

    public boolean isInWater() {
        return this.isInMaterial(ShapeOption.water);
    }

    public boolean isInLava() {
        return this.isInMaterial(ShapeOption.lava);
    }

    /** Takes damage; plain entities are destroyed by any. True when the damage took effect. */
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (this.isDead || amount <= 0.0F) {
            return false;
        }
        this.setDead();
        return true;
    }

    public String getName() {
        return this.getClass().getSimpleName();
    }

    public int getEntityId() {
        return this.entityId;
    }

    /** The name that selectors and commands write for the entity. */
    public String getEntityName() {
        return this.getName();
    }

    @Override
    public String toString() {
        return String.format("%s['%s'/%d, %.2f, %.2f, %.2f]", this.getClass().getSimpleName(), this.getName(),
                this.entityId, this.posX, this.posY, this.posZ);
    }
}
