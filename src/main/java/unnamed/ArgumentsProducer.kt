/*
 * Returns the fragment's arguments on each call and throws IllegalStateException, naming the
 * fragment, when none were set.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The navigation arguments of [fragment] (kind 1), for its navArgs. */
class ArgumentsProducer(private val fragment: Fragment, private val kind: Int) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
