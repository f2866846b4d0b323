/*
 * Exposes GLState.current() as a raw Callable whose call returns it.
 */
import java.util.concurrent.Callable;

public class CallableAdapter implements Callable {

    @Override
    public Object call() {
        return GLState.current();
    }

}
