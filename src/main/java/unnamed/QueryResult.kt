/*
 * The three states of the product query. A when over them needs no else branch, and the payloads
 * are plain fields for Java.
 */
package unnamed

/** Outcome of the product query the paywalls show prices from. */
sealed class QueryResult

data object QueryLoading : QueryResult()

/** One item per base plan or offer of each product found. */
data class QuerySuccess(@JvmField val items: List<UserProfile>) : QueryResult()

data class QueryError(@JvmField val message: String) : QueryResult()
