/**
 * Callbacks through which a WorldBorder reports changes; each call receives the border that
 * changed.
 */
public interface BoxChangeListener {
    void onScaleChange(WorldBorder border, double s);

    void onRadiusChange(WorldBorder border, double radius);

    void onWarningDistanceSet(WorldBorder border, int warningDistance);

    void onWarningTimeSet(WorldBorder border, int warningTime);

    void onPositionChange(WorldBorder border, double x, double z);

    void onSizeAnimated(WorldBorder border, double fromSize, double toSize, long duration);

    void onSizeSet(WorldBorder border, double newSize);
}
