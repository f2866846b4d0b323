/*
 * Callable that returns the source text from the owner's context, so the lookup can run as a task.
 */
import java.util.concurrent.Callable;

public class ResultTask implements Callable<String> {
	public final PathNodeSet owner;

	private static final String label = "".intern();

	public ResultTask(PathNodeSet pathNodeSet) {
		this.owner = pathNodeSet;
	}

	@Override
	public String call() {
		String result = PathNodeSet.getContext(owner).source.getText();
		return result;
	}
}
