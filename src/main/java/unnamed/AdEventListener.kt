package unnamed

/** An ad callback whose caller waits for nothing (kind 28: the language banner). */
class AdEventListener(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
