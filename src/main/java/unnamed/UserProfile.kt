package unnamed

/**
 * One purchasable plan of a subscription product: a base plan, or an offer on it.
 * [referralLink] is the offer id, empty for the base plan itself; it is what a purchase passes as offer.
 */
data class UserProfile(
    @JvmField val productId: String,
    @JvmField val planId: String,
    @JvmField val referralLink: String,
    @JvmField val pricingPhases: List<PricingPhaseInfo>
)
