/**
 * The two ways {@link NameComparator} measures a name: the standard one is the name's width in the client's font;
 * the alternate one gives every character the same width (six pixels, the font's usual advance).
 */
public final class Scorers {

    public static final Scorer standard = name -> GameClient.getInstance().fontRenderer.getStringWidth(name);
    /**
     * Every character counts six pixels, whatever it is, so a five-character name costs 30.
     */
    public static final Scorer alternate = name -> name.length() * 6;

    private Scorers() {
    }
}
