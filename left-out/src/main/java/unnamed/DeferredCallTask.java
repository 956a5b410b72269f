/*
 * Holds an owner, an item, a timestamp, a listener and a mode so that a call on the owner can run
 * later as a Runnable. All fields are final and set once in the constructor, and run passes item,
 * timestamp and listener to one of two owner methods chosen by mode.
 */
package unnamed;

public final class DeferredCallTask implements Runnable {
    public final int mode;
    public final CallOwner owner;
    public final CallItem item;
    public final long timestamp;
    public final CallListener callback;

    public DeferredCallTask(CallOwner callOwner, CallItem callItem, long timestamp, CallListener callListener, int mode) {
        this.mode = mode;
        this.owner = callOwner;
        this.item = callItem;
        this.timestamp = timestamp;
        this.callback = callListener;
    }

    /**
     * Mode 0 calls runCall, and every other mode calls runAltCall with the same item, timestamp
     * and listener.
     */
    @Override
    public final void run() {
        int callMode = this.mode;
        CallListener listener = this.callback;
        long callTimestamp = this.timestamp;
        CallItem callItem = this.item;
        CallOwner callOwner = this.owner;
        switch (callMode) {
            default: {
                callOwner.runAltCall(callItem, callTimestamp, listener);
                return;
            }
            // Case 0 has no body and leaves the switch, so control falls through to the runCall
            // line below.
            case 0:
        }
        callOwner.runCall(callItem, callTimestamp, listener);
    }
}
