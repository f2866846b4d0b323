/**
 * A particle supporting to be switched on or off.
 */
public abstract class SwitchableParticle extends BaseParticle implements Switchable2 {

    /**
     * Whether this particle is enabled or not.
     */
    public boolean enabled = false;

    /**
     * Creates a new particle.
     *
     * @param location location
     */
    public SwitchableParticle(ResourceLocation location) {
        super(location);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

}
