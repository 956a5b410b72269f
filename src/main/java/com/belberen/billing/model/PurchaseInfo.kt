package com.belberen.billing.model

/** One product the user owns, as restoring purchases reports it. */
data class PurchaseInfo(
    @JvmField val productId: String,
    @JvmField val productType: ProductType,
    @JvmField val purchaseToken: String,
    /** Store title of the product, or null when its details could not be loaded. */
    @JvmField val title: String?
)
