/*
 * Wraps product-detail queries as suspending calls and turns subscription offers into paywall
 * items. query sends one request for the distinct ids of one product type and resumes with the
 * store's list, or with null on any non-OK code. toProfiles flattens each product's offers, and
 * toPhaseInfo with days classifies every pricing phase and counts free-trial days from its ISO
 * 8601 billing period.
 */
package com.belberen.billing.internal.products

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.belberen.billing.model.RecurringMode
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.PricingPhaseInfo
import unnamed.UserProfile

/** Product details from the store; a failed query answers null. */
internal class ProductHandler(private val client: BillingClient) {

    suspend fun queryInAppProductDetails(productIds: List<String>): List<ProductDetails>? =
        query(productIds, BillingClient.ProductType.INAPP)

    suspend fun querySubsProductDetails(productIds: List<String>): List<ProductDetails>? =
        query(productIds, BillingClient.ProductType.SUBS)

    private suspend fun query(productIds: List<String>, type: String): List<ProductDetails>? {
        // Duplicates are dropped, so ["a", "a", "b"] asks for two products. Every shown caller
        // avoids passing an empty list.
        val products = productIds.distinct().map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        return suspendCancellableCoroutine { continuation ->
            client.queryProductDetailsAsync(params) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Ids the store does not know are simply missing from the list, so callers
                    // look results up by productId.
                    continuation.resume(details)
                } else {
                    Log.e(TAG, "queryProductDetails($type): ${result.responseCode} ${result.debugMessage}")
                    // Null lets callers tell a failed query apart from an empty answer.
                    continuation.resume(null)
                }
            }
        }
    }

    /** One item per base plan and offer of [details], with its pricing phases. */
    internal fun toProfiles(details: ProductDetails): List<UserProfile> =
        details.subscriptionOfferDetails.orEmpty().map { offer ->
            UserProfile(
                details.productId,
                offer.basePlanId,
                offer.offerId ?: "",
                offer.pricingPhases.pricingPhaseList.map(::toPhaseInfo)
            )
        }

    private fun toPhaseInfo(phase: ProductDetails.PricingPhase): PricingPhaseInfo {
        val mode = when {
            // Price is checked first, so a free phase is FREE even if it recurs. A paid phase that
            // recurs forever is ORIGINAL, and any other paid phase is DISCOUNTED.
            phase.priceAmountMicros == 0L -> RecurringMode.FREE
            phase.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING -> RecurringMode.ORIGINAL
            else -> RecurringMode.DISCOUNTED
        }
        // The trial length is the days of one period times the cycles, with at least one cycle.
        // "P1W" with 1 cycle gives 7 days, and "P3D" with a count of 0 still gives 3.
        val trialDays = if (mode == RecurringMode.FREE) days(phase.billingPeriod) * maxOf(phase.billingCycleCount, 1) else 0
        return PricingPhaseInfo(mode, phase.formattedPrice, trialDays)
    }

    /** Days in an ISO 8601 period such as "P3D", "P1W", "P1M" (30) or "P1Y" (365). */
    private fun days(period: String): Int {
        // A period that doesn't match, such as one with a time part, counts as 0 days.
        val match = PERIOD.matchEntire(period) ?: return 0
        // Absent groups come back as empty strings and count as 0, so "P1Y2M" gives 365 + 60 =
        // 425.
        val (years, months, weeks, days) = match.destructured
        return (years.toIntOrNull() ?: 0) * 365 + (months.toIntOrNull() ?: 0) * 30 +
            (weeks.toIntOrNull() ?: 0) * 7 + (days.toIntOrNull() ?: 0)
    }

    private companion object {
        const val TAG = "BillingManager"
        val PERIOD = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?")
    }
}
