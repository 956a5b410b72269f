/*
 * A Kotlin object has one instance per process, so every observer shares this LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/** App-wide events: the saved images changed (one was deleted). */
object SharedEvents {
    @JvmField val savedItemsEvent = MutableLiveData<Any?>()
}
