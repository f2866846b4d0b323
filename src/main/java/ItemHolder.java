/*
 * Registry that takes an item list and accepts a visitor.
 */
import java.util.List;

public interface ItemHolder extends Registry2 {

   void setItems(List items);

   void accept(Visitor2 visitor);
}
