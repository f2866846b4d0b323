/**
 * Callbacks through which a WorldBorder reports changes; each call receives the border that
 * changed.
 */
public interface BoxChangeListener {
    void onScaleChange(WorldBorder animator, double s);

    void onRadiusChange(WorldBorder animator, double radius);

    void onLevelChange(WorldBorder animator, int i);

    void onEventTrigger(WorldBorder animator, int type);

    void onPositionChange(WorldBorder animator, double x, double y);

    void onSoundPlay(WorldBorder animator, double soundId, double pitch, long volume);

    void onSpeedChange(WorldBorder animator, double l);
}
