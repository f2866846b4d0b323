import com.mojang.authlib.GameProfile;

/**
 * The {@code ProfileSlot} class holds two values and an array of game
 * profiles.
 */
public class ProfileSlot {
    private final int first;
    private final int count;
    /**
     * The only mutable field; null until set, and the same array is stored and returned.
     */
    private GameProfile[] profiles;
    
    public ProfileSlot(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public int getFirst() {
        return first;
    }

    public int getCount() {
        return count;
    }

    public GameProfile[] getProfiles() {
        return profiles;
    }

    public void setProfiles(GameProfile[] profiles) {
        this.profiles = profiles;
    }
}
