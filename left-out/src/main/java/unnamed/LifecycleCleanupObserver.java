/*
 * Removes its lifecycle from the tracker's lifecycles collection when the destroy callback fires,
 * so a destroyed lifecycle is no longer listed there; the start and stop callbacks do nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleCleanupObserver implements LifecycleEventListener {
    public final LifecycleTracker manager;
    public final Lifecycle lifecycle;

    public LifecycleCleanupObserver(LifecycleTracker manager, Lifecycle lifecycle) {
        this.manager = manager;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onDestroy() {
        this.manager.lifecycles.remove(this.lifecycle);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
