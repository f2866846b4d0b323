/**
 * Converts real time into whole game ticks plus a fractional remainder for rendering. updateTimer
 * takes the nanosecond-clock seconds since the last call and scales them by averageFrameRate, a
 * smoothed ratio of GameClient system time to nanosecond time. It clamps the result to one second
 * and adds it, times timerSpeed and ticksPerSecond, to tickAccumulator, whose integer part becomes
 * ticks.
 */
public class GameTimer {

    public float ticksPerSecond;
    private double lastHiResSeconds;
    private long lastSyncTime;
    private long lastHiResTime;
    private long elapsedMs;
    public int ticks;
    public float tickAccumulator;
    public float renderPartialTicks;
    public float timerSpeed = 1.0F;
    private double averageFrameRate = 1.0D;

    public GameTimer(float ticksPerSecond) {
        this.ticksPerSecond = ticksPerSecond;
        this.lastSyncTime = GameClient.getSystemTime();
        this.lastHiResTime = System.nanoTime() / 1000000L;
    }

    public void updateTimer() {
        long systemTime = GameClient.getSystemTime();
        final String[] flags = World2.getFlags();
        long sinceSync = systemTime - this.lastSyncTime;
        long hiResMs = System.nanoTime() / 1000000L;
        double hiResSeconds = (double)hiResMs / 1000.0D;
        if(flags != null) {
            // Setting the baseline to now makes delta below zero, so no ticks accrue on this call.
            if(sinceSync < 1000L) {
                this.lastHiResTime = hiResMs;
                this.lastHiResSeconds = hiResSeconds;
            }
        } else if(sinceSync <= 1000L && sinceSync >= 0L) {
            this.elapsedMs += sinceSync;
            if(this.elapsedMs > 1000L) {
                double hiResElapsed = (double)(hiResMs - this.lastHiResTime);
                double ratio = (double)this.elapsedMs / hiResElapsed;
                // Moves the average 20% of the way toward the latest ratio; from 1.0 with a ratio
                // of 1.05 it becomes 1.01.
                this.averageFrameRate += (ratio - this.averageFrameRate) * 0.20000000298023224D;
                this.lastHiResTime = hiResMs;
                this.elapsedMs = 0L;
            }

            if(this.elapsedMs < 0L) {
                this.lastHiResTime = hiResMs;
            }
        } else {
            // A backward system-time jump, or one over a second, drops the interval and gives a
            // zero delta.
            this.lastHiResSeconds = hiResSeconds;
        }

        this.lastSyncTime = systemTime;
        double delta = hiResSeconds - this.lastHiResSeconds;
        this.lastHiResSeconds = hiResSeconds;
        delta = MathHelper.clamp(delta * this.averageFrameRate, 0.0D, 1.0D);
        // For example, 0.05 s at rate 1.0, speed 1 and 20 ticks per second adds 1.0, which yields
        // one tick.
        this.tickAccumulator = (float)((double)this.tickAccumulator + delta * (double)this.timerSpeed * (double)this.ticksPerSecond);
        this.ticks = (int)this.tickAccumulator;
        this.tickAccumulator -= (float)this.ticks;
        // Ticks above 10 are discarded rather than carried over, since the accumulator has already
        // had them subtracted.
        if(flags == null && this.ticks > 10) {
            this.ticks = 10;
        }

        this.renderPartialTicks = this.tickAccumulator;
    }
}
