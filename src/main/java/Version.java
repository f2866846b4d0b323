/**
 * Immutable version made of major, minor and patch numbers plus an optional suffix, which toString
 * appends directly after the patch.
 */
public class Version {
    private final int major;
    private final int minor;
    private final int patch;
    private final String suffix;

    public Version(int major, int minor) {
        this(major, minor, 0);
    }

    public Version(int major, int minor, int patch) {
        this(major, minor, patch, null);
    }

    public Version(int major, int minor, int patch, String suffix) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.suffix = suffix;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getPatch() {
        return patch;
    }

    public int toNumber() {
        // Packs the version as major*100 + minor*10 + patch. A minor above 9 drops the patch and
        // adds the minor whole, and a patch above 9 is clamped to 9: 1.2.3 gives 123, 1.2.15 gives
        // 129, and 1.12.0 gives 112.
        return this.minor > 9 ? major * 100 + minor : (this.patch > 9 ? (major * 100 + (minor * 10) + 9) : (major * 100 + (minor * 10) + patch));
    }

    @Override
    public String toString() {
        return suffix != null ? "" + major + "." + minor + "." + patch + suffix : "" + major + "." + minor + "." + patch;
    }
}
