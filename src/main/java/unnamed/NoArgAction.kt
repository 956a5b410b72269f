/*
 * The shared interface of the kind-switched action classes, so Java classes and Kotlin lambdas can
 * both serve.
 */
package unnamed

/** An action without arguments; Kotlin callers pass a lambda. */
fun interface NoArgAction {
    fun invoke(): Any?
}
