/**
 * Names a block-state model: the location of the block's catalog plus the variant within it
 * ("namespace:path#variant").
 */
public class Label extends ResourceLocation {
    private final String variant;

    public Label(ResourceLocation location, String variant) {
        this(location.toString(), variant);
    }

    public Label(String name, String variant) {
        super(name);
        // Lowercased with Locale.ROOT, so "Facing=North" and "facing=north" name the same variant
        // whatever the default locale.
        this.variant = variant.toLowerCase(java.util.Locale.ROOT);
    }

    public String getVariant() {
        return this.variant;
    }

    @Override
    public String toString() {
        return super.toString() + "#" + this.variant;
    }

    @Override
    public boolean equals(Object other) {
        // Two labels are equal only with the same location and the same (lowercased) variant.
        return super.equals(other) && other instanceof Label && this.variant.equals(((Label) other).variant);
    }

    @Override
    public int hashCode() {
        // Combines the location's hash with the variant's, in line with equals.
        return 31 * super.hashCode() + this.variant.hashCode();
    }
}
