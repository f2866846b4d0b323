/*
 * Wraps GLState.current() in a Callable, so the current GL state string can be produced anywhere a
 * Callable is accepted; call() just delegates to getInfo().
 */
import java.util.concurrent.Callable;

public class GlStateCallable
    implements Callable
{

    public GlStateCallable(GameRenderer renderer)
    {
        outer = renderer;
    }

    public String getInfo()
    {
        return GLState.current();
    }

    @Override
    public Object call()
    {
        return getInfo();
    }

    public final GameRenderer outer;
}
