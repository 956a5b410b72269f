/*
 * Factory lambda chosen by kind: each call resolves or builds one object, and any other kind gives
 * null.
 */
package n6

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import adapters.HomeAdapter
import preferences.AppPreferences
import unnamed.LanguageRepository
import viewmodels.HomeViewModel

/**
 * Lazy initialisers of the ui fragments: kind 2 gives the app preferences, 3 the Christmas carousel's
 * adapter (its cards do nothing when tapped), 4 the Christmas screen's view model, 8 the language list.
 */
class ClickNoOpListener(private val kind: Int) : () -> Any?, KoinComponent {
    override fun invoke(): Any? = when (kind) {
        // get resolves AppPreferences from the Koin container rather than constructing it.
        2 -> get<AppPreferences>()
        // The adapter, view model and repository are new on every call, so the caller must keep
        // the result.
        3 -> HomeAdapter {}
        4 -> HomeViewModel()
        8 -> LanguageRepository()
        else -> null
    }
}
