/**
 * The kinds of background music: the music event each plays and the range of ticks the music
 * ticker waits between two tracks.
 */
public enum EntryManager$Config {
    /**
     * Delays are in ticks: the menu waits 20 to 600 between tracks, the game 1200 to 24000.
     */
    MENU(new ResourceLocation("music.menu"), 20, 600),
    GAME(new ResourceLocation("music.game"), 1200, 24000);

    private final ResourceLocation bounds;
    private final int minDelay;
    private final int maxDelay;

    EntryManager$Config(ResourceLocation bounds, int minDelay, int maxDelay) {
        this.bounds = bounds;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
    }

    public ResourceLocation getBounds() {
        return this.bounds;
    }

    public int getMinDelay() {
        return this.minDelay;
    }

    public int getMaxDelay() {
        return this.maxDelay;
    }
}
