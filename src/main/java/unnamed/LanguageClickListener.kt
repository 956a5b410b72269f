package unnamed

/** Told which row of a language list was tapped. */
fun interface LanguageClickListener {
    fun onLanguageSelected(language: LanguageItem)
}
