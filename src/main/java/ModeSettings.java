/**
 * Settings holding a seed, a mode, two fixed flags and a filter; the
 * {@code sealed} and {@code forced} flags and the label can be set after
 * construction.
 */
public final class ModeSettings {
  private final long seed;
  private final ModeType mode;
  private final boolean locked;
  private final boolean flipped;
  private final DimensionType filter;
  /**
   * sealed and forced start false as default field values, and no method sets them back to false.
   */
  private boolean sealed;
  private boolean forced;
  /**
   * Set to "" in the constructor, so getLabel only returns null if setLabel is given null.
   */
  private String label;

  public ModeSettings(long seed, ModeType mode, boolean locked, boolean flipped,
      DimensionType filter) {
    this.label = "";
    this.seed = seed;
    this.mode = mode;
    this.locked = locked;
    this.flipped = flipped;
    this.filter = filter;
  }

  /**
   * Reads each of the five getters of source once, at construction.
   */
  public ModeSettings(DataSource source) {
    this(source.getSeed(), source.getMode(), source.isLocked(), source.isFlipped(),
        source.getFilter());
  }

  /**
   * Returns this so calls chain, for example new
   * ModeSettings(source).forceOn().seal().setLabel(name).
   */
  public ModeSettings forceOn() {
    this.forced = true;
    return this;
  }

  public ModeSettings seal() {
    this.sealed = true;
    return this;
  }

  public ModeSettings setLabel(String label) {
    this.label = label;
    return this;
  }

  public boolean isForced() {
    return this.forced;
  }

  public long getSeed() {
    return this.seed;
  }

  public ModeType getMode() {
    return this.mode;
  }

  public boolean isFlipped() {
    return this.flipped;
  }

  public boolean isLocked() {
    return this.locked;
  }

  public DimensionType getFilter() {
    return this.filter;
  }

  public boolean isSealed() {
    return this.sealed;
  }

  /**
   * Delegates to ModeType.byId and uses no instance state.
   */
  public static ModeType modeOf(int ordinal) {
    return ModeType.byId(ordinal);
  }

  public String getLabel() {
    return this.label;
  }
}
