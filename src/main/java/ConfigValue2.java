/*
 * Defines named configuration values of three kinds (boolean, bounded double, and string-list
 * choice), each tied to a category and registered in one shared static list on construction.
 * Boolean and double values read any stored value from the settings backend under the key
 * "categoryKey.name" and write it back on change, setting the settings dirty flag; their
 * "Silently" setters change only the field. List values keep a string choice and report changes to
 * their category instead of the backend.
 */
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConfigValue2 {
    /**
     * Every constructor appends to this list, so it holds all values ever created, including
     * duplicates by name; getAllValues returns this same list object, not a copy.
     */
    public static List allValues = new ArrayList();
    private final String name;
    private final ConfigCategory category;
    private boolean enabled = true;
    private boolean hidden;
    private boolean persistent;
    private double minimum;
    private double maximum;
    private final ValueType valueType;
    private double value;
    /**
     * Set only by the double constructor, from its value argument, before any stored value
     * overrides value, so it stays the coded default.
     */
    private double defaultValue;
    private List options;
    private String stringValue;
    private boolean expanded = false;
    private boolean multiSelect = false;
    private ChangeListener changeListener;

    public static List getAllValues() {
        return allValues;
    }

    /**
     * Scans allValues in registration order and returns the first entry whose name equals the
     * argument, or null when the list is empty or nothing matches.
     */
    public static ConfigValue2 findValue(String name) {
        Iterator iterator = allValues.iterator();

        ConfigValue2 config;

        do {
            if (!iterator.hasNext()) {
                return null;
            }

            config = (ConfigValue2) iterator.next();
        } while (!config.getName().equals(name));

        return config;
    }

    /**
     * The boolean state of this kind is kept in the persistent field; a stored backend boolean
     * under the category-dot-name key replaces the argument.
     */
    public ConfigValue2(String name, ConfigCategory category, boolean persistent) {
        this.name = name;
        this.category = category;
        this.persistent = persistent;
        this.valueType = ValueType.BOOLEAN;
        allValues.add(this);
        // The key joins category key and name with a dot, so a category keyed "render" and a value
        // named "fog" would read "render.fog".
        if (Settings.INSTANCE.backend.contains(this.getCategory().getKey() + "." + this.getName())) {
            this.persistent = Settings.INSTANCE.backend.getBoolean(this.getCategory().getKey() + "." + this.getName());
        }

    }

    /**
     * Registers before reading the backend; a stored double replaces value but not defaultValue,
     * and neither is checked against minimum or maximum.
     */
    public ConfigValue2(String name, ConfigCategory category, double minimum, double maximum, double value) {
        this.name = name;
        this.category = category;
        this.minimum = minimum;
        this.maximum = maximum;
        this.value = value;
        this.defaultValue = value;
        this.valueType = ValueType.DOUBLE;
        allValues.add(this);
        if (Settings.INSTANCE.backend.contains(this.getCategory().getKey() + "." + this.getName())) {
            this.value = Settings.INSTANCE.backend.getDouble(this.getCategory().getKey() + "." + this.getName());
        }

    }

    /**
     * Reads nothing from the backend; the initial choice comes from the category's default string.
     */
    public ConfigValue2(String name, ConfigCategory category, List options) {
        this.name = name;
        this.category = category;
        this.options = options;
        this.stringValue = category.getDefaultString();
        this.valueType = ValueType.LIST;
        allValues.add(this);
    }

    /**
     * options is assigned only by the list constructor.
     */
    public void addOption(String option) {
        this.options.add(option);
    }

    public void removeOption(String option) {
        this.options.remove(option);
    }

    public String getName() {
        return this.name;
    }

    public ConfigCategory getCategory() {
        return this.category;
    }

    public ValueType getValueType() {
        return this.valueType;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isPersistent() {
        return this.persistent;
    }

    /**
     * Writes the new state to the backend and marks the settings dirty; setPersistentSilently
     * changes only the field.
     */
    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
        Settings.INSTANCE.backend.setBoolean(this.getCategory().getKey() + "." + this.getName(), persistent);
        Settings.INSTANCE.dirty = true;
    }

    public void setPersistentSilently(boolean persistent) {
        this.persistent = persistent;
    }

    public double getMinimum() {
        return this.minimum;
    }

    public double getMaximum() {
        return this.maximum;
    }

    public double getValue() {
        return this.value;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    /**
     * Stores the value unclamped, writes it to the backend and marks the settings dirty; use
     * setValueSilently to change only the field.
     */
    public void setValue(double value) {
        this.value = value;
        Settings.INSTANCE.backend.setDouble(this.getCategory().getKey() + "." + this.getName(), value);
        Settings.INSTANCE.dirty = true;
    }

    public void setValueSilently(double value) {
        this.value = value;
    }

    public List getOptions() {
        return this.options;
    }

    public String getStringValue() {
        return this.stringValue;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public boolean isMultiSelect() {
        return this.multiSelect;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Only the category is notified; string values are never written to the backend here.
     */
    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
        this.getCategory().notifyStringChanged(stringValue);
    }

    public void setStringValueSilently(String stringValue) {
        this.stringValue = stringValue;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public double getDefaultValue() {
        return this.defaultValue;
    }
}
