/**
 * A persistent mob that suffocates out of water: on each update while alive and out of water, with
 * no World2 flags, it loses one air, and otherwise its air resets to 300.
 */
public abstract class BreathingMob extends Mob implements Marker6 {

    public BreathingMob(World2 world) {
        super(world);
    }

    @Override
    public boolean isBreathing() {
        return true;
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public boolean canSpawnHere() {
        return this.world.canSpawnAt(this.getBlockPosition(), this);
    }

    @Override
    public int getMaxAir() {
        return 120;
    }

    @Override
    public boolean canDrown() {
        return true;
    }

    @Override
    public int getExperienceValue(Player2 player) {
        return 1 + this.world.random.nextInt(3);
    }

    @Override
    public void onUpdate() {
        // Because air is read before super.onUpdate(), the decrement below overwrites any air
        // change that update made.
        int air = this.getAir();
        final String[] flags = World2.getFlags();
        super.onUpdate();
        if(flags == null && this.isAlive() && !this.isInWater()) {
            this.setAir(--air);
            // From 0 air, -20 comes after twenty dry updates, and resetting to 0 makes the 2
            // drowning damage repeat every 20 updates.
            if(this.getAir() == -20) {
                this.setAir(0);
                this.hurt(DamageSource.drown, 2.0F);
            }
        } else {
            this.setAir(300);
        }

    }

    @Override
    public boolean isFireImmune() {
        return false;
    }
}
