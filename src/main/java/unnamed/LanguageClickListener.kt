/*
 * The language adapter calls this with the item of the tapped row.
 */
package unnamed

/** Told which row of a language list was tapped. */
interface LanguageClickListener {
    fun onLanguageSelected(language: LanguageItem)
}
