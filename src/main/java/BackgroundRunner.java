/**
 * Named thread whose run method calls TaskRunner.runPending once on this thread.
 */
public final class BackgroundRunner extends Thread {
	public BackgroundRunner(String name) {
		super(name);
	}

	@Override
	public void run() {
		TaskRunner.runPending();
	}
}
