/*
 * Creates an object for the kind fixed at construction: every call with kind 20 returns a new
 * LanguageRepository, and any other kind returns null.
 */
package unnamed

/** Lazy initialisers of the core-tree screens: kind 20 the entrance language list's repository. */
class InstanceFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        20 -> LanguageRepository()
        else -> null
    }
}
