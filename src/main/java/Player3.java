/**
 * A creeper: a hostile mob that walks up to its target and, once within three blocks and in sight,
 * lights its fuse (state 1; out of reach the fuse burns back down, state -1); after 30 ticks lit it
 * explodes, breaking the blocks within three blocks and hurting what is near.
 */
public class Player3 extends MobBase {

    private static final int FUSE_TIME = 30;
    private int state = -1;
    private int timeSinceIgnited;

    public Player3(World2 world) {
        super(world);
        this.tasks.addTask(2, new TargetFollowGoal(this));
        this.tasks.addTask(4, new MoveToTargetGoal(this, 1.0, 32.0F));
        this.tasks.addTask(5, new WanderGoal(this, 0.8));
        this.tasks.addTask(6, new CircleParticleEmitter(this));
        this.targetTasks.addTask(1, new NearestEntityGoal(this, Player2.class, true));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.25);
    }

    /** 1 while the fuse burns, -1 otherwise. */
    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Mob getSensing() {
        return this.getSenses();
    }

    @Override
    public void onUpdate() {
        if (this.isAlive()) {
            this.timeSinceIgnited = Math.max(0, this.timeSinceIgnited + this.state);
            if (this.timeSinceIgnited >= FUSE_TIME) {
                this.explode(3);
                return;
            }
        }
        super.onUpdate();
    }

    /** Breaks the breakable blocks within the radius and hurts the living near by up to 7 per block of radius. */
    private void explode(int radius) {
        this.setDead();
        if (this.world.isRemote) {
            return;
        }
        BlockPos2 centre = new BlockPos2(this);
        for (BlockPos2 pos : BlockPos2.getAllInBox(centre.add(-radius, -radius, -radius), centre.add(radius, radius, radius))) {
            if (pos.distanceSq(centre) <= radius * radius && !this.world.isAirBlock(pos)
                    && this.world.getBlockState(pos).getStorage().getBlockHardness(this.world, pos) >= 0.0F) {
                this.world.destroyBlock(pos, true);
            }
        }
        double reach = radius * 2.0;
        for (Entity2 entity : this.world.getEntitiesWithinAABB(Entity2.class, this.getBoundingBox().expand(reach, reach, reach))) {
            double closeness = 1.0 - Math.sqrt(entity.getDistanceSqToEntity(this)) / reach;
            if (closeness > 0.0) {
                entity.attackEntityFrom(DamageSource.causeDamage("explosion", this), (float) (closeness * 7.0 * reach + 1.0));
            }
        }
        this.world.playSoundAtEntity(this, "random.explode", 4.0F, 1.0F);
    }
}
