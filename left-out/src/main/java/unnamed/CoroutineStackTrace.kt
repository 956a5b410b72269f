/*
 * Static setup for coroutine stack-trace naming. The companion's init runs once, when the class is
 * initialized. It builds a synthetic frame named _COROUTINE plus the CoroutineBoundary simple
 * name, using the file and line of its own top stack frame, and looks up two class names. Each
 * lookup catches any throwable and falls back to a fixed string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/** Resolves the class names used for coroutine stack traces, falling back to fixed names. */
abstract class CoroutineStackTrace {
    companion object {
        @JvmField
        val marker: Int = 0

        init {
            val exception: Throwable = Exception()
            val simpleName = CoroutineBoundary::class.java.simpleName
            // Index 0 is the frame of this init block, where the exception was created.
            val element = exception.stackTrace[0]
            StackTraceElement("_COROUTINE." + simpleName, "_", element.fileName, element.lineNumber)
            val baseContinuationImplClassName: String? =
                runCatching { BaseContinuationImpl::class.java.canonicalName }
                    .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
            val stackTraceRecoveryClassName: String? =
                runCatching { CoroutineStackTrace::class.java.canonicalName }
                    .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
        }
    }
}
