/*
 * Wraps a biome so that its string form is produced only when call runs, through the Callable
 * interface.
 */
import java.util.concurrent.Callable;

public final class BiomeCallable1 implements Callable {
    public final Biome biome;

    public BiomeCallable1(Biome biome) {
        this.biome = biome;
    }

    public String call() {
        return String.valueOf(this.biome);
    }
}
