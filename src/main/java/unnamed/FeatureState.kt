/*
 * A process-wide mutable flag, starting false, read and written through a plain static field.
 */
package unnamed

/** App-wide state of the tools: whether the Improve (clarity) result has been applied. */
object FeatureState {
    @JvmField var improveApplied = false
}
