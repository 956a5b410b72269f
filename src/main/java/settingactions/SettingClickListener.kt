/*
 * Acts on one settings row: kinds 0 and 1 fill string templates with the package name and start
 * the resulting intents, kinds 2 to 5 navigate by action id from the settings destination, and any
 * other kind navigates to manage subscriptions with SOURCE as its argument.
 */
package settingactions

import android.content.Intent
import android.net.Uri
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.FragmentSetting
import unnamed.ActionFragmentPremiumToManageSubs
import unnamed.NoArgAction

/**
 * The rows of the settings screen, by [kind]: 0 share the app, 1 rate it in the store, 2 feedback,
 * 3 premium, 4 language, 5 privacy policy, 6 manage subscriptions.
 */
class SettingClickListener(private val fragment: FragmentSetting, private val kind: Int) : NoArgAction {
    override fun invoke(): Any {
        // requireContext throws when the fragment is detached, so this must run while the screen
        // is attached.
        val context = fragment.requireContext()
        when (kind) {
            0 -> {
                val link = context.getString(R.string.settings_store_link, context.packageName)
                val share = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.settings_share_text, context.getString(R.string.app_name), link))
                // The chooser lets the user pick the sharing app each time rather than using a
                // default.
                fragment.startActivity(Intent.createChooser(share, context.getString(R.string.settings_share_app)))
            }
            1 -> fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.settings_market_link, context.packageName)))
            )
            2 -> fragment.navigateTo(R.id.fragmentSetting, R.id.action_fragmentSetting_to_fragmentFeedback)
            3 -> fragment.navigateTo(R.id.fragmentSetting, R.id.action_fragmentSetting_to_fragmentPremium)
            4 -> fragment.navigateTo(R.id.fragmentSetting, R.id.action_fragmentSetting_to_fragmentLanguage)
            5 -> fragment.navigateTo(R.id.fragmentSetting, R.id.action_fragmentSetting_to_fragmentConsent)
            else -> fragment.navigateWithResult(R.id.fragmentSetting, ActionFragmentPremiumToManageSubs(SOURCE))
        }
        return Unit
    }

    companion object {
        /** The manage-subscriptions source this screen passes (neither "Splash" nor "Exit"). */
        const val SOURCE = "Setting"
    }
}
