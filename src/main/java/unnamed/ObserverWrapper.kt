/*
 * Adapts a Kotlin function to a LiveData Observer and passes every emitted value through
 * unchanged. kind plays no part in delivery.
 */
package unnamed

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [callback] ([kind] is the caller's case number). */
class ObserverWrapper(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
