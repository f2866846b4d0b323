import java.util.EnumSet;

/**
 * The properties of a block that comes in kinds: KIND, whose value the state mapper {@link EnumRemover} makes the
 * model's name, and LINKED, which it keeps in the variant only for the BASE kind.
 */
public class KindBlock {
    public enum Kind {
        BASE
    }

    /**
     * Every Kind constant is an allowed value, so adding a constant also adds a KIND value and a
     * model name.
     */
    public static final EnumSetBase<Kind> KIND = new EnumSetBase<>("kind", Kind.class, EnumSet.allOf(Kind.class));
    public static final BooleanProperty LINKED = BooleanProperty.create("linked");
}
