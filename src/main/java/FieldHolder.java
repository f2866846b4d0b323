/*
 * Wraps one reflected Field and returns it unchanged as a FieldProvider.
 */
import java.lang.reflect.Field;

public class FieldHolder implements FieldProvider {
    private final Field field;

    public FieldHolder(Field field) {
        this.field = field;
    }

    @Override
    public Field getField() {
        return this.field;
    }
}
