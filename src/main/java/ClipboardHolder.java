import java.awt.datatransfer.Transferable;

/**
 * Holds clipboard data as a transferable.
 */
public interface ClipboardHolder {
    /**
     * Gets the active transferable instance.
     * @return the instance
     */
	public Transferable getTransferable();
    /**
     * Sets the content of the clipboard holder to the given transferable.
     * @param trans a transferable to add to this
     */
	public void setTransferable(Transferable trans);
}
