import com.mojang.authlib.GameProfile;

/**
 * An entry of the client's player list: a player's profile and game mode, and its team on the world's scoreboard.
 */
public class Descriptor {

    private final GameProfile profile;
    private final World2 world;
    private final ModeType mode;

    public Descriptor(GameProfile profile, ModeType mode, World2 world) {
        this.profile = profile;
        this.mode = mode;
        this.world = world;
    }

    /** The player's profile. */
    public GameProfile getType() {
        return this.profile;
    }

    public ModeType getMode() {
        return this.mode;
    }

    /** The player's team on the world's scoreboard, or null. */
    public Label2 getLabel() {
        // Entries made without a world never have a team. The team is looked up by profile name on
        // each call.
        return this.world == null ? null : this.world.getScoreboard().getPlayersTeam(this.profile.getName());
    }
}
