/*
 * Delays turning a DataContainer into text until call() returns its toString().
 */
import java.util.concurrent.Callable;

public final class ColorHelper$DataText implements Callable {
    public final DataContainer container;
 
    public ColorHelper$DataText(DataContainer container) {
       this.container = container;
    }
 
    @Override
    public String call() {
       return this.container.toString();
    }
 }
