/*
 * Converts enum constants to and from JSON strings by their lowercase names. Writing asks the
 * factory to lowercase the constant, and reading looks the incoming string up in the
 * name-to-constant map the factory built from the same lowercase conversion, so the two directions
 * match.
 */
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public class EnumTypeAdapter extends TypeAdapter
{
    /**
     * Keys are lowercase names, so a string in other case, such as "North" when only "north" is
     * stored, gets no match and reads as null.
     */
    public final Map nameToConstant;
    public final LowercaseEnumTypeAdapterFactory factory;
    
    public EnumTypeAdapter(final LowercaseEnumTypeAdapterFactory factory, final Map nameToConstant) {
        this.factory = factory;
        this.nameToConstant = nameToConstant;
    }
    
    public void write(final JsonWriter out, final Object o) throws IOException {
        final String[] flowState = World2.getFlowState();
        if (o == null) {
            out.nullValue();
            if (flowState == null) {
                return;
            }
        }
        out.value(LowercaseEnumTypeAdapterFactory.serializeName(this.factory, o));
    }
    
    public Object read(final JsonReader in) throws IOException {
        final String[] flowState = World2.getFlowState();
        final JsonToken token = in.peek();
        if (flowState != null) {
            return token;
        }
        // A JSON null has to be consumed with nextNull so the reader moves past it; returning
        // without consuming it would leave the token for the next read.
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Unknown names produce null rather than an exception, because Map.get returns null for an
        // absent key.
        return this.nameToConstant.get(in.nextString());
    }
}
