/**
 * Callbacks through which a WorldBorder reports changes; each call receives the border that
 * changed.
 */
public interface BoxChangeListener {
    void onScaleChange(WorldBorder animator, double s);

    void onRadiusChange(WorldBorder animator, double radius);

    void onWarningDistanceSet(WorldBorder animator, int i);

    void onWarningTimeSet(WorldBorder animator, int type);

    void onPositionChange(WorldBorder animator, double x, double y);

    void onSizeAnimated(WorldBorder animator, double soundId, double pitch, long volume);

    void onSizeSet(WorldBorder animator, double l);
}
