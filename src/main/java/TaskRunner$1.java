/**
 * Runnable that passes its captured TaskRunner to the static TaskRunner.runTask when run.
 */
public class TaskRunner$1 implements Runnable {
   public final TaskRunner taskRunner;

   public TaskRunner$1(TaskRunner taskRunner) {
      this.taskRunner = taskRunner;
   }

   @Override
   public void run() {
      TaskRunner.runTask(this.taskRunner);
   }
}
