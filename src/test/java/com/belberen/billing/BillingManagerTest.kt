/*
 * Robolectric tests of BillingManager whose owned purchases are seeded through
 * BillingClient.setOwnedPurchasesForTest, which runs again with no purchases after each test so
 * none carry over. A test either restores first, expecting a() to give CONNECTED and reading the
 * first value of o that is not ResultLoading, or buys at once through h.value.e and checks for
 * PurchaseError.
 */
package com.belberen.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.belberen.billing.model.ConnectionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PurchaseError
import unnamed.ResultLoading
import unnamed.ResultSuccess

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own manager and activity.
     */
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
    fun pendingPurchaseIsNotPremium() {
        BillingClient.setOwnedPurchasesForTest(weeklyPurchase(Purchase.PurchaseState.PENDING))
        assertTrue(restore().isEmpty())
        assertEquals(false, runBlocking { manager.m.first() })
    }

    @Test
    fun purchaseBeforeConnectingFails() {
        // restore is not called, so a() has not run before the purchase.
        assertTrue(buyWeekly() is PurchaseError)
    }

    @Test
    fun purchaseOfUnknownPlanFails() {
        restore()
        assertTrue(buyWeekly("no-such-plan") is PurchaseError)
    }
}
