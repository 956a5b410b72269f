/*
 * Posts the kind value to the shared saved-items event so its observers can reload; other kinds
 * post nothing.
 */
package savedpreview

import unnamed.NoArgAction
import unnamed.SharedEvents

/** Posted after a saved image is deleted: kind 0 tells the saved-items list that its images changed. */
class PreviewAction(private val kind: Int) : NoArgAction {
    override fun invoke(): Any? {
        if (kind == 0) SharedEvents.savedItemsEvent.postValue(kind)
        return Unit
    }
}
