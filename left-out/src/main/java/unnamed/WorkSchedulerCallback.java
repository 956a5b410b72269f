/*
 * Responds to finished work by handing a follow-up task to an executor rather than running it on
 * the calling thread. onExecuted builds a WorkRunnable from the stored schedulers, processor and
 * database, the finished work's id and the constant 5, then submits it. needsReschedule is not
 * passed on.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkSchedulerCallback implements ExecutionListener
{
    public final WorkProcessor processor;
    public final List schedulers;
    public final WorkDatabase workDatabase;
    public final Executor executor;

    public WorkSchedulerCallback(TaskExecutor taskExecutor, List schedulers, WorkProcessor workProcessor, WorkDatabase workDatabase) {
        this.executor = taskExecutor;
        this.schedulers = schedulers;
        this.processor = workProcessor;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void onExecuted(GenerationalWorkId workGenerationalId, boolean needsReschedule) {
        this.executor.execute(new WorkRunnable(this.schedulers, workGenerationalId, this.processor,
                this.workDatabase, 5));
    }
}
