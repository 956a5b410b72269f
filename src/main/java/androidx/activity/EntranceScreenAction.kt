/*
 * Carries out entrance-screen steps chosen by kind and resolves preferences from Koin when it
 * runs. Kinds other than 8 and 9 do nothing and return Unit.
 */
package androidx.activity

import androidx.fragment.app.Fragment
import com.bumptech.glide.EntranceState
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseNavFragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.onBoard.FragmentOnBoardScreenOne
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import preferences.AppPreferences
import unnamed.NoArgAction

/**
 * Actions of the ui entrance screens: kind 8 leaves get started (the entrance flow counts as seen; on to the
 * splash paywall when its switch is on for a free user, else into the app), kind 9 plays onboarding page
 * one's animation.
 */
class EntranceScreenAction(private val fragment: Fragment, private val kind: Int) : NoArgAction, KoinComponent {
    override fun invoke(): Any? {
        when (kind) {
            8 -> {
                val prefs = get<AppPreferences>()
                // Runs before either branch, so both the paywall path and the direct path leave
                // the launch state updated.
                prefs.updateLaunchState()
                // The paywall needs both a free user and a nonzero switch; a premium user always
                // skips it.
                if (!prefs.isPremium() && EntranceState.splashPremiumSwitch != 0) {
                    (fragment as BaseNavFragment).navigateTo(
                        R.id.fragmentGetStarted, R.id.action_fragmentGetStarted_to_fragmentSplashPremium
                    )
                } else {
                    (fragment.activity as? ActivityEntrance)?.continueToApp()
                }
            }
            9 -> {
                val page = fragment as FragmentOnBoardScreenOne
                // Skipped when the page has no view, as after its view is destroyed, so the
                // binding is not touched then.
                if (page.view != null) page.binding.animationView.playAnimation()
            }
        }
        return Unit
    }
}
