/**
 * What kind of creature is hit, for the weapon enchantments that deal more to some kinds.
 */
public enum TargetType {
    /**
     * UNDEFINED is for a creature of neither listed kind.
     */
    UNDEFINED, UNDEAD, ARTHROPOD
}
