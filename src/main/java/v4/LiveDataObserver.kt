/*
 * Passes each value on unchanged, null included, so one lambda can serve any LiveData.
 */
package v4

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [callback]. */
class LiveDataObserver(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
