public interface TaskRunner2 {
    void setBounds(Bounds2 context);

    boolean isFinished();

    void cancel();

    void resume();
}
