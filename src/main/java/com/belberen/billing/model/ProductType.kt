/*
 * Tags each restored purchase with the query type it came from.
 */
package com.belberen.billing.model

/** Store product type; the names are the store's own type strings. */
@Suppress("EnumEntryName")
enum class ProductType {
    inapp,
    subs
}
