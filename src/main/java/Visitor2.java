/**
 * Callback that receives a Registry2; implementations decide what visiting does.
 */
public interface Visitor2 {
   void visit(Registry2 registry);
}
