/*
 * The answer of one connect attempt; any setup code other than OK counts as DISCONNECTED.
 */
package com.belberen.billing.model

/** State of the connection to the store's billing service. */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED
}
