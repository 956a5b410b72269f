package unnamed

/** The languages the app's strings come in. */
class LanguageRepository {
    /** Every language, the one with [code] marked as selected. */
    fun getLanguages(code: String): List<LanguageItem> = LANGUAGES.map { (itemCode, name) ->
        LanguageItem(itemCode, name, itemCode == code)
    }

    private companion object {
        val LANGUAGES = listOf("en" to "English", "es" to "Español", "fr" to "Français", "de" to "Deutsch")
    }
}
