/**
 * A class with no fields or methods, used only as a type.
 */
public class EmptyMarker {

}
