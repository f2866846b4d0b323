/*
 * Maps entity classes to a SpawnPlacementType through a private static HashMap that is filled once
 * when the class initializes. categoryOf then looks a class up by exact key. No shown code writes
 * the map after the static block, so every lookup sees the same fixed entries.
 */
import com.google.common.collect.Maps;

import java.util.HashMap;

public class TypeCategories
{
    private static final HashMap categoryByType = Maps.newHashMap();

    /**
     * Lookup matches the exact Class key, so a subclass of a listed type gets null unless it is
     * listed itself; an unlisted or null class also returns null.
     */
    public static SpawnPlacementType categoryOf(Class type)
    {
        return (SpawnPlacementType)categoryByType.get(type);
    }

    /**
     * Runs once at class initialization, before any categoryOf call can read the map.
     */
    static
    {
        // Each put uses a different class, so no entry overwrites another; all but two of the 32
        // entries map to ON_GROUND.
        categoryByType.put(BatEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(SpawnedEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(CowEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(Creature2.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(MooshroomEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(MobEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(PigEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(Brute.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(ColorUtil.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(SnowmanEntity.class, SpawnPlacementType.ON_GROUND);
        // JitterBody is one of only two classes mapped to IN_WATER.
        categoryByType.put(JitterBody.class, SpawnPlacementType.IN_WATER);
        categoryByType.put(Animal.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(WolfEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(Creature.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(FireworkEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(SegmentedEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(BlazeEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(HostileMob.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(Player3.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(WorldEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(EndermiteEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(FlyingEntity2.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(WanderingMob.class, SpawnPlacementType.ON_GROUND);
        // GuardianEntity is the second and last IN_WATER entry.
        categoryByType.put(GuardianEntity.class, SpawnPlacementType.IN_WATER);
        categoryByType.put(MagmaCubeEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(PigZombieEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(SilverfishEntity.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(Humanoid.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(Player.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(Mob4.class, SpawnPlacementType.ON_GROUND);
        categoryByType.put(WitchEntity.class, SpawnPlacementType.ON_GROUND);
        // Final entry; a new class needs another put here, and a repeated key would replace the
        // earlier value.
        categoryByType.put(MobEntity2.class, SpawnPlacementType.ON_GROUND);
    }
}
