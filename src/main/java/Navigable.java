/*
 * Declares an interface exposing an untyped list of nodes and a bounds value.
 */
import java.util.List;

public interface Navigable {

    public List getNodes();

    public ValueNode getBounds();

}
