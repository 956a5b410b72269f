/*
 * Observer adapter that passes every LiveData value, null included, unchanged to the callback.
 */
package observers

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [callback] (kind 7). */
class ValueObserver(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
