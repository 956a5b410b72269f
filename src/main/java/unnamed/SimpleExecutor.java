package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Behaviour depends on mode. Modes 0, 1 and any unknown mode run the task inline on the calling
 * thread. Mode 2 starts one new thread per task. Mode 3 posts to a handler of
 * the main looper.
 */
public final class SimpleExecutor
        implements Executor {

    public static final SimpleExecutor directExecutor = new SimpleExecutor(1);
    public static volatile SimpleExecutor instance = null;

    public final int mode;

    public SimpleExecutor(final int mode)
    {
        this.mode = mode;
    }

    /**
     * Lazy singleton in mode 0 using double-checked locking. Because instance is volatile, other
     * threads see it fully constructed.
     */
    public static SimpleExecutor getInstance()
    {
        if(instance != null) return instance;

        synchronized(SimpleExecutor.class)
        {
            if (instance == null) instance = new SimpleExecutor(0);

            return instance;
        }
    }

    @Override
    public void execute(final Runnable runnable)
    {
        switch (this.mode)
        {
            case 0:
            {
                // Simple Executor
                runnable.run();

                break;
            }

            case 1:
            {
                // Direct Executor
                runnable.run();

                break;
            }

            case 2:
            {
                // New-Thread Executor
                new Thread(runnable).start();

                break;
            }

            case 3:
            {
                new Handler(Looper.getMainLooper()).post(runnable);

                break;
            }

            default:
            {
                runnable.run();

                break;
            }
        }
    }
}
