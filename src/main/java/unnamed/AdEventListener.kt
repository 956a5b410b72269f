package unnamed

/** A native ad load's end callback that has nothing more to do (kind 16: the exit ad preloaded for the next visit). */
class AdEventListener(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
