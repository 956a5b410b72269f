/*
 * Lifecycle observer whose behavior is picked by the kind value fixed at construction. Kind 0
 * cancels pending input events on the host window's decor view when the owner stops. Any other
 * kind forwards every event, unfiltered, to ComponentHost.handleStateChange together with the
 * host.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CancelInputOnStopObserver implements LifecycleEventObserver {
    public final int kind;
    public final ComponentHost host;

    public CancelInputOnStopObserver(ComponentHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                {
                    // Drop queued input once the host stops.
                    if (event == Lifecycle.Event.ON_STOP) {
                        Window window = host.getWindow();
                        if (window != null) {
                            // peekDecorView does not create a decor view, so a window with no view
                            // yet has no input to cancel and the null checks skip it.
                            View view = window.peekDecorView();
                            if (view != null) {
                                view.cancelPendingInputEvents();
                            }
                        }
                    }
                    return;
                }
            default:
                ComponentHost.handleStateChange(host, source, event);
                return;
        }
    }
}
