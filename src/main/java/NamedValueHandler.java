import org.newdawn.slick.font.effects.ConfigurableEffect;

public interface NamedValueHandler extends ConfigurableEffect.Value {
    String getName();

    /**
     * The title has no matching setter in this interface.
     */
    void setName(String str);

    String getTitle();

    Object parseValue();

    void openEditor();

    /** The served effects read and write a value through these names. */
    default void setString(String value) {
        setName(value);
    }

    default String getString() {
        return getTitle();
    }

    default Object getObject() {
        return parseValue();
    }

    default void showDialog() {
        openEditor();
    }
}
