/*
 * Finds a class's own declared fields by exact type through reflection, makes each match
 * accessible, and narrows matches by position, by a reference field declared earlier, or by
 * current value. findFieldsOfType and findFieldsAfterOfType both filter through
 * filterFieldsByType, and the indexed lookups pick one entry from the arrays they return. The ref
 * helpers wrap the first or the indexed match in a FieldAccessor built from the class and the
 * field's name, and the value helpers pass that accessor to FieldValues. Inherited fields are
 * never searched, since only getDeclaredFields is used.
 */
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class FieldSearcher {
    public static Field findField(Class<?> clazz, Class<?> fieldType) {
        int index = 0;
        Field[] declaredFields;
        int count;
        try {
            // The first match wins, in the order getDeclaredFields returns, which the platform
            // does not promise to be source order.
            for (declaredFields = clazz.getDeclaredFields(), count = declaredFields.length; index < count; ) {
                Field field = declaredFields[index];
                // Types are compared by identity, so a field of type Integer does not match
                // int.class and a subclass type does not match its parent.
                if (field.getType() == fieldType) {
                    field.setAccessible(true);
                    return field;
                }
                index++;
            }
        } catch (Exception exception) {
            // Any reflective failure, such as setAccessible being refused, is reported as null,
            // the same result as no match.
            return null;
        }
        return null;
    }

    public static Field[] findFieldsOfType(Class<?> clazz, Class<?> fieldType) {
        try {
            Field[] declaredFields = clazz.getDeclaredFields();
            return filterFieldsByType(declaredFields, fieldType);
        } catch (Exception exception) {
            return null;
        }
    }

    public static Field[] filterFieldsByType(Field[] fields, Class<?> fieldType) {
        try {
            List<Field> matchingFields = new ArrayList<>();
            for (Field field : fields) {
                if (field.getType() == fieldType) {
                    field.setAccessible(true);
                    matchingFields.add(field);
                }
            }
            // No match gives an empty array; null comes only from an exception, for example a null
            // fields array.
            return matchingFields.<Field>toArray(new Field[0]);
        } catch (Exception exception) {
            return null;
        }
    }

    // Only the fields declared after referenceField are searched.
    public static Field[] findFieldsAfterOfType(Class<?> clazz, Field referenceField, Class<?> fieldType) {
        try {
            List<Field> fieldsList = Arrays.asList(clazz.getDeclaredFields());
            // Field.equals compares declaring class, name and type, so a reference Field from a
            // separate getDeclaredFields call is still found.
            int index = fieldsList.indexOf(referenceField);
            if (index < 0)
                return new Field[0];
            // Starting at index + 1 excludes the reference field itself: with fields [a, b, c] and
            // reference b at index 1, only [c] is filtered.
            return filterFieldsByType(fieldsList.subList(index + 1, fieldsList.size()).<Field>toArray(new Field[0]), fieldType);
        } catch (Exception exception) {
            return null;
        }
    }

    public static Field[] filterFieldsByValue(Object instance, Field[] fields, Class<?> fieldType, Object fieldValue) {
        try {
            List<Field> matchingFields = new ArrayList<>();
            for (Field field : fields) {
                if (field.getType() == fieldType) {
                    boolean isStatic = Modifier.isStatic(field.getModifiers());
                    // Instance fields are read only with an instance, static fields only without one.
                    if (instance != null || isStatic) {
                        if (instance == null || !isStatic) {
                            field.setAccessible(true);
                            // Primitive fields come back boxed, which is why equals is still tried
                            // after the identity check fails.
                            Object fieldValueToCompare = field.get(instance);
                            // The identity test lets a null fieldValue match fields that currently
                            // hold null.
                            if (fieldValueToCompare == fieldValue) {
                                matchingFields.add(field);
                                continue;
                            }
                            // Null field values are skipped here, so the equals call below never
                            // runs on null.
                            if (fieldValueToCompare == null)
                                continue;
                            if (fieldValueToCompare.equals(fieldValue))
                                matchingFields.add(field);
                        }
                    }
                }
            }
            return matchingFields.<Field>toArray(new Field[0]);
        } catch (Exception exception) {
            return null;
        }
    }

    public static Field findFieldOfTypeAt(Class<?> clazz, Class<?> fieldType, int matchingFieldsIndex) {
        // The search runs before the index check, and requireNonNull below turns a failed search
        // into a NullPointerException instead of null.
        Field[] matchingFields = findFieldsOfType(clazz, fieldType);
        if (matchingFieldsIndex < 0)
            return null;
        // The index counts only fields of the requested type: with three int fields, index 2
        // returns the third one and index 3 returns null.
        if (matchingFieldsIndex < Objects.requireNonNull(matchingFields).length)
            return matchingFields[matchingFieldsIndex];
        return null;
    }

    public static Field findFieldAfterOfTypeAt(Class<?> clazz, Field referenceField, Class<?> fieldType, int index) {
        // Index 0 is the first matching field after referenceField, not the first field in the
        // class.
        Field[] filteredFields = findFieldsAfterOfType(clazz, referenceField, fieldType);
        if (index < 0)
            return null;
        if (index < Objects.requireNonNull(filteredFields).length)
            return filteredFields[index];
        return null;
    }

    public static Object getFieldValue(Object instance, Class<?> clazz, Class<?> fieldType) {
        FieldAccessor fieldRef = findFieldRef(clazz, fieldType);
        if (fieldRef == null)
            return null;
        if (!fieldRef.exists())
            return null;
        // A null result cannot tell a missing field apart from a field whose value is null.
        return FieldValues.getValue(instance, fieldRef);
    }

    public static Object getFieldValueAt(Object instance, Class<?> clazz, Class<?> fieldType, int targetFieldOrder) {
        FieldAccessor fieldRef = findFieldRefAt(clazz, fieldType, targetFieldOrder);
        if (fieldRef == null)
            return null;
        if (!fieldRef.exists())
            return null;
        return FieldValues.getValue(instance, fieldRef);
    }

    public static boolean hasFieldValue(Object instance, Class<?> clazz, Class<?> fieldType, Object fieldValue) {
        FieldAccessor fieldRef = findFieldRef(clazz, fieldType);
        if (fieldRef == null)
            return false;
        if (!fieldRef.exists())
            return false;
        return FieldValues.hasValue(instance, fieldRef, fieldValue);
    }

    public static boolean hasFieldValueAt(Object instance, Class<?> clazz, Class<?> fieldType, int targetFieldIndex, Object fieldValue) {
        FieldAccessor fieldRef = findFieldRefAt(clazz, fieldType, targetFieldIndex);
        if (fieldRef == null)
            return false;
        if (!fieldRef.exists())
            return false;
        return FieldValues.hasValue(instance, fieldRef, fieldValue);
    }

    public static FieldAccessor findFieldRef(Class<?> clazz, Class<?> fieldType) {
        Field field = findField(clazz, fieldType);
        if (field == null)
            return null;
        // The accessor is built from the class and the field's name, not from the accessible Field
        // object found above.
        BlockFilter2 blockFilter = new BlockFilter2(clazz);
        return new FieldAccessor(blockFilter, field.getName());
    }

    public static FieldAccessor findFieldRefAt(Class<?> clazz, Class<?> fieldType, int targetFieldIndex) {
        Field field = findFieldOfTypeAt(clazz, fieldType, targetFieldIndex);
        if (field == null)
            return null;
        BlockFilter2 blockFilter = new BlockFilter2(clazz);
        return new FieldAccessor(blockFilter, field.getName());
    }
}
