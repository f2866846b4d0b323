/**
 * What a player may do beyond the rules: take no damage (creative, spectators), build and break
 * at once in creative mode, fly.
 */
public class PlayerAbilities {

    /**
     * Each ability starts false until something sets it.
     */
    public boolean invulnerable;
    public boolean creativeMode;
    public boolean flying;
}
