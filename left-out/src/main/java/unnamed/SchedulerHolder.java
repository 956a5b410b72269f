/*
 * Creates one instance when the class loads, and every reader of sharedScheduler shares it.
 */
package unnamed;

public abstract class SchedulerHolder {
    public static final io.reactivex.internal.schedulers.a sharedScheduler = new io.reactivex.internal.schedulers.a();
}
