/**
 * A single callback for code that is handed a Textures object.
 */
public interface Visitor {
    void visit(Textures textures);
}
