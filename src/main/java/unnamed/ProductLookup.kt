/*
 * Picks one plan entry from the queried product list by product id and plan id, preferring an
 * entry with a matching pricing phase.
 */
package unnamed

import com.belberen.billing.model.RecurringMode

object ProductLookup {
    /**
     * The plan [basePlanId] of [productId] in [items]: the offer that has a phase of [mode] (e.g. the free
     * trial), else the base plan itself; null when the product or plan is not there.
     */
    @JvmStatic
    fun findProduct(items: List<UserProfile>, productId: String, basePlanId: String, mode: RecurringMode): UserProfile? {
        val plans = items.filter { it.productId == productId && it.planId == basePlanId }
        // Example: if the plan has a base entry and a trial offer, mode FREE returns the trial. If
        // no phase matches, the first entry with an empty referralLink is returned, or null when
        // there is none.
        return plans.firstOrNull { plan -> plan.pricingPhases.any { it.recurringMode == mode } }
            ?: plans.firstOrNull { it.referralLink.isEmpty() }
    }
}
