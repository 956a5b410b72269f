/*
 * Turns the client's callback-based startConnection into one suspending call that resumes with
 * whichever listener call arrives first. A setup code other than OK, for example an unavailable
 * service, counts as DISCONNECTED and its message is only logged.
 */
package com.belberen.billing.internal.connection

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.belberen.billing.model.ConnectionState
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Connects the billing client; the answer is the first of setup-finished or disconnected. */
internal class BillingConnector(private val client: BillingClient) {

    suspend fun connect(): ConnectionState = suspendCancellableCoroutine { continuation ->
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val state = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    ConnectionState.CONNECTED
                } else {
                    ConnectionState.DISCONNECTED
                }
                Log.d(TAG, "BillingConnector: onBillingSetupFinished: $state, ${billingResult.debugMessage}")
                // A continuation may be resumed only once, so the second callback to arrive, or
                // one that comes after the caller was cancelled, is ignored. A later disconnect of
                // an established connection is only logged.
                if (continuation.isActive) continuation.resume(state)
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "BillingConnector: onBillingServiceDisconnected")
                if (continuation.isActive) continuation.resume(ConnectionState.DISCONNECTED)
            }
        })
    }

    private companion object {
        const val TAG = "BillingManager"
    }
}
