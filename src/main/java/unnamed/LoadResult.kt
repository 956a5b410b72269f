/*
 * The three states a billing load goes through. The success and error cases expose their payload
 * as plain fields for Java.
 */
package unnamed

/** Outcome of a billing load (restoring purchases): still loading, the data, or an error message. */
sealed class LoadResult<out T>

data object ResultLoading : LoadResult<Nothing>()

data class ResultSuccess<out T>(@JvmField val data: T) : LoadResult<T>()

data class ResultError(@JvmField val message: String) : LoadResult<Nothing>()
