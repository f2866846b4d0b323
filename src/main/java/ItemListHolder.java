/*
 * Adds get and set access to an untyped list of items on top of ImagePainter.
 */
import java.util.List;

public interface ItemListHolder extends ImagePainter {
    List getItems();

    void setItems(List newItems);
}
