/**
 * Render resets the buffer and hands its byte buffer to the dispatcher, so setDispatcher must be
 * called first because the field starts null.
 */
public class DispatchingOverlay extends Overlay {

    private Uploader dispatcher = null;


    @Override
    public void render(BufferBuilder buffer) {
        buffer.reset();
        dispatcher.upload(buffer.getByteBuffer());
    }


    public void setDispatcher(Uploader dispatcher) {
        this.dispatcher = dispatcher;
    }
}
