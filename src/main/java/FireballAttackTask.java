/**
 * Attack behaviour for a blaze that stays active while its target exists and is alive. Each tick
 * it chooses by squared distance: strike and close in when near, fire a timed fireball volley when
 * in mid range, or walk straight toward the target when far. One cooldown and attackCounter are
 * shared across ticks, and deactivating clears the attacking flag.
 */
public class FireballAttackTask extends Switchable {
    private final BlazeEntity boss;
    private int attackCounter;
    private int cooldown;

    public FireballAttackTask(BlazeEntity boss) {
        this.boss = boss;
        setLevel(3);
    }

    @Override
    public boolean checkActive() {
        Entity2 target = boss.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void onActivate() {
        // Only the volley position is reset here, so a cooldown left from before carries over.
        attackCounter = 0;
    }

    @Override
    public void onDeactivate() {
        boss.setAttacking(false);
    }

    @Override
    public void onTick() {
        // The cooldown drops on every tick in every branch, so it keeps running out while the
        // target is far away.
        --cooldown;
        Entity2 target = boss.getTarget();
        double distance = boss.distanceSqToEntity(target);
        // Squared distances: under 4 means within 2 blocks, and under 256 means within 16 blocks.
        if (distance < 4.0D) {
            if (cooldown <= 0) {
                cooldown = 20;
                boss.attackTarget(target);
            }
            boss.getMoveHelper().setMoveTo(target.posX, target.posY, target.posZ, 1.0D);
        } else if (distance < 256.0D) {
            double dx = target.posX - boss.posX;
            double dy = target.getBoundingBox().minY + (double) (target.height / 2.0F) - (boss.posY + (double) (boss.height / 2.0F));
            double dz = target.posZ - boss.posZ;
            if (cooldown <= 0) {
                // first step winds up, the next three fire, then a long pause
                ++this.attackCounter;
                // Counter 1 waits 60 ticks, counters 2 to 4 wait 6 ticks each, and counter 5 sets
                // 100 ticks and goes back to 0. That 0 fails the check below, so the pause step
                // shoots nothing.
                if (this.attackCounter == 1) {
                    cooldown = 60;
                    boss.setAttacking(true);
                } else if (this.attackCounter <= 4) {
                    cooldown = 6;
                } else {
                    cooldown = 100;
                    this.attackCounter = 0;
                    boss.setAttacking(false);
                }

                if (this.attackCounter > 1) {
                    // Aim spread grows with the fourth root of the squared distance: distance 64
                    // gives sqrt 8, about 2.83, so f is about 1.41.
                    float f = MathUtil.sqrtFloat(MathUtil.sqrtDouble(distance)) * 0.5F;
                    boss.world.playEvent(null, 1009, new BlockPos2((int) boss.posX, (int) boss.posY, (int) boss.posZ), 0);

                    for (int i = 0; i < 1; ++i) {
                        EntityFireball fireball = new EntityFireball(boss.world, boss, dx + boss.getRandom().nextGaussian() * (double) f, dy, dz + boss.getRandom().nextGaussian() * (double) f);
                        // Each fireball starts half a block above the boss's mid-height.
                        fireball.posY = boss.posY + (double) (boss.height / 2.0F) + 0.5D;
                        boss.world.spawnEntity(fireball);
                    }
                }
            }

            boss.getLookHelper().lookAt(target, 10.0F, 10.0F);
        } else {
            // Beyond 16 blocks the current path is dropped and the boss heads straight for the
            // target.
            boss.getNavigator().clearPath();
            boss.getMoveHelper().setMoveTo(target.posX, target.posY, target.posZ, 1.0D);
        }

        super.onTick();
    }
}
