import java.lang.reflect.Field;

public interface FieldProvider {

    /**
     * Gets the field.
     */
    Field getField();
}
