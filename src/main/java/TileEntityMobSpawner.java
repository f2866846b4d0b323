/**
 * A mob spawner: which entity it spawns and the ticks until it next tries.
 */
public class TileEntityMobSpawner extends BlockEntity {

    private String entityName = "PigEntity";
    private int spawnDelay = 20;

    public String getEntityName() {
        return this.entityName;
    }

    public void setEntityName(String name) {
        this.entityName = name;
    }

    public int getSpawnDelay() {
        return this.spawnDelay;
    }

    /** Counts down to the next try; at zero the delay starts over between 200 and 799 ticks. */
    public boolean tick() {
        // The delay is decremented before the test. From 20, the twentieth call returns true.
        if (--this.spawnDelay > 0) {
            return false;
        }
        // nextInt(600) gives 0 to 599, so the delay runs from 200 to 799.
        this.spawnDelay = 200 + this.world.rand.nextInt(600);
        return true;
    }
}
