package unnamed

/** One language of the language lists: its code (as stored in the preferences), its own name, and whether it is the chosen one. */
data class LanguageItem(
    @JvmField val code: String,
    @JvmField val name: String,
    @JvmField val isSelected: Boolean,
)
