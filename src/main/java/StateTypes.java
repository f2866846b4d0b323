/**
 * The state a dye use reads from a crop: its age ({@link #ACTIVE}), which is {@link Candidate#READY}
 * when the crop is fully grown.
 */
public final class StateTypes {

    /**
     * The same property object as BaseBehavior.AGE, so states read through either name match.
     */
    public static final IntegerProperty ACTIVE = BaseBehavior.AGE;

    private StateTypes() {
    }

    /** The crop ages a dye use asks for. */
    public static final class Candidate {

        /** Fully grown (the boxed 7 that the crop's state holds). */
        public static final Integer READY = 7;

        private Candidate() {
        }
    }
}
