/*
 * Same shape as ToStringTask: it keeps a Tasks owner and a Particle2, and call returns that
 * particle's string form.
 */
import java.util.concurrent.Callable;

public class ToStringTaskAlt implements Callable {

    public final Particle2 value;
    public final Tasks owner;

    public ToStringTaskAlt(Tasks owner, Particle2 value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public String call() {
        return this.value.toString();
    }
}
