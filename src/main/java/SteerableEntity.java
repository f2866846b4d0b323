/** A mount its rider steers with an item (the pig, through its {@link RiderControl}). */
public interface SteerableEntity {

    /**
     * The control through which the rider steers this mount.
     */
    RiderControl getRiderControl();
}
