/**
 * Listener whose attach, detach and clear callbacks all do nothing.
 */
public class NoOpListener {

    public void onAttach(Steerable trackable) {

    }

    public void onDetach(Steerable trackable) {

    }

    public void onClear() {

    }
}
