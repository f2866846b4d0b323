/*
 * Gson factory that serializes enum types by lowercase constant names. For each enum type
 * requested, it builds a map from every constant's lowercase name to the constant and wraps it in
 * an EnumTypeAdapter that shares this factory's naming for writing.
 */
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Locale;
import java.util.Map;

public class LowercaseEnumTypeAdapterFactory implements TypeAdapterFactory
{
    public TypeAdapter create(Gson gson, TypeToken type) {
        String[] flowState = World2.getFlowState();
        Class rawClass = type.getRawType();
        // Returning null for non-enum types lets Gson try its other factories.
        if (!rawClass.isEnum()) {
            return null;
        }
        Map<String, Object> lowercaseToConstant = Maps.newHashMap();
        Object[] constants = rawClass.getEnumConstants();
        int count = constants.length;
        int i = 0;
        while (i < count) {
            Object constant = constants[i];
            // If two constants lowercase to the same name, the later put overwrites the earlier
            // one, so reads resolve to the last.
            lowercaseToConstant.put(toLowerName(constant), constant);
            ++i;
            if (flowState != null) {
                break;
            }
        }
        return new EnumTypeAdapter(this, lowercaseToConstant);
    }
    
    private String toLowerName(final Object o) {
        final String[] flowState = World2.getFlowState();
        // For enums, name() is used, so an overridden toString does not change the JSON name;
        // Locale.US keeps lowercasing independent of the default locale.
        if (flowState == null && o instanceof Enum) {
            return ((Enum)o).name().toLowerCase(Locale.US);
        }
        return o.toString().toLowerCase(Locale.US);
    }
    
    /**
     * Static bridge that lets the adapter reach the private toLowerName, so reading and writing
     * share one naming rule.
     */
    public static String serializeName(final LowercaseEnumTypeAdapterFactory alphabeticEnumTypeAdapterFactory, final Object o) {
        return alphabeticEnumTypeAdapterFactory.toLowerName(o);
    }
}
