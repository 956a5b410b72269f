package unnamed;

public final class DeferredCallTask implements Runnable {
    public final int mode;
    public final CallOwner owner;
    public final CallItem item;
    public final long timestamp;
    public final CallListener callback;

    public DeferredCallTask(CallOwner callOwner, CallItem callItem, long l, CallListener callListener, int n) {
        this.mode = n;
        this.owner = callOwner;
        this.item = callItem;
        this.timestamp = l;
        this.callback = callListener;
    }

    /**
     * Mode 0 calls runCall, and every other mode calls runAltCall with the same item, timestamp
     * and listener.
     */
    @Override
    public final void run() {
        int n = this.mode;
        CallListener listener = this.callback;
        long l = this.timestamp;
        CallItem callItem = this.item;
        CallOwner callOwner = this.owner;
        switch (n) {
            default: {
                callOwner.runAltCall(callItem, l, listener);
                return;
            }
            case 0:
        }
        callOwner.runCall(callItem, l, listener);
    }
}
