/*
 * Applies one per-value rule, fixed at construction by caseIndex, to every value from an upstream
 * flow and forwards the result to downstream. Some cases map a value to a field or a Boolean test,
 * and others act as filters that forward the value unchanged or drop it. No state is kept between
 * values. Each cast assumes the upstream type matches the chosen case, and a mismatch throws
 * ClassCastException inside emit.
 */
package com.valnetia.mobilewidget.ui

import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.model.local.LanguageListItem
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import kotlinx.coroutines.flow.FlowCollector

/** Maps or filters each value before passing it downstream; the mapping is chosen by [caseIndex]. */
class TransformingCollector(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The branch is chosen on every emit, but caseIndex never changes, so a given instance
        // always applies the same rule.
        when (caseIndex) {
            0 -> downstream.emit((value as Request2).requestId)
            1 -> downstream.emit(value is ViewStateLoading)
            2 -> if (value as Boolean) {
                downstream.emit(value)
            }
            // This filter uses truncation, so 0.7 becomes 0 and passes, while 1.2 is dropped.
            3 -> if ((value as Number).toInt() == 0) {
                downstream.emit(value)
            }
            4 -> downstream.emit(value is ViewStateLoading)
            // A missing cool-off time reaches this case as null from case 19, or as "00:00" from
            // case 18's default, and both give true.
            5 -> downstream.emit(value == null || value == "00:00")
            6 -> if (value is ValueSuccess) {
                downstream.emit(value)
            }
            7 -> downstream.emit((value as Transaction).transactionStatus)
            8 -> downstream.emit((value as Transaction).invoiceId)
            9 -> downstream.emit(value is ViewStateLoading)
            10 -> downstream.emit(value is ViewStateLoading)
            // PAYMENT_CHECKS values are dropped here, and every other status is forwarded
            // unchanged.
            11 -> if (value as TransactionStatus2 != TransactionStatus2.PAYMENT_CHECKS) {
                downstream.emit(value)
            }
            12 -> downstream.emit((value as Transaction).transactionStatus)
            13 -> downstream.emit((value as Request2).flowType == OperationType.SELL_CRYPTO)
            14 -> if (value as Boolean) {
                downstream.emit(value)
            }
            // This emits true for either of the two listed statuses and false for all others.
            15 -> downstream.emit(((value as Transaction).transactionStatus == TransactionStatus2.VERIFICATION || value.transactionStatus == TransactionStatus2.PAYMENT_CHECKS))
            16 -> if (value is ValueSuccess) {
                downstream.emit(value)
            }
            17 -> downstream.emit(value is ViewStateLoading)
            18 -> downstream.emit((value as Transaction).verification.details.fields?.firstOrNull()?.coolOffTime ?: "00:00")
            19 -> downstream.emit((value as Transaction).verification.details.fields?.firstOrNull()?.coolOffTime)
            20 -> downstream.emit(value is ViewStateLoading)
            21 -> downstream.emit(value is ViewStateLoading)
            22 -> downstream.emit(value is ViewStateLoading)
            23 -> downstream.emit(value is ViewStateLoading)
            24 -> downstream.emit(value is ViewStateLoading)
            25 -> downstream.emit(value is ViewStateLoading)
            26 -> downstream.emit((value as Request2).flowType == OperationType.SELL_CRYPTO)
            // Each language is wrapped with the flag set to false, and an empty list gives an
            // empty list.
            27 -> downstream.emit((value as List<ValnetiaLanguage>).map { LanguageListItem(it, false) })
            // Any caseIndex outside 0 to 28, including a negative one, reaches this branch.
            28 -> downstream.emit((value as Request2).isSellCrypto())
            else -> downstream.emit((value as ValnetiaLanguage).title())
        }
    }
}
