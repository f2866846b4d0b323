/*
 * Maps input keys to action values, keeps one ButtonState per bound action, and tells listeners
 * when an action starts or stops. The constructor hooks a KeyForwarder into the Slick Input. That
 * forwarder looks each incoming key up in the bindings map and calls press or release, which
 * update the action's ButtonState and then notify listeners. isPressed and consumeHeld need the
 * action to be bound, so that its state exists.
 */
import org.newdawn.slick.Input;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InputBindings {

    /**
     * Maps key to action; several keys may share one action.
     */
    private HashMap bindings;

    private ArrayList listeners;

    private Input source;

    /**
     * Maps each action to its ButtonState; bind adds one, and unbind removes it once the action
     * has no key left.
     */
    private HashMap states;

    private boolean enabled;

    public List uniqueBindings() {
        List list = new ArrayList();
        String[] guard = FlowGuard.get();

        // contains uses equals, so an action bound to several keys appears once; with a non-null
        // guard the method returns before adding any.
        for (Iterator iterator = this.bindings.values().iterator(); iterator.hasNext(); ) {
            Tagged tag = (Tagged)iterator.next();
            if (guard != null) {
                return list;
            }
            if (!list.contains(tag)) {
                list.add(tag);
            }
        }

        return list;
    }

    public List keysFor(Tagged tag) {
        List list = new ArrayList();
        String[] guard = FlowGuard.get();
        Iterator iterator = this.bindings.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Marker5 key = (Marker5)entry.getKey();
            Tagged value = (Tagged)entry.getValue();
            // Compares by identity, not equals, so only the very same action object matches.
            if (value == tag) {
                list.add(key);
            }

            if (guard != null) {
                break;
            }
        }

        return list;
    }

    public InputBindings(Input world) {
        this.listeners = new ArrayList();
        this.states = new HashMap();
        this.enabled = true;
        this.source = world;
        world.addListener(new KeyForwarder(this, (InputBindingsAccess)null));
        this.bindings = new HashMap();
    }

    public void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }

    public void bind(Marker5 key, Tagged value) {
        String[] guard = FlowGuard.get();
        this.bindings.put(key, value);
        // Binding a second key to an action reuses the existing state, so all of its keys drive
        // one ButtonState.
        if (guard == null && this.getState(value) == null) {
            this.states.put(value, new ButtonState(this, (InputBindingsAccess)null));
        }

    }

    public void unbindValue(Tagged value) {
        // The keys are collected first so that unbind does not change the map while its entries
        // are being iterated.
        List keys = this.keysFor(value);
        String[] guard = FlowGuard.get();

        for (int i = 0; i < keys.size(); ++i) {
            this.unbind((Marker5) keys.get(i));
            if (guard != null) {
                break;
            }
        }

    }

    public void unbind(Marker5 key) {
        String[] guard = FlowGuard.get();
        // With A and B both bound to jump, unbinding A keeps jump's state; unbinding B then drops
        // it.
        Tagged value = (Tagged)this.bindings.remove(key);
        if (value != null && guard == null) {
            Collection values = this.bindings.values();
            // drop the state once no key is bound to the value any more
            if (!values.contains(value)) {
                this.states.remove(value);
            }
        }

    }

    private ButtonState getState(Tagged value) {
        return (ButtonState)this.states.get(value);
    }

    /**
     * Throws a NullPointerException for an action that was never bound, since getState then
     * returns null.
     */
    public boolean isPressed(Tagged value) {
        return this.getState(value).isPressed();
    }

    public boolean consumeHeld(Tagged value) {
        return this.getState(value).consumeHeld();
    }

    public void press(Tagged value) {
        ButtonState.setPressed(this.getState(value), true);
        String[] guard = FlowGuard.get();
        ButtonState.setHeld(this.getState(value), true);
        // With a null guard, a disabled instance returns here after updating the flags, and an
        // enabled one restarts at 0 so that every listener gets onStart.
        int start = this.isEnabled() ? 1 : 0;
        if (guard == null) {
            if (start == 0) {
                return;
            }
            start = 0;
        }

        for (int i = start; i < this.listeners.size(); i++) {
            ((Listener)this.listeners.get(i)).onStart(value);
            if (guard != null) {
                break;
            }
        }
    }

    public void release(Tagged value) {
        String[] guard = FlowGuard.get();
        // Only pressed is cleared; held stays set, so consumeHeld still sees a press that was
        // released before it was read.
        ButtonState.setPressed(this.getState(value), false);
        int start = this.isEnabled() ? 1 : 0;
        if (guard == null) {
            if (start == 0) {
                return;
            }
            start = 0;
        }

        for (int i = start; i < this.listeners.size(); i++) {
            ((Listener)this.listeners.get(i)).onStop(value);
            if (guard != null) {
                break;
            }
        }
    }

    public static HashMap bindingsOf(InputBindings inputBindings) {
        return inputBindings.bindings;
    }
}
