/*
 * Its invoke does nothing, for callers that need a callback but no reaction.
 */
package unnamed

/** An ad callback whose caller waits for nothing (kind 28: the language banner; 16: the exit ad preloaded for the next visit). */
class AdEventListener(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
