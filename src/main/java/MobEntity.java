/**
 * An ocelot: an animal a player can tame. By day it goes and sits on a chest nobody uses (or a
 * typed chest that is not ignored, or the block it always seeks), holding the chest open.
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class MobEntity extends Tameable {

    /**
     * Only stored here; whoever opens or closes the chest sets it.
     */
    private boolean chestOpen;

    public MobEntity(World2 world) {
        super(world);
        // The chest goal is the ocelot's only task, at speed 0.8.
        this.tasks.addTask(1, new ChestSeekingGoal(this, 0.8));
    }

    public boolean isDaytime() {
        return this.world.isDaytime();
    }

    public boolean isNight() {
        return !this.world.isDaytime();
    }

    public boolean isChestOpen() {
        return this.chestOpen;
    }

    public void setChestOpen(boolean chestOpen) {
        this.chestOpen = chestOpen;
    }
}
