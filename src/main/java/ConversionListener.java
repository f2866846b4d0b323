/**
 * Callbacks for start, stop and render calls that carry a ModelContext, for events given as three
 * ints, and for errors, where onError answers with a boolean.
 */
public interface ConversionListener {

    /**
     * The first state.
     */
    final static int STATE_ONE = 1;

    /**
     * The second state.
     */
    final static int STATE_TWO = 2;

    void onEvent(int a, int n, int s);

    void onStart(int type, ModelContext args);

    void onStop(int type, ModelContext args);

    void onRender(int count, ModelContext args, ShortWriter key);

    boolean onError(Throwable key);
}
