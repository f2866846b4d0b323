/**
 * Supplies a world and decides whether a boat hit by a damage source and amount can be selected.
 */
public interface BlockFilter {
    World2 getWorld();

    boolean canSelect(BoatEntity boat, DamageSource source, float damage);
}
