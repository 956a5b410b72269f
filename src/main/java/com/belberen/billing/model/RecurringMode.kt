/*
 * ProductHandler picks one per pricing phase: zero price first, then infinite recurrence.
 */
package com.belberen.billing.model

/**
 * Kind of a pricing phase: FREE costs nothing (a trial), DISCOUNTED is a paid introductory phase with an
 * end, ORIGINAL is the regular price that recurs until cancelled.
 */
enum class RecurringMode {
    DISCOUNTED,
    ORIGINAL,
    FREE
}
