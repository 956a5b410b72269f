/*
 * Adapts a NoArgAction to Runnable so it can be posted, discarding the action's result.
 */
package unnamed

/** Runs [action] when posted; [kind] is the caller's case number. */
class ActionRunnable(@JvmField val kind: Int, @JvmField val action: NoArgAction) : Runnable {
    override fun run() {
        action.invoke()
    }
}
