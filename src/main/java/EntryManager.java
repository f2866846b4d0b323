/*
 * Keeps at most one RenderState from ScaleUtil.createDefault in the host registry. Each tick drops
 * it when the config bounds change or the registry no longer holds it, then counts cooldown down
 * and calls activate; deactivate removes it and zeroes cooldown so the next tick recreates it.
 */
import java.util.Random;

public class EntryManager implements Tickable {

    private final Random random = new Random();
    private final Host host;
    private RenderState activeEntry;
    /**
     * Ticks left before the next activate; starting at 100, the first entry is created on the
     * 101st tick.
     */
    private int cooldown = 100;

    public EntryManager(Host host) {
        this.host = host;
    }

    @Override
    public void tick() {
        final String[] strings = World2.getStrings();
        final EntryManager$Config config = host.getConfig();
        if (strings == null) {
            if (activeEntry != null) {
                if (!config.getBounds().equals(activeEntry.getBounds())) {
                    host.getRegistry().remove(activeEntry);
                    cooldown = MathHelper.randomIntInRange(random, 0, config.getMinDelay() / 2);
                }
                if (!host.getRegistry().contains(activeEntry)) {
                    activeEntry = null;
                    // min keeps the shorter wait: after a bounds change the cooldown is at most
                    // minDelay/2, while an entry removed elsewhere still holds Integer.MAX_VALUE
                    // from activate and gets a delay between minDelay and maxDelay.
                    cooldown = Math.min(MathHelper.randomIntInRange(random, config.getMinDelay(), config.getMaxDelay()), cooldown);
                }
            }
        }
        if (this.activeEntry != null) {
            return;
        }

        if (strings == null && (cooldown-- > 0)) {
            return;
        }

        activate(config);
    }

    public void activate(EntryManager$Config config) {
        activeEntry = ScaleUtil.createDefault(config.getBounds());
        host.getRegistry().add(activeEntry);
        cooldown = Integer.MAX_VALUE;
    }

    public void deactivate() {
        final String[] strings = World2.getStrings();
        if (strings == null) {
            if (this.activeEntry == null) {
                return;
            }
            host.getRegistry().remove(activeEntry);
            activeEntry = null;
        }
        this.cooldown = 0;
    }
}
