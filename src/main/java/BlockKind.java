/**
 * The eleven kinds of block that the ordinal map numbers.
 */
public enum BlockKind {
    /**
     * Each constant's ordinal is its number in the map, so adding or moving one renumbers every
     * constant after it.
     */
    KIND_1, KIND_2, KIND_3, KIND_4, KIND_5, KIND_6, KIND_7, KIND_8, KIND_9, KIND_10, KIND_11
}
