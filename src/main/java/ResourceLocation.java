/**
 * Names a resource as namespace plus path ("namespace:path"); a name without a namespace is in
 * the default one. Both parts are kept in lower case.
 */
public class ResourceLocation {
    public static final String DEFAULT_NAMESPACE = "game";
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        // Lower-casing in the root locale gives the same result whatever the default locale. Both
        // equals and hashCode compare these lowered forms.
        this.namespace = namespace.toLowerCase(java.util.Locale.ROOT);
        this.path = path.toLowerCase(java.util.Locale.ROOT);
    }

    public ResourceLocation(String name) {
        // Splits at the first colon, so "a:b:c" gives namespace "a" and path "b:c". With no colon,
        // indexOf gives -1 and the path is the whole name.
        this(name.indexOf(':') < 0 ? DEFAULT_NAMESPACE : name.substring(0, name.indexOf(':')),
                name.substring(name.indexOf(':') + 1));
    }

    public String getNamespace() {
        return this.namespace;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && this.namespace.equals(((ResourceLocation) other).namespace)
                && this.path.equals(((ResourceLocation) other).path);
    }

    @Override
    public int hashCode() {
        return 31 * this.namespace.hashCode() + this.path.hashCode();
    }
}
