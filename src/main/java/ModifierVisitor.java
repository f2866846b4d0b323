/**
 * Callback that receives a container and an int index on each visit.
 */
public interface ModifierVisitor {
   void visit(Container4 arg, int i);
}
