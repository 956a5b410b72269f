/*
 * Saves the picked language code under languageKey, the key that MainActivity.attachBaseContext
 * reads. It applies the language at once to the default locale and to both the application's and
 * the view's resources. It then navigates to onboarding whether or not a code was given.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.language

import android.content.res.Configuration
import android.view.View
import androidx.navigation.Navigation
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import preferences.AppPreferences
import java.util.Locale

/** The end of the entrance language screen: store and apply the chosen language, then on to onboarding. */
object FragmentToFragmentNavigator : KoinComponent {
    /** [code] is null when no row was tapped: the stored language stays. */
    @JvmStatic
    fun updateLanguageFromLanguageFragment(code: String?, view: View) {
        if (code != null) {
            val prefs = get<AppPreferences>()
            prefs.sharedPreferences.edit().putString(prefs.languageKey, code).apply()
            val locale = Locale(code)
            Locale.setDefault(locale)
            // Both resource sets are updated because strings may be loaded from either the
            // application context or the view's context.
            for (resources in listOf(view.context.applicationContext.resources, view.resources)) {
                val config = Configuration(resources.configuration)
                config.setLocale(locale)
                resources.updateConfiguration(config, resources.displayMetrics)
            }
        }
        Navigation.findNavController(view).navigate(R.id.action_fragmentEntranceLanguage_to_fragmentOnBoard)
    }
}
