/*
 * Builds the offered language list from a fixed table of code and name pairs. The entry whose code
 * equals the stored code is marked as chosen.
 */
package unnamed

/** The languages the app offers, each under its own name. */
class LanguageRepository {
    /** The list with the language of [selectedCode] marked chosen. */
    fun getLanguages(selectedCode: String): List<LanguageItem> =
        LANGUAGES.map { (code, name) -> LanguageItem(code, name, code == selectedCode) }

    private companion object {
        /**
         * The list is shown in this order. A selectedCode that is not in the table leaves every
         * item unselected.
         */
        val LANGUAGES = listOf(
            "en" to "English",
            "es" to "Español",
            "fr" to "Français",
            "de" to "Deutsch",
            "pt" to "Português",
            "it" to "Italiano",
            "tr" to "Türkçe",
            "ru" to "Русский",
            "hi" to "हिन्दी",
            "ar" to "العربية",
        )
    }
}
