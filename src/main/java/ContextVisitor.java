/**
 * General interface used to visit context objects.
 */
public interface ContextVisitor {
    /**
     * Single abstract method, so a lambda can implement this visitor.
     */
    void visit(SimpleInventory context);
}
