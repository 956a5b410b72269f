/*
 * Segment in a chain of fixed-size atomic slot arrays used for semaphore waiters. The constructor
 * passes the id, the previous segment and the pin value to the base class and allocates
 * SEGMENT_SIZE slots. Cancelling marks the given slot CANCELLED before the base class is notified
 * through onSlotCleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends ConcurrentSegment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pin) {
        super(id, prev, pin);
        slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public final int getSlotCount() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, ExecutionContext context) {
        slots.set(index, SemaphoreConstants.CANCELLED);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }
}
