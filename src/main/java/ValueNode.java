/*
 * Declares an iterable node with a name, label, description and kind, plus lookup and copy
 * operations.
 */
import java.util.List;

public interface ValueNode extends Iterable {
   String getName();

   String getLabel();

   String getDescription();

   ValueKind getKind();

   ValueNode get(String name);

   List toList();

   ValueNode push(ValueKind kind);

   ValueNode merge(ValueNode other);

   ValueNode copy();
}
