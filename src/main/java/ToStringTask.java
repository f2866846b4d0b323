/*
 * A Callable holding a Particle2 and its Tasks owner; calling it returns the particle's toString
 * text.
 */
import java.util.concurrent.Callable;

public class ToStringTask implements Callable {

    public final Particle2 value;
    public final Tasks owner;

    public ToStringTask(Tasks owner, Particle2 value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public String call() {
        return this.value.toString();
    }
}
