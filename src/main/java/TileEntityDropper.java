/**
 * A dropper: a dispenser that only drops its items or moves them into the inventory in front.
 */
public class TileEntityDropper extends TileEntityDispenser {

    /**
     * Only the screen name differs from the dispenser; all behaviour is inherited.
     */
    @Override
    public String getName() {
        return "container.dropper";
    }
}
