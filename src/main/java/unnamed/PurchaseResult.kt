/*
 * The four fixed outcomes of a purchase flow, so a when over them needs no else branch. Only the
 * error carries a message.
 */
package unnamed

/** How a purchase flow ended. */
sealed class PurchaseResult

data object PurchaseSuccess : PurchaseResult()

/** The store reports the product as already owned. */
data object AlreadyPurchased : PurchaseResult()

data object PurchaseCancelled : PurchaseResult()

data class PurchaseError(@JvmField val message: String) : PurchaseResult()
