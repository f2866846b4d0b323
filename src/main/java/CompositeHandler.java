/**
 * Merges PositionalEventListener, CharWriter and IntSetterListener into one type without adding
 * members.
 */
public interface CompositeHandler extends PositionalEventListener, CharWriter, IntSetterListener {

}
