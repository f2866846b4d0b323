/*
 * Declares four abstract methods: one taking a Slick Input, a finished check, cancel and resume.
 */
import org.newdawn.slick.Input;

public interface TaskRunner2 {
    void setBounds(Input context);

    boolean isFinished();

    void cancel();

    void resume();
}
