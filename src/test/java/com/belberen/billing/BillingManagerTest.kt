package com.belberen.billing

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.belberen.billing.model.ConnectionState
import com.belberen.billing.model.RecurringMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AlreadyPurchased
import unnamed.PurchaseCancelled
import unnamed.PurchaseError
import unnamed.PurchaseResult
import unnamed.ProductLookup
import unnamed.QueryLoading
import unnamed.QuerySuccess
import unnamed.ResultLoading
import unnamed.ResultSuccess

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    private val manager = BillingManager(RuntimeEnvironment.getApplication())
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    @After
    fun clearStore() = BillingClient.setOwnedPurchasesForTest()

    private fun weeklyPurchase(state: Int) = Purchase(
        """{"productId":"standard_product_weekly","purchaseToken":"token-1","purchaseState":$state}""", ""
    )

    /** Connects as the splash does and returns the restored products. */
    private fun restore(): List<*> = runBlocking {
        assertEquals(ConnectionState.CONNECTED, manager.a())
        (manager.o.first { it !is ResultLoading } as ResultSuccess).data
    }

    private fun buyWeekly(planId: String = "standard-plan-weekly") = runBlocking {
        manager.h.value.e(activity, "standard_product_weekly", planId, null)
    }

    @Test
    fun noPurchasesIsNotPremium() {
        assertTrue(restore().isEmpty())
        assertEquals(false, runBlocking { manager.m.first() })
    }

    @Test
    fun purchaseEndsCancelled() {
        restore()
        assertEquals(PurchaseCancelled, buyWeekly())
        assertEquals(false, runBlocking { manager.m.first() })
    }

    @Test
    fun settingsPurchaseEndsCancelled() {
        restore()
        var result: PurchaseResult? = null
        manager.launchPurchase(activity, "standard_product_weekly", "$4.99") { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PurchaseCancelled, result)
    }

    @Test
    fun ownedPurchaseIsPremium() {
        BillingClient.setOwnedPurchasesForTest(weeklyPurchase(Purchase.PurchaseState.PURCHASED))
        assertEquals(1, restore().size)
        assertEquals(true, runBlocking { manager.m.first() })
        assertEquals(AlreadyPurchased, buyWeekly())
    }

    @Test
    fun pendingPurchaseIsNotPremium() {
        BillingClient.setOwnedPurchasesForTest(weeklyPurchase(Purchase.PurchaseState.PENDING))
        assertTrue(restore().isEmpty())
        assertEquals(false, runBlocking { manager.m.first() })
    }

    @Test
    fun paywallPricesComeThrough() {
        manager.k.addAll(listOf("basic_product_dummy", "basic_product_monthly", "basic_product_yearly", "standard_product_weekly"))
        restore()
        val items = (runBlocking { manager.products.first { it !is QueryLoading } } as QuerySuccess).items
        val weekly = ProductLookup.findProduct(items, "standard_product_weekly", "standard-plan-weekly", RecurringMode.FREE)!!
        assertEquals("$4.99", weekly.pricingPhases.first { it.recurringMode == RecurringMode.ORIGINAL }.formattedPrice)
        assertEquals(3, weekly.pricingPhases.first { it.recurringMode == RecurringMode.FREE }.trialDays)
        val monthly = ProductLookup.findProduct(items, "basic_product_monthly", "basic-plan-monthly", RecurringMode.DISCOUNTED)!!
        assertEquals("$6.99", monthly.pricingPhases.first { it.recurringMode == RecurringMode.DISCOUNTED }.formattedPrice)
        assertNull(ProductLookup.findProduct(items, "basic_product_dummy", "", RecurringMode.ORIGINAL))
    }

    @Test
    fun purchaseBeforeConnectingFails() {
        assertTrue(buyWeekly() is PurchaseError)
    }

    @Test
    fun purchaseOfUnknownPlanFails() {
        restore()
        assertTrue(buyWeekly("no-such-plan") is PurchaseError)
    }
}
