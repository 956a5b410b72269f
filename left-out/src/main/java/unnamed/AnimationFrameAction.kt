/*
 * Turns each frame time into a new FrameScope built from the initial value and velocity, the
 * animation's converter and target, a state-update callback and the frame time, given twice. The
 * helper call then runs with it, and the scope is published through the shared scopeRef.
 */
package unnamed

import kotlin.jvm.internal.Ref

/** Invoked with a frame time; creates a [FrameScope] for it, passes it on and stores it in [scopeRef]. */
class AnimationFrameAction(
    @JvmField val scopeRef: Ref.ObjectRef<Any?>,
    @JvmField val initialValue: Any?,
    @JvmField val animation: FrameAnimation,
    @JvmField val initialVelocity: VelocityVector,
    @JvmField val state: AnimationStateHolder,
    @JvmField val scale: Float,
    @JvmField val block: ModifierFoldOperation
) : ModifierFoldOperation {

    override fun invoke(o: Any?): Any? {
        val longValue = o as Long
        val converter: ValueConverter = animation.typeConverter()
        val targetValue = animation.targetValue()
        val updateCallback = StateUpdateCallback(state, 1)
        val frameScope = FrameScope(initialValue, converter, initialVelocity, longValue, targetValue, longValue, updateCallback)
        androidx.compose.animation.core.b.c(frameScope, longValue, scale, animation, state, block)
        // scopeRef is set only after the helper call returns, so if that call throws, the
        // reference keeps its previous value.
        scopeRef.element = frameScope
        return Unit
    }
}
