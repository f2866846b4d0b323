import java.util.ArrayList;
import java.util.Arrays;

/**
 * One typed record of a PropertyStore, written as {@code type:name=value} (a list's items joined by
 * ','); the store ends each record with ';'.
 */
public class TypedSetting {
    private final String name;
    private final char type;
    private final String value;

    public TypedSetting(String name, int value) {
        this(name, 'i', String.valueOf(value));
    }

    public TypedSetting(String name, String value) {
        this(name, 's', value);
    }

    public TypedSetting(String name, double value) {
        this(name, 'd', String.valueOf(value));
    }

    public TypedSetting(String name, boolean value) {
        this(name, 'b', String.valueOf(value));
    }

    public TypedSetting(String name, ArrayList value) {
        // Items must be strings and must not contain ',', or getList would split one item into
        // several.
        this(name, 'l', String.join(",", value));
    }

    private TypedSetting(String name, char type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    /** Reads a record written by serialize. */
    public static TypedSetting parse(String text) {
        // The type is at index 0 and the name runs from index 2 up to the first '='. For example,
        // "i:size=3" gives type 'i', name "size" and value "3". A name must not contain '=', but a
        // value may. Text without '=' throws StringIndexOutOfBoundsException.
        int eq = text.indexOf('=');
        return new TypedSetting(text.substring(2, eq), text.charAt(0), text.substring(eq + 1));
    }

    public String serialize() {
        return this.type + ":" + this.name + "=" + this.value;
    }

    public String getName() {
        return this.name;
    }

    public Integer getInt() {
        // Throws NumberFormatException when the value is not a whole number.
        return Integer.valueOf(this.value);
    }

    public String getString() {
        return this.value;
    }

    public Double getDouble() {
        return Double.valueOf(this.value);
    }

    /**
     * Anything other than "true", in any case, reads as false.
     */
    public Boolean getBoolean() {
        return Boolean.valueOf(this.value);
    }

    public ArrayList getList() {
        // An empty value needs its own branch, since "".split(",") gives one empty item rather
        // than none.
        return this.value.isEmpty() ? new ArrayList() : new ArrayList(Arrays.asList(this.value.split(",")));
    }
}
