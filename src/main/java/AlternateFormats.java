/**
 * The shader pipeline's vertex formats that model faces draw with while it is on.
 */
public class AlternateFormats {
    /** Position, texture and normal with the shader extras. */
    public static final Buffer textured = RecipeTables.DEFAULT_TABLE;
}
