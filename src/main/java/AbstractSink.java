/**
 * Keeps an opened flag and the DataPipeline given on opening, and calls the subclass hooks only in
 * the right state. When World2.getStrings() returns null, setFormat opens once by storing the
 * pipeline and calling onOpen, and open closes once by calling onClose and clearing the flag.
 * While opened, readSamples forwards to onWrite and close forwards to onFlush; a non-null value
 * skips all of these checks.
 */
public abstract class AbstractSink implements PcmSource {

    private boolean opened = false;

    private DataPipeline listener = null;

    public DataPipeline getListener() {
        return listener;
    }

    /**
     * A repeat call while opened returns early, so onOpen runs once per opening; onOpen runs
     * before the flag is set, so isFinished is still false inside it.
     */
    @Override
    public synchronized void setFormat(DataPipeline pipeline) {
        String[] strings = World2.getStrings();

        AbstractSink sink = this;

        if (strings == null) {
            if (sink.isFinished()) {
                return;
            }

            this.listener = pipeline;

            this.onOpen();

            sink = this;
        }

        sink.setOpened(true);
    }

    public void onOpen() {

    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    /**
     * Returns the opened flag, which is true from setFormat until open.
     */
    @Override
    public synchronized boolean isFinished() {
        return this.opened;
    }

    @Override
    public synchronized void open() {
        String[] strings = World2.getStrings();

        AbstractSink sink = this;

        if (strings == null) {
            if (!sink.isFinished()) {
                return;
            }

            // onClose runs before the listener is cleared, so it can still read getListener.
            this.onClose();

            this.setOpened(false);

            sink = this;
        }

        sink.listener = null;
    }

    public void onClose() {

    }

    @Override
    public void readSamples(short[] samples, int offset, int length) {
        String[] strings = World2.getStrings();

        AbstractSink sink = this;

        if (strings == null) {
            if (!sink.isFinished()) {
                return;
            }

            sink = this;
        }

        sink.onWrite(samples, offset, length);
    }

    public void onWrite(short[] samples, int offset, int length) {

    }

    @Override
    public void close() {
        String[] strings = World2.getStrings();

        AbstractSink sink = this;

        if (strings == null) {
            if (!sink.isFinished()) {
                return;
            }

            sink = this;
        }

        sink.onFlush();
    }

    public void onFlush() {

    }

}
