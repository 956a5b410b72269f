/*
 * Clickable span that hands each tap to a new LegalLinkSpan with the same fragment and kind, so
 * both link kinds are handled there.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import premium.LegalLinkSpan

/** A link in the subscription screen's policy line, by [kind]: 0 the privacy policy, 1 the terms. */
class PolicyLinkSpan(private val fragment: Fragment, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        LegalLinkSpan(fragment, kind).onClick(widget)
    }
}
