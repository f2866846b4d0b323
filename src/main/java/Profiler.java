/**
 * The timing switch: stopwatches add up time only while it is on.
 */
public class Profiler {
    /**
     * The switch is off until set, and one value serves the whole program.
     */
    public static boolean enabled;
}
