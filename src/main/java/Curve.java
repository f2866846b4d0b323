/**
 * Contract for a copyable, named function of a double with a period and validity check.
 */
public interface Curve {
    Curve copy();

    double valueAt(double x);

    String getName();

    boolean isValid();

    double getPeriod();
}
