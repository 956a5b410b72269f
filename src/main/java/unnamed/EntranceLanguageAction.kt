/*
 * Serves as one no-argument callback for FragmentEntranceLanguage, with kind selecting the effect.
 * Only kind 4 returns a value, a new LanguageAdapter, and every other kind returns Unit.
 */
package unnamed

import android.view.View
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.language.FragmentEntranceLanguage
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.language.FragmentToFragmentNavigator

/**
 * The entrance language screen's actions: 0 Done (store the language, apply it, go on), 1/8 the native ad
 * failed, 2 the 10 s wait for a loading ad ran out, 4 make the list adapter, 6 show Done, 7/11 the native ad
 * loaded.
 */
class EntranceLanguageAction(private val fragment: FragmentEntranceLanguage, private val kind: Int) : NoArgAction, () -> Any? {
    override fun invoke(): Any? {
        // Kinds not handled below, such as 3 or 5, go straight to returning Unit.
        when (kind) {
            0 -> FragmentToFragmentNavigator.updateLanguageFromLanguageFragment(
                fragment.selectedLanguage?.code, fragment.binding.root
            )
            1, 8 -> fragment.hideAdPlaceholder()
            // The placeholder is hidden only when no ad has been shown, so a timeout that arrives
            // after an ad is shown leaves that ad in place.
            2 -> if (!fragment.adShown) fragment.hideAdPlaceholder()
            4 -> return LanguageAdapter(fragment)
            // The view null check skips the swap when the fragment's view is gone.
            6 -> if (fragment.view != null) {
                fragment.binding.loadingIndicator.visibility = View.GONE
                fragment.binding.doneButton.visibility = View.VISIBLE
            }
            7, 11 -> fragment.loadNativeAd()
        }
        return Unit
    }
}
