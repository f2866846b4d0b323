/**
 * A player's game mode, stored by id in the level data; NONE is a mode not set.
 */
public enum ModeType {
    /**
     * Id -1 with an empty name; byId(-1) returns it.
     */
    NONE(-1, ""),
    SURVIVAL(0, "survival"),
    CREATIVE(1, "creative"),
    ADVENTURE(2, "adventure"),
    SPECTATOR(3, "spectator");

    private final int id;
    private final String name;

    ModeType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /** Sets a player's abilities for the mode: creative builds with the creative inventory; creative and spectators are not harmed. */
    public void configure(PlayerAbilities abilities) {
        // Survival, adventure and NONE get neither flag.
        abilities.creativeMode = this == CREATIVE;
        abilities.invulnerable = this == CREATIVE || this == SPECTATOR;
    }

    /** The mode with the id; survival for an unknown id. */
    public static ModeType byId(int id) {
        for (ModeType mode : values()) {
            if (mode.id == id) {
                return mode;
            }
        }
        // An unknown id falls back to survival, not NONE.
        return SURVIVAL;
    }
}
