/**
 * An option with a name, the label shown for it, a description, the values it can take, its default value and the
 * group it belongs to (a {@link TextOption} has its text as name and label and one empty value).
 */
public class OptionBase {

    private final String name;
    private final String label;
    private final String description;
    private final String[] values;
    private final String defaultValue;
    private final String group;

    /**
     * No argument is checked; nulls are stored as given.
     */
    public OptionBase(String name, String label, String description, String[] values, String defaultValue, String group) {
        this.name = name;
        this.label = label;
        this.description = description;
        // The values array is kept as passed.
        this.values = values;
        this.defaultValue = defaultValue;
        this.group = group;
    }
}
