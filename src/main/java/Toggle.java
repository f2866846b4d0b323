import java.lang.reflect.Method;

/**
 * A method of an outside mod that the program calls where the mod is present. No such mod is part
 * of this program, so none is found and none is active.
 */
public class Toggle {
    private final Method method;

    public Toggle(Method method) {
        this.method = method;
    }

    public boolean isActive() {
        return this.method != null;
    }

    public Method getMethod() {
        return this.method;
    }
}
