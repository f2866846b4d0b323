/*
 * Creates a fixed number of Particle objects up front through world.createParticle and keeps an
 * available list holding them. resetAvailable clears that list and refills it with the particles
 * in array order, so repeated calls don't pile up duplicates.
 */
import java.util.ArrayList;

public class ObjectPool {

    public Particle particles[];
    public ArrayList available;
    public final World world;

    public ObjectPool(World world, World world1, int i) {
        this.world = world;
        String[] strings = World2.strings();
        try {
            particles = new Particle[i];
            available = new ArrayList();
            for(int j = 0; j < particles.length; j++) {
                particles[j] = world.createParticle(world1);
                if(strings != null) {
                    return;
                }
            }

            // Every particle starts out in the available list.
            resetAvailable(world1);
        } catch(WrappedException wrappedexception) {
            throw wrappedexception;
        }
    }

    public void resetAvailable(World world) {
        available.clear();
        String[] strings = World2.strings();
        int i = 0;
        do {
            if(i >= particles.length) {
                return;
            }
            available.add(particles[i]);
            i++;
        } while(strings == null);
    }
}
