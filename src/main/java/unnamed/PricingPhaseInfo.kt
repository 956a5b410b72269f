package unnamed

import com.belberen.billing.model.RecurringMode

/** One pricing phase of a plan; [trialDays] is the length of a FREE phase in days, 0 otherwise. */
data class PricingPhaseInfo(
    @JvmField val recurringMode: RecurringMode,
    @JvmField val formattedPrice: String,
    @JvmField val trialDays: Int
)
