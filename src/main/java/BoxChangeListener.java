/**
 * Callbacks through which a ScrollAnimator reports changes; each call receives the animator that
 * changed.
 */
public interface BoxChangeListener {
    void onScaleChange(ScrollAnimator animator, double s);

    void onRadiusChange(ScrollAnimator animator, double radius);

    void onLevelChange(ScrollAnimator animator, int i);

    void onEventTrigger(ScrollAnimator animator, int type);

    void onPositionChange(ScrollAnimator animator, double x, double y);

    void onSoundPlay(ScrollAnimator animator, double soundId, double pitch, long volume);

    void onSpeedChange(ScrollAnimator animator, double l);
}
