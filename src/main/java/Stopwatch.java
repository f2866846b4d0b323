/**
 * Sums nanoseconds across start/stop pairs only while Profiler.enabled is set. A startTime of zero
 * means not running, and reset zeroes both fields through clear.
 */
public class Stopwatch {
    public long startTime = 0L;
    public long totalTime = 0L;

    public void start() {
        String[] stringArray = World2.guard();
        boolean enabled = Profiler.enabled;
        if (stringArray == null) {
            if (!enabled) {
                return;
            }
            // A start while already running is ignored, so the earlier start time is kept.
            if (this.startTime != 0L) {
                return;
            }
        } else if (enabled) {
            return;
        }
        this.startTime = System.nanoTime();
    }

    public void stop() {
        String[] stringArray = World2.guard();
        if (!Profiler.enabled) {
            return;
        }
        if (stringArray == null && this.startTime == 0L) {
            return;
        }
        // For example, a start at 1000 ns and a stop at 1500 ns add 500 to totalTime.
        this.totalTime += System.nanoTime() - this.startTime;
        this.startTime = 0L;
    }

    private void clear() {
        this.startTime = 0L;
        this.totalTime = 0L;
    }

    public static void reset(Stopwatch timer) {
        timer.clear();
    }
}
