/*
 * Holds a maximum and an online player count, fixed at construction, plus a replaceable array of
 * GameProfile entries.
 */
import com.mojang.authlib.GameProfile;

/**
 * The {@code ProfileSlot} class holds two values and an array of game
 * profiles.
 */
public class ProfileSlot {
    private final int maxPlayers;
    private final int onlinePlayers;
    /**
     * The constructor leaves this unset, so getProfiles returns null until setProfiles is called.
     */
    private GameProfile[] profiles;
    
    public ProfileSlot(int maxPlayers, int onlinePlayers) {
        this.maxPlayers = maxPlayers;
        this.onlinePlayers = onlinePlayers;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public int getOnlinePlayers() {
        return onlinePlayers;
    }

    public GameProfile[] getProfiles() {
        return profiles;
    }

    public void setProfiles(GameProfile[] profiles) {
        this.profiles = profiles;
    }
}
