public class Config
{
    /**
     * Private constructor, so only code within Config can create instances.
     */
    private Config()
    {
    }

    /** Whether names are measured the alternate way ({@link Scorers#alternate}) when {@link NameComparator} sorts them. */
    public static boolean useAlternate;

    public boolean visible;
    public boolean locked;
    public boolean enabled;
    public boolean hidden;
    public boolean solid;
    public double originX;
    public double originY;
    public double originZ;
    public float scaleX;
    public float scaleY;
}
