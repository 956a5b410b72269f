package n6

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import preferences.AppPreferences
import unnamed.LanguageRepository

/** Lazy initialisers of the ui fragments; kind 2 gives the app preferences, 8 the language list. */
class ClickNoOpListener(private val kind: Int) : () -> Any?, KoinComponent {
    override fun invoke(): Any? = when (kind) {
        2 -> get<AppPreferences>()
        8 -> LanguageRepository()
        else -> null
    }
}
