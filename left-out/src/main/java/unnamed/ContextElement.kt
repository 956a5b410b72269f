/*
 * Coroutine context entries keyed by default under ViewClickHelper.elementKey, with a suspending
 * collectFrames hook.
 */
package unnamed

/** Context element keyed by [ViewClickHelper.elementKey]. */
interface ContextElement : CoroutineContextEntry {

    override val key: CoroutineContextKey
        get() = ViewClickHelper.elementKey

    suspend fun collectFrames(function: ModifierFoldOperation): Any?
}
