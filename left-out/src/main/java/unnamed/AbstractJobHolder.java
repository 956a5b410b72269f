/*
 * Holds a back-reference to a job and removes itself from that job's state when disposed. dispose
 * reads the state with L(). If the state is this very holder, it compare-and-swaps the job's state
 * field to SharedUtils.emptyActive. If the state is an incomplete state with a non-null completion
 * handle, it unlinks this node from its successor using a RemovedMarker and volatile
 * compare-and-swap through Unsafe. Subclasses supply isHandlerActive and invokeHandler; the holder
 * itself reports active and no completion handle.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class AbstractJobHolder extends kotlinx.coroutines.internal.a implements Disposable, IncompleteState {
    /**
     * Must be assigned before getJob, getParent, dispose or toString is used; while it is null
     * those calls fail through KotlinChecks.throwUninitialized.
     */
    public kotlinx.coroutines.f job;

    public final kotlinx.coroutines.f getJob() {
        kotlinx.coroutines.f currentJob = this.job;
        if (currentJob != null) {
            return currentJob;
        }
        KotlinChecks.throwUninitialized("job");
        throw null;
    }

    @Override
    public final HandlerList getCompletionHandle() {
        return null;
    }

    public JobParent getParent() {
        return getJob();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    public abstract boolean isHandlerActive();

    public abstract void invokeHandler(Throwable th2);

    @Override
    public final void dispose() {
        kotlinx.coroutines.f job = getJob();
        while (true) {
            Object state = job.L();
            if (!(state instanceof AbstractJobHolder)) {
                // The job keeps a handler list: unlink this node from it.
                if (state instanceof IncompleteState && ((IncompleteState) state).getCompletionHandle() != null) {
                    // This loop re-reads f() whenever the swap below loses to a change of the
                    // field. A RemovedMarker there, or a link back to this node, ends dispose with
                    // nothing changed.
                    while (true) {
                        Object next = f();
                        if (next instanceof RemovedMarker) {
                            return;
                        }
                        if (next == this) {
                            return;
                        }
                        next.getClass();
                        kotlinx.coroutines.internal.a nextNode = (kotlinx.coroutines.internal.a) next;
                        Unsafe unsafe = UnsafeHolder.unsafe;
                        long removedRefOffset = kotlinx.coroutines.internal.a.c;
                        // The successor's RemovedMarker is kept in that node's field at offset c
                        // and is created only when the field is still null.
                        RemovedMarker removed = (RemovedMarker) unsafe.getObjectVolatile(nextNode, removedRefOffset);
                        if (removed == null) {
                            removed = new RemovedMarker(nextNode);
                            unsafe.putObjectVolatile(nextNode, removedRefOffset, removed);
                        }
                        Unsafe casUnsafe;
                        long nextOffset;
                        // Swapping this node's field from the successor to that marker is the
                        // unlinking step, and d() runs on the successor only after it succeeds. A
                        // failed swap that leaves the field unchanged retries here; otherwise the
                        // enclosing loop reads f() again.
                        do {
                            casUnsafe = UnsafeHolder.unsafe;
                            nextOffset = kotlinx.coroutines.internal.a.a_3;
                            if (casUnsafe.compareAndSwapObject(this, nextOffset, next, removed)) {
                                nextNode.d();
                                return;
                            }
                        } while (casUnsafe.getObjectVolatile(this, nextOffset) == next);
                    }
                }
                return;
            }
            // A different holder as the whole state means this node is not the job's state, so the
            // loop ends without touching anything.
            if (state != this) {
                break;
            }
            // This node is the job's only state: reset the job to the empty active state.
            EmptyState emptyActive = SharedUtils.emptyActive;
            Unsafe unsafe;
            long stateOffset;
            // Retries only while the job's state still holds this node. If another thread replaced
            // it, the outer loop reads the state again and picks the branch anew.
            do {
                unsafe = UnsafeHolder.unsafe;
                stateOffset = kotlinx.coroutines.f.b;
                if (unsafe.compareAndSwapObject(job, stateOffset, state, emptyActive)) {
                    return;
                }
            } while (unsafe.getObjectVolatile(job, stateOffset) == state);
        }
    }

    /**
     * Gives SimpleName@hex[job@hex]; it goes through getJob, so it throws while the job is unset.
     */
    public final String toString() {
        return getClass().getSimpleName() + '@' + CommonUtils.hexAddress(this) + "[job@" + CommonUtils.hexAddress(getJob()) + ']';
    }
}
