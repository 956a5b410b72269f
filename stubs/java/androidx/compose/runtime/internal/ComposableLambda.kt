// Stands in for Jetpack Compose's runtime (androidx.compose.runtime.internal, not served on Maven
// Central): the Java entry point that wraps a compiled composable lambda.
@file:JvmName("ComposableLambdaKt")

package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

/** A composable lambda of no parameters: invoked with the composer and the changed flags. */
interface ComposableLambda : Function2<Composer, Int, Any?>

/**
 * key and tracked are ignored; Compose uses them to identify and track the lambda for
 * recomposition.
 */
@Suppress("UNCHECKED_CAST")
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda {
    val content = block as Function2<Composer, Int, Any?>
    return object : ComposableLambda {
        override fun invoke(composer: Composer, changed: Int): Any? = content(composer, changed)
    }
}
