/*
 * Emits one fixed default value to the receiving flow collector, picked by an integer case index.
 */
package com.valnetia.mobilewidget.ui.payments.methods

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitCase(caseIndex: Int) {
    when (caseIndex) { // statements inside suspend lambda
        // Branch order is irrelevant because every label is a distinct constant; 17 yields an
        // empty list.
        17 -> emit(emptyList<Any>())
        1 -> emit(0f)
        2 -> emit(false)
        3 -> emit(false)
        4 -> emit(false)
        5 -> emit(false)
        6 -> emit(false)
        7 -> emit(false)
        9 -> emit(null)
        11 -> emit(false)
        8 -> emit(null)
        10 -> emit(null)
        12 -> emit(false)
        13 -> emit(false)
        14 -> emit(false)
        16 -> emit(null)
        15 -> emit(false)
        // Index 0 alone emits a pair of true and null.
        0 -> emit(Pair(true, null))
        // 18 and any unlisted index, such as 19 or -1, emit false.
        18 -> emit(false)
        else -> emit(false)
    }
}
