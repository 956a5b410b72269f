/*
 * Holds a work database and a task executor supplied at construction, plus a static TAG computed
 * once when the class loads.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
   public static final String TAG = Logger.g("WorkProgressUpdater");
   public final WorkDatabase workDatabase;
   public final TaskExecutor taskExecutor;

   public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
      this.workDatabase = workDatabase;
      this.taskExecutor = taskExecutor;
   }
}
