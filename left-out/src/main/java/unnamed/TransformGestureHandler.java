/*
 * Pointer input handler that passes its scope and continuation to a.a in
 * com.smarttoolfactory.gesture with three callbacks built from its state. The shared down and move
 * position holders are given to the CallbackAdapter, the GestureMoveHandler with the density and
 * callback, and the GestureEndHandler.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class TransformGestureHandler implements PointerInputEventHandler {
    public final StateHolder downPosition;

    public final StateHolder movePosition;

    public final Function1 gestureCallback;

    public final float density;

    public TransformGestureHandler(float density, Function1 gestureCallback, StateHolder downPosition, StateHolder movePosition) {
        this.downPosition = downPosition;
        this.movePosition = movePosition;
        this.gestureCallback = gestureCallback;
        this.density = density;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        // The move handler takes movePosition before downPosition, the reverse of the
        // CallbackAdapter's order.
        return com.smarttoolfactory.gesture.a.a(pointerScope, new CallbackAdapter(1, this.downPosition, this.movePosition), new GestureMoveHandler(this.density, this.gestureCallback, this.movePosition, this.downPosition), new GestureEndHandler(this.movePosition, 2), continuation);
    }
}
