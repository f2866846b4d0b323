/**
 * Contract for something that can start, stop, halt at once and take a speed.
 */
public interface Steerable {
  void start();

  void stop();

  boolean isRunning();

  void stopAllMovementImmediate();

  boolean canMove();

  double getSpeed();

  void setSpeed(double speed);
}
