/**
 * The kinds of creature a chunk provider is asked about when it lists what may spawn at a position.
 */
public enum LootContext {
    MONSTER,
    CREATURE,
    AMBIENT,
    WATER_CREATURE
}
