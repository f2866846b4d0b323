/**
 * The spawn egg: its metadata is the entity id of the mob it hatches (a dispenser hatches it in
 * front of itself).
 */
public class SpawnEggItem extends BlockType2 {

    /**
     * Subtypes because the item's metadata is the entity id of the mob it hatches.
     */
    public SpawnEggItem() {
        this.setHasSubtypes(true);
    }

    /** Spawns the mob of the entity id at the position, turned at random; null for an unknown id. */
    public static Entity3 spawnCreature(World2 world, int id, double x, double y, double z) {
        Entity3 entity = EntityTypes.createEntityByID(id, world);
        // An unknown id gives null: nothing spawns and the caller gets null.
        if (entity != null) {
            entity.setLocationAndAngles(x, y, z, world.rand.nextFloat() * 360.0F, 0.0F);
            world.spawnEntity(entity);
        }
        return entity;
    }
}
