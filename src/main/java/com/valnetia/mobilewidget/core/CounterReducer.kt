/*
 * Keeps a running count: an attach event adds one and any other event subtracts one, never
 * dropping below zero.
 */
package com.valnetia.mobilewidget.core

class CounterReducer(private val mode: Int) {
    operator fun invoke(currentCount: Int, event: ActivityEvent): Int {
        return when (event) {
            is ActivityAttached -> currentCount + 1
            else -> (currentCount - 1).coerceAtLeast(0)
        }
    }
}
