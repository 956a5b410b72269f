/*
 * Creates threads in one of three styles chosen by variant: 0 wraps the task in a named plain
 * Thread, 1 hands it to a WorkerThread, and any other value gives a named WorkerThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int variant;

    public NamedThreadFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (variant) {
            case 0:
                return new Thread(new WrappedRunnable(runnable, 0), "glide-active-resources");
            case 1:
                return new WorkerThread(runnable);
            default:
                return new WorkerThread(2, "fonts-androidx", runnable);
        }
    }
}
