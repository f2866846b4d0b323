/**
 * What a ControlPanel drives: the run commands of its buttons, the slider value and the two check
 * boxes. The controller tells its listeners (the panel among them) when these change.
 */
public interface Controller {
    void start();

    void stop();

    void pause();

    void resume();

    void step();

    void setValue(int value);

    void setChecked(boolean checked);

    void setFlag(boolean flag);

    /**
     * Listeners added here hear of changes. A ControlPanel adds one when it is built.
     */
    void addListener(ControllerListener listener);
}
