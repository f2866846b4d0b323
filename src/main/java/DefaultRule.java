/**
 * Abstract Mob base whose canSkip and matches both return false for every player, unless a
 * subclass overrides them.
 */
public abstract class DefaultRule extends Mob implements Marker6 {

    public DefaultRule(World2 worldObj) {
        super(worldObj);
    }

    @Override
    public boolean canSkip() {
        return false;
    }

    @Override
    public boolean matches(Player2 player) {
        return false;
    }
}
